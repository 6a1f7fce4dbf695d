// Stand-in for Realm: its engine is native Android code that cannot load on this JVM. An in-memory
// store, emptied by init, with the members that the app calls.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static Realm defaultInstance;
    final List<Object> objects = new ArrayList<>();

    public static void init(Context context) {
        defaultInstance = new Realm();
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public <E> E copyToRealm(E object) {
        objects.add(object);
        return object;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }
}
