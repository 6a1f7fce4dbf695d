/*
 * Runs the app's read queries against the Realm default instance taken when a Query is
 * constructed. It filters chants by team id and type, and sorts staff picks newest pick first.
 */
package com.zalmelix.data;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;

import java.util.List;

import io.realm.Realm;
import io.realm.Sort;

public class Query {
    private final Realm realm = Realm.getDefaultInstance();

    public List<Topchant> listAllTopchantSortedByTopchantDateDesc() {
        return realm.where(Topchant.class).sort("topchantDate", Sort.DESCENDING).findAll();
    }

    public List<Chant> findByTeam(int teamId) {
        return realm.where(Chant.class).equalTo("teamId", teamId).findAll();
    }

    public List<Chant> findByTeam(int teamId, String field, Sort sort) {
        return realm.where(Chant.class).equalTo("teamId", teamId).sort(field, sort).findAll();
    }

    public List<Chant> findByTeamAndType(int teamId, ChantType type) {
        // Chant stores its type as the enum name, so the match is made on type.name().
        return realm.where(Chant.class).equalTo("teamId", teamId).equalTo("type", type.name()).findAll();
    }

    public Team findTeamById(int id) {
        // Gives null when no team has this id.
        return realm.where(Team.class).equalTo("id", id).findFirst();
    }
}
