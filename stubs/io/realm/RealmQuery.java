// Replacement for the Realm object store: a query over one class's rows, optionally keeping only the
// first row for each value of a field.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Works on the snapshot of rows taken by Realm.where; unlike Realm's live RealmResults, findAll
 * returns a fixed list that later writes never change.
 */
public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<E> rows;
    private String distinctField;

    RealmQuery(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    public RealmQuery<E> distinct(String fieldName) {
        fieldOf(fieldName);
        distinctField = fieldName;
        return this;
    }

    public RealmResults<E> findAll() {
        if (distinctField == null) return new RealmResults<>(rows);
        Field field = fieldOf(distinctField);
        Set<Object> seen = new HashSet<>();
        List<E> result = new ArrayList<>();
        try {
            for (E row : rows) {
                if (seen.add(field.get(row))) result.add(row);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return new RealmResults<>(result);
    }

    private Field fieldOf(String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }
}
