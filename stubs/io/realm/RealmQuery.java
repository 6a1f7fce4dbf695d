// Stand-in for Realm's query (see Realm.java): filters and sorts the stored objects by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final List<E> results = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        for (Object o : realm.objects) {
            if (clazz.isInstance(o)) results.add(clazz.cast(o));
        }
    }

    private static Object get(Object o, String field) {
        try {
            Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        results.removeIf(o -> !Objects.equals(get(o, field), value));
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<E> c = Comparator.comparing(o -> (Comparable<Object>) get(o, field));
        results.sort(sort == Sort.ASCENDING ? c : c.reversed());
        return this;
    }

    /**
     * Returns a plain list fixed at the moment where() ran, unlike Realm, whose RealmResults
     * update as the data changes.
     */
    public List<E> findAll() {
        return results;
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }
}
