// Stand-in for Firebase Realtime Database (com.google.firebase.database.DataSnapshot): an immutable
// copy of the value at a location.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DataSnapshot child(String path) {
        List<String> relative = FirebaseDatabase.append(Collections.emptyList(), path);
        return new DataSnapshot(ref.child(path), FirebaseDatabase.get(value, relative));
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    /** String, Long, Double, Boolean, a HashMap of such values, or null. */
    public Object getValue() {
        return plain(value);
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.castMap(node).entrySet()) {
            copy.put(e.getKey(), plain(e.getValue()));
        }
        return copy;
    }

    /** The value as the given class; a map fills the same-named fields of a new instance. */
    public <T> T getValue(Class<T> type) {
        Object plain = getValue();
        if (plain == null || type.isInstance(plain) || !(plain instanceof Map)) {
            // A Long read as Integer throws ClassCastException here, whereas the real mapper
            // converts it.
            return type.cast(plain);
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            // Fields are set by name with no number conversion or setters, unlike the real mapper;
            // a Long bound for an int field makes Field.set throw.
            for (Field field : type.getDeclaredFields()) {
                Object fieldValue = ((Map<?, ?>) plain).get(field.getName());
                if (fieldValue != null && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(object, fieldValue);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make " + type.getName() + " from " + plain, e);
        }
    }
}
