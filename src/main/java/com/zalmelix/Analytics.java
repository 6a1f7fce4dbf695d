// The analytics service is not rebuilt: each event is only logged with Timber.
package com.zalmelix;

import timber.log.Timber;

public class Analytics {
    public void trackEvent(String category, String action, String label) {
        Timber.i("event %s / %s / %s", category, action, label);
    }
}
