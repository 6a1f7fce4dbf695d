/*
 * The chant categories, each with a string resource for its label.
 */
package com.zalmelix.data.model;

import com.zalmelix.team887.R;

// In page order: getIndex() is the pager position.
public enum ChantType {
    ALL_CATEGORIES(R.string.type_all), CLASSIC(R.string.type_classic), PLAYER(R.string.type_player),
    MATCHDAY(R.string.type_matchday);

    private final int resId;

    ChantType(int resId) {
        this.resId = resId;
    }

    public int getIndex() {
        // Reordering the constants changes every page position.
        return ordinal();
    }

    public int getResId() {
        return resId;
    }
}
