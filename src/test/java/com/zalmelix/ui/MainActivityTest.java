/*
 * Fills the Realm store with two chants for team 887 and one for team 1, then checks the screens
 * MainActivity opens. The tests cover menu switching, the browse pager's per-type tabs,
 * newest-first new chants, staff picks ordered by pick date, the no-chants screen and settings
 * that persist.
 */
package com.zalmelix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.fragment.RecordChantFragment;
import com.zalmelix.fragment.SettingsFragment;
import com.zalmelix.fragment.StaffPicksFragment;
import com.zalmelix.fragment.TeamChantTypePagerFragment;
import com.zalmelix.fragment.TeamNewChantsFragment;
import com.zalmelix.fragment.TeamNoChantsFragment;
import com.zalmelix.team887.R;

import io.realm.Realm;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept in the same order as MainActivity's table, so index i here is menu item i there.
     */
    private static final Class<?>[] SCREENS = {TeamChantTypePagerFragment.class, RecordChantFragment.class,
            SettingsFragment.class, StaffPicksFragment.class, TeamNewChantsFragment.class};
    /**
     * Team 887's two chants differ in both type and release date, so each type filter and each
     * newest-first sort has exactly one right answer.
     */
    private final Chant oldSong = new Chant(887, ChantType.CLASSIC, "Old song", new Date(1000));
    private final Chant numberNine = new Chant(887, ChantType.PLAYER, "Number nine", new Date(2000));
    /**
     * This is 400 days in milliseconds: 400 × 86,400,000 = 34,560,000,000, far later than the
     * other pick at 4000 ms. The long literal keeps the product from overflowing int.
     */
    private final Date picked = new Date(400L * 86400000);
    private MainActivity activity;

    @Before
    public void start() {
        Realm realm = Realm.getDefaultInstance();
        realm.copyToRealm(oldSong);
        realm.copyToRealm(numberNine);
        // A classic like Old song but for team 1, so the team filter must keep it out of every
        // list.
        realm.copyToRealm(new Chant(1, ChantType.CLASSIC, "Other team's", new Date(3000)));
        realm.copyToRealm(new Team(887, "ZLX"));
        realm.copyToRealm(new Topchant(numberNine, new Date(4000)));
        realm.copyToRealm(new Topchant(oldSong, picked));
        // The store is filled before setupActivity because the first screen reads its lists while
        // the activity is being created.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private Fragment open(int index) {
        // clickMenuItem goes through onOptionsItemSelected, whose commit runs later, so idling the
        // looper applies it before screen() looks.
        shadowOf(activity).clickMenuItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return screen();
    }

    private Fragment show(Fragment fragment) {
        // commitNow swaps synchronously, so the fragment's view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static ListAdapter rows(Fragment fragment) {
        return ((ListView) fragment.getView().findViewById(R.id.list)).getAdapter();
    }

    private static String title(ListAdapter rows, int position) {
        return ((Browsable) rows.getItem(position)).getChant().getTitle();
    }

    @Test
    public void startsOnBrowseAndMenuOpensEachScreen() {
        assertTrue(screen() instanceof TeamChantTypePagerFragment);
        // Counting down from the last index means each click replaces the shown screen with a
        // different class, ending on index 0.
        for (int i = SCREENS.length - 1; i >= 0; i--) {
            assertEquals(SCREENS[i], open(i).getClass());
        }
    }

    @Test
    public void browseHasATabPerTypeListingTeamChants() {
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(ChantType.values().length, pager.getAdapter().getCount());
        assertEquals("CLASSICS", pager.getAdapter().getPageTitle(1));
        Fragment pages = screen();
        // FragmentPagerAdapter tags each page with the pager id and the item id, which is the
        // position by default.
        String tag = "android:switcher:" + R.id.pager + ":";
        // Page 0 lists both team 887 chants and leaves out the team 1 chant.
        assertEquals(2, rows(pages.getChildFragmentManager().findFragmentByTag(tag + 0)).getCount());
        ListAdapter classics = rows(pages.getChildFragmentManager().findFragmentByTag(tag + 1));
        // Old song is the only team 887 classic.
        assertEquals(1, classics.getCount());
        assertEquals("Old song", title(classics, 0));
        // No team 887 chant is MATCHDAY, so once the pager has created page 3 the test expects the
        // no-chants screen there.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.getChildFragmentManager().findFragmentByTag(tag + 3) instanceof TeamNoChantsFragment);

        Bundle args = new Bundle();
        args.putString("category_name", "PLAYER");
        // category_name holds a ChantType name, and PLAYER's ordinal is 2.
        show(Fragment.instantiate(activity, TeamChantTypePagerFragment.class.getName(), args));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void newChantsNewestFirstOrNoChantsScreen() {
        TeamNewChantsFragment newChants = (TeamNewChantsFragment) open(4);
        // Number nine, released at 2000 ms, comes before Old song, released at 1000 ms.
        assertEquals("Number nine", title(rows(newChants), 0));
        assertEquals("Old song", title(rows(newChants), 1));
        // The title uses team 887's abbreviation, ZLX.
        assertEquals("New ZLX chants", newChants.getPlaylistTitle());
        // Re-initialising leaves Realm with an empty default instance, which the next fragment's
        // Query picks up, so there are no chants to show.
        Realm.init(activity);
        assertTrue(open(4) instanceof TeamNoChantsFragment);
    }

    @Test
    public void staffPicksNewestPickFirstAllFree() {
        StaffPicksFragment picks = (StaffPicksFragment) open(3);
        assertTrue(picks.isWholeListFreePlay());
        ListView list = picks.getView().findViewById(R.id.list);
        // Old song's pick at 400 days is later than Number nine's at 4000 ms, so it leads the
        // descending list.
        assertEquals("Old song", title(list.getAdapter(), 0));
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the pick date rather than Old song's release date of 1000 ms.
        assertEquals(DateFormat.getDateInstance().format(picked),
                ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void noChantsWaitsForSyncThenButtonsOpenScreens() {
        View view = show(new TeamNoChantsFragment()).getView();
        // With no sync time stored, the screen shows progress and hides the info.
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_chants_progress).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.no_chants_info_wrapper).getVisibility());
        // commit() has stored the value before the next fragment reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("team_chants_synced_time", 1L).commit();
        int[] buttons = {R.id.button_record, R.id.button_cod, R.id.button_new_chants};
        int[] screens = {1, 3, 4};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh fragment is needed on each pass, because the previous click replaced the one
            // that was shown.
            view = show(new TeamNoChantsFragment()).getView();
            assertEquals(View.GONE, view.findViewById(R.id.no_chants_progress).getVisibility());
            view.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(SCREENS[screens[i]], screen().getClass());
        }
    }

    @Test
    public void settingsShowWhatWasSaved() {
        open(2);
        CheckBox news = activity.findViewById(R.id.cbNewsAlerts);
        // Preferences start empty, so an alert that was never saved reads as false.
        assertFalse(news.isChecked());
        news.setChecked(true);
        ((EditText) activity.findViewById(R.id.etAccount)).setText("fan887");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("Settings saved.", ShadowToast.getTextOfLatestToast());
        // Leaving and reopening builds a new SettingsFragment, so the checks below see values read
        // back from storage, not the old widgets.
        open(0);
        open(2);
        assertTrue(((CheckBox) activity.findViewById(R.id.cbNewsAlerts)).isChecked());
        // The blog box was never checked, so false was saved for it.
        assertFalse(((CheckBox) activity.findViewById(R.id.cbBlogAlerts)).isChecked());
        assertEquals("fan887", ((EditText) activity.findViewById(R.id.etAccount)).getText().toString());
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.settings_appversion)).getText().toString());
    }
}
