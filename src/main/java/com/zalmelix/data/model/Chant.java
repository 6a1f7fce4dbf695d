/*
 * A chant that serves as its own Browsable row, keeping the team id and type name that Query
 * filters on.
 */
package com.zalmelix.data.model;

import java.util.Date;

public class Chant implements Browsable {
    private int teamId;
    private String type; // a ChantType name
    private String title;
    private Date releaseDate;

    public Chant(int teamId, ChantType type, String title, Date releaseDate) {
        this.teamId = teamId;
        // A null type throws NullPointerException here.
        this.type = type.name();
        this.title = title;
        this.releaseDate = releaseDate;
    }

    public Chant getChant() {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }
}
