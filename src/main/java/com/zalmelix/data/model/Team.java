/*
 * A team's id, which Query.findTeamById matches, and its short name.
 */
package com.zalmelix.data.model;

public class Team {
    private int id;
    private String abbrev;

    public Team(int id, String abbrev) {
        this.id = id;
        this.abbrev = abbrev;
    }

    public String getAbbrev() {
        return abbrev;
    }
}
