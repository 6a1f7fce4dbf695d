/*
 * Wraps the app's default SharedPreferences to hold the sync time, one on/off switch per alert
 * keyed by the caller's string, and the account name.
 */
package com.zalmelix.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// Kept in the default SharedPreferences. The team sync stores "team_chants_synced_time".
public class LocalStorage {
    private final SharedPreferences prefs;

    public LocalStorage(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public long getTeamChantsSyncedTime() {
        // Gives 0 when no sync has stored a time yet.
        return prefs.getLong("team_chants_synced_time", 0L);
    }

    public boolean isAlertOn(String alert) {
        return prefs.getBoolean(alert, false);
    }

    public void setAlertOn(String alert, boolean on) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        prefs.edit().putBoolean(alert, on).apply();
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    public void setAccount(String account) {
        prefs.edit().putString("account", account).apply();
    }
}
