/*
 * Pairs a chant with its pick date, which Query sorts staff picks on and StaffPicksAdapter
 * displays.
 */
package com.zalmelix.data.model;

import java.util.Date;

// A staff pick.
public class Topchant implements Browsable {
    private Chant chant;
    private Date topchantDate;

    public Topchant(Chant chant, Date topchantDate) {
        this.chant = chant;
        this.topchantDate = topchantDate;
    }

    public Chant getChant() {
        return chant;
    }

    public Date getTopchantDate() {
        return topchantDate;
    }
}
