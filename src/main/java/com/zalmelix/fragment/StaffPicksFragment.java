/*
 * Browses every staff-pick top chant, newest first, shown through StaffPicksAdapter. Every item in
 * this list is marked free to play.
 */
package com.zalmelix.fragment;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.adapter.StaffPicksAdapter;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team887.R;

import java.util.List;

public class StaffPicksFragment extends BrowseFragmentBase 
	implements ChantList {
	
	public List<Topchant> getChantList() {
        // Sorted by topchant date, descending.
        return query.listAllTopchantSortedByTopchantDateDesc();
	}

	public boolean isWholeListFreePlay() {
		// Returns true for the whole list; the team chant fragments here return false.
		return true;
	}

	@Override
	protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
		return new StaffPicksAdapter(getActivity(), chantList);
	}
	
	@Override
	public String getPlaylistTitle() {
		return getString(R.string.title_staff_picks);
	}
}
