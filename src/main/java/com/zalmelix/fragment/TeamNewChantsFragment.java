/*
 * Lists team 887's chants with the newest release date first. When the list is empty, the fragment
 * replaces itself with TeamNoChantsFragment in the same container.
 */
package com.zalmelix.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.zalmelix.data.model.Chant;
import com.zalmelix.team887.R;

import io.realm.Sort;

import java.util.List;

public class TeamNewChantsFragment extends BrowseFragmentBase {
    @Override
    public boolean isWholeListFreePlay() {
        return false;
    }

    @Override
    protected void onDataEmpty() {
        final FragmentTransaction tr = getFragmentManager().beginTransaction();
        // Uses the parent view's id as the container id, so the parent must have an id and must be
        // the container this fragment was added to.
        tr.replace(((ViewGroup) getView().getParent()).getId(),
                TeamNoChantsFragment.instantiate(getActivity(), TeamNoChantsFragment.class.getName()));
        // Allows the swap even after state has been saved, at the cost of the swap being lost if
        // state is restored.
        tr.commitAllowingStateLoss();
    }

    @Override
    public List<Chant> getChantList() {
        return query.findByTeam(887, "releaseDate", Sort.DESCENDING);
    }
    @SuppressLint("StringFormatInvalid")
    @Override
    public String getPlaylistTitle() {
        // The title is formatted with the team's abbreviation; findTeamById must find team 887,
        // because the result is used directly.
        return getString(R.string.title_team_new_chants, query.findTeamById(887).getAbbrev());
    }
}
