/*
 * Sets up process-wide services once when the application starts, then hands the same Analytics
 * and LocalStorage instances to any caller through the static getters.
 */
package com.zalmelix;

import android.app.Application;

import com.zalmelix.data.LocalStorage;

import io.realm.Realm;
import timber.log.Timber;

public class ZalmeLixApp extends Application {
    private static Analytics analytics;
    private static LocalStorage localStorage;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        // Must run before any Query is built, since each Query takes Realm's default instance when
        // it is constructed.
        Realm.init(this);
        analytics = new Analytics();
        localStorage = new LocalStorage(this);
    }

    public static Analytics getAnalytics() {
        return analytics;
    }

    public static LocalStorage getLocalStorage() {
        return localStorage;
    }
}
