/*
 * Shows one swipeable page per ChantType value, each titled with its type's string in upper case.
 * Each page is a TeamChantTypeFragment, or a TeamNoChantsFragment when team 887 has no chants of
 * that type. An optional "category_name" argument picks the page that opens first. Its own
 * getChantList returns null, so the lists come from the child pages.
 */
package com.zalmelix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team887.R;

import java.util.List;

public class TeamChantTypePagerFragment extends FragmentBase 
	implements ChantList {
	
	private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_team_chants_types, null);
		pager = v.findViewById(R.id.pager);
		// The child fragment manager ties the pages to this fragment's lifecycle.
		pager.setAdapter(new TeamChantListAdapter(getChildFragmentManager()));
		
		PagerTabStrip strip = pager.findViewById(R.id.strip);
		strip.setTabIndicatorColorResource(R.color.tabIndicator);
		
		Typeface boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato-Bol.ttf");
		// Only the TextView children the strip holds at this point get the bold typeface.
		for (int i = 0; i < strip.getChildCount(); i++) {
		    View nextChild = strip.getChildAt(i);
		    if (nextChild instanceof TextView) {
		    	TextView textViewToConvert = (TextView) nextChild;
		    	textViewToConvert.setTypeface(boldTypeface);
		    }
		}
        
        Bundle args = getArguments();
        if (args != null) {
        	String catName = args.getString("category_name",  null);
        	if (catName != null) {
        		// valueOf throws for a name that is not a ChantType. getIndex picks the page,
        		// while getItem maps positions through values() order, so the two must agree for
        		// the right page to open.
        		ChantType ct = ChantType.valueOf(catName);
        		pager.setCurrentItem(ct.getIndex());	
        	}
        }
		
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(R.string.menu_browse);
	}
    
    /**
     * Pager item adapter
     */
	private class TeamChantListAdapter extends FragmentPagerAdapter {
		
		/**
		 * FragmentPagerAdapter reuses a page fragment it has already created, so the choice
		 * between list and placeholder is made once per position and is not revisited when the
		 * data changes.
		 */
		public TeamChantListAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public Fragment getItem(int position) {
			Bundle args = new Bundle();
			args.putSerializable("category", ChantType.values()[position]);
			args.putInt("initial_silhouette", position);
			int count;
			// Uses the same queries as TeamChantTypeFragment.getChantList, so a page gets the
			// placeholder exactly when its list would be empty.
			if (ChantType.values()[position] == ChantType.ALL_CATEGORIES) {
                count = query.findByTeam(887).size();
			} else {
                count = query.findByTeamAndType(887, ChantType.values()[position]).size();
			}
			if (count > 0) {
				return TeamChantTypeFragment.instantiate(getActivity(),
						TeamChantTypeFragment.class.getName(), args);
			} else {
				return new TeamNoChantsFragment();
			}
		}
		
		@Override
		public int getCount() {
			// One page per enum constant, ALL_CATEGORIES included.
			return ChantType.values().length;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return getString(ChantType.values()[position].getResId()).toUpperCase();
		}
	}


	public String getPlaylistTitle() {
		return getString(R.string.team_name) + " ZalmeLix";
	}

	@Override
	public List<? extends Browsable> getChantList() {
		// Returns null.
		return null;
	}
}
