/*
 * Builds the same rows as ChantsAdapterBase, but each row is dated by when the chant was picked
 * rather than when it was released.
 */
package com.zalmelix.adapter;

import android.content.Context;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Topchant;

import java.util.Date;
import java.util.List;

// Staff picks show the date a chant was picked.
public class StaffPicksAdapter extends ChantsAdapterBase {
    public StaffPicksAdapter(Context context, List<Browsable> chantList) {
        super(context, chantList);
    }

    @Override
    protected Date getDate(Browsable item) {
        // Every item must be a Topchant, or this cast throws ClassCastException.
        return ((Topchant) item).getTopchantDate();
    }
}
