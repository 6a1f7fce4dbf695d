/*
 * Lists team 887's chants of a single ChantType taken from the "category" argument, or all of the
 * team's chants when the type is ALL_CATEGORIES. TeamChantTypePagerFragment creates one of these
 * per page.
 */
package com.zalmelix.fragment;

import android.os.Bundle;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.team887.R;

import java.util.List;

public class TeamChantTypeFragment extends BrowseFragmentBase {
	
	private ChantType mCategory;
	private int mInitialSilhouette;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Arguments are required, and a null bundle throws here; the pager adapter always supplies
        // "category" and "initial_silhouette", the page position.
        Bundle args = getArguments();
        mCategory = (ChantType) args.getSerializable("category");
        mInitialSilhouette = args.getInt("initial_silhouette");

		super.onCreate(savedInstanceState);
	}
	
	@Override
	public List<Chant> getChantList() {
		// ALL_CATEGORIES returns the team's unfiltered list.
		return mCategory == ChantType.ALL_CATEGORIES ? 
				query.findByTeam(887) : 
				query.findByTeamAndType(887, mCategory);
	}

	@Override
	protected String getMessageEmptyText() {
		return getString(R.string.message_no_team_chants_in_category);
	}

	public boolean isWholeListFreePlay() {
		return false;
	}

	@Override
	public String getPlaylistTitle() {
		return getString(R.string.menu_browse);
	}
}
