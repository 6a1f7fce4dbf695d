// Stand-in for Crashlytics: the crash reporting service is not rebuilt, the exception is only logged.
package com.crashlytics.android;

import timber.log.Timber;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }
}
