/*
 * Turns Browsable items into two-line list rows, with the chant title on top and a date below.
 * getDate is the hook that subclasses override to choose which date the row shows.
 */
package com.zalmelix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

// Rows with each chant's title and its date.
public class ChantsAdapterBase extends ArrayAdapter<Browsable> {
    public ChantsAdapterBase(Context context, List<Browsable> chantList) {
        // text1 is the field that ArrayAdapter fills with each item's toString, and getView then
        // overwrites it with the title.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, chantList);
    }

    protected Date getDate(Browsable item) {
        return item.getChant().getReleaseDate();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        Browsable item = getItem(position);
        ((TextView) v.findViewById(android.R.id.text1)).setText(item.getChant().getTitle());
        ((TextView) v.findViewById(android.R.id.text2)).setText(DateFormat.getDateInstance().format(getDate(item)));
        return v;
    }
}
