/*
 * Base for list screens. Subclasses supply the rows through ChantList and may swap in their own
 * adapter, empty-list text and empty-list action. onCreateView builds the list and adapter, and
 * onViewCreated then checks whether any rows arrived.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team887.R;

import java.util.ArrayList;
import java.util.List;

// Lists getChantList(); an empty list shows getMessageEmptyText() and calls onDataEmpty().
public abstract class BrowseFragmentBase extends FragmentBase implements ChantList {
    private ChantsAdapterBase adapter;

    public abstract boolean isWholeListFreePlay();

    protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
        return new ChantsAdapterBase(getActivity(), chantList);
    }

    protected String getMessageEmptyText() {
        return getString(R.string.message_no_chants);
    }

    protected void onDataEmpty() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_browse, container, false);
        ListView list = v.findViewById(R.id.list);
        TextView empty = v.findViewById(R.id.empty);
        empty.setText(getMessageEmptyText());
        // The empty view appears only while the adapter has no rows.
        list.setEmptyView(empty);
        // The copy gives the adapter its own List<Browsable> built from the wider List<? extends
        // Browsable>, so later changes to the source list do not reach the rows.
        adapter = getChantsAdapter(new ArrayList<Browsable>(getChantList()));
        list.setAdapter(adapter);
        return v;
    }

    // Runs once the view sits in its container, which onDataEmpty() may replace.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // adapter is set in onCreateView, which the framework always calls before onViewCreated.
        if (adapter.isEmpty()) {
            onDataEmpty();
        }
    }
}
