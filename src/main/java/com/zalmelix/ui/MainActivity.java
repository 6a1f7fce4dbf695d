/*
 * Hosts one fragment at a time in the window's content frame. SCREENS[i] and TITLES[i] describe
 * the same screen, so both tables must keep the same order.
 */
package com.zalmelix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.zalmelix.fragment.FragmentBase;
import com.zalmelix.fragment.RecordChantFragment;
import com.zalmelix.fragment.SettingsFragment;
import com.zalmelix.fragment.StaffPicksFragment;
import com.zalmelix.fragment.TeamChantTypePagerFragment;
import com.zalmelix.fragment.TeamNewChantsFragment;
import com.zalmelix.team887.R;

// Shows one screen at a time; the menu item ids are the onSelectFragment indexes.
public class MainActivity extends FragmentActivity implements FragmentBase.CallBack {
    private static final Class<?>[] SCREENS = {TeamChantTypePagerFragment.class, RecordChantFragment.class,
            SettingsFragment.class, StaffPicksFragment.class, TeamNewChantsFragment.class};
    private static final int[] TITLES = {R.string.menu_browse, R.string.menu_record, R.string.menu_settings,
            R.string.title_staff_picks, R.string.menu_new_chants};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the screen that was already shown, so the
        // first screen is put in only on a fresh start.
        if (savedInstanceState == null) {
            onSelectFragment(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < TITLES.length; i++) {
            // Uses group NONE with id i and order i, so the menu lists the screens in table order.
            menu.add(Menu.NONE, i, i, TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onSelectFragment(item.getItemId());
        return true;
    }

    @Override
    public void onSelectFragment(int index) {
        // Fragment.instantiate needs a public no-argument constructor, and an index outside 0 to 4
        // throws ArrayIndexOutOfBoundsException. commit() performs the swap later on the main
        // thread, not immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, Fragment.instantiate(this, SCREENS[index].getName())).commit();
    }

    // The fragments ask through ActivityCompat with this activity, so FragmentActivity does not
    // hand the result on to them itself.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to whichever screen currently fills the content frame; when no screen is
        // shown, it is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
