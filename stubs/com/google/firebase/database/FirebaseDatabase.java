// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): one
// in-memory tree per process. A value is null, String, Long, Double, Boolean or an unmodifiable
// sorted map of children; every write builds a new tree, and listeners hear the difference on the
// main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    /** Keys that are 32-bit integers come first, in numeric order, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = intKey(a), y = intKey(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private long pushCount;

    static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    private static Long intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? n : null;
    }

    static List<String> append(List<String> path, String relative) {
        List<String> out = new ArrayList<>(path);
        for (String part : relative.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return Collections.unmodifiableList(out);
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object set(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            map.putAll(castMap(node));
        }
        String key = path.get(i);
        Object child = set(map.get(key), path, i + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    @SuppressWarnings("unchecked")
    static SortedMap<String, Object> castMap(Object node) {
        return node instanceof Map ? (SortedMap<String, Object>) node : Collections.emptySortedMap();
    }

    /** Turns a value given to setValue or updateChildren into the tree's form. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            Map<?, ?> in = (Map<?, ?>) value;
            if (ServerValue.TIMESTAMP.equals(in)) {
                // The device clock gives the time here, not the server.
                return System.currentTimeMillis();
            }
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : in.entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    map.put(String.valueOf(e.getKey()), child);
                }
            }
            return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
        }
        // Lists and plain Java objects end here and throw, whereas the real setValue stores a list
        // as children keyed 0, 1, 2 and so on, and stores an object by its getters and public
        // fields.
        throw new IllegalArgumentException("Cannot store a value of " + value.getClass().getName());
    }

    /** Writes each value at its path in one step; the task completes on the main thread. */
    synchronized Task<Void> write(List<List<String>> paths, List<Object> values) {
        List<Object> normalized = new ArrayList<>();
        for (Object value : values) {
            normalized.add(normalize(value));
        }
        Object before = root;
        for (int i = 0; i < paths.size(); i++) {
            root = set(root, paths.get(i), 0, normalized.get(i));
        }
        for (Registration reg : registrations) {
            dispatch(reg, get(before, reg.path), get(root, reg.path));
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // The task succeeds on a later main-loop turn and never fails, whereas the real task waits
        // for the server and can fail, for example when permission is denied.
        post(() -> done.setResult(null));
        return done.getTask();
    }

    /** Registers a listener; it hears the current value, or one onChildAdded per child, first. */
    synchronized void addRegistration(Registration reg) {
        registrations.add(reg);
        Object current = get(root, reg.path);
        if (reg.valueListener != null) {
            deliver(reg, () -> reg.valueListener.onDataChange(new DataSnapshot(ref(reg.path), current)));
        } else {
            dispatch(reg, null, current);
        }
    }

    synchronized void removeRegistration(List<String> path, ValueEventListener listener) {
        for (Registration reg : new ArrayList<>(registrations)) {
            if (reg.path.equals(path) && reg.valueListener == listener) {
                reg.active = false;
                registrations.remove(reg);
            }
        }
    }

    /** Posts the events that the change at reg's path from before to after raises. */
    private void dispatch(Registration reg, Object before, Object after) {
        if (Objects.equals(before, after)) {
            return;
        }
        if (reg.valueListener != null) {
            DataSnapshot snapshot = new DataSnapshot(ref(reg.path), after);
            deliver(reg, () -> reg.valueListener.onDataChange(snapshot));
            return;
        }
        SortedMap<String, Object> old = castMap(before), now = castMap(after);
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(ref(append(reg.path, e.getKey())), e.getValue());
                deliver(reg, () -> reg.childListener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(ref(append(reg.path, e.getKey())), e.getValue());
            String previousKey = previous;
            if (!old.containsKey(e.getKey())) {
                deliver(reg, () -> reg.childListener.onChildAdded(snapshot, previousKey));
            } else if (!old.get(e.getKey()).equals(e.getValue())) {
                deliver(reg, () -> reg.childListener.onChildChanged(snapshot, previousKey));
            }
            previous = e.getKey();
        }
    }

    private DatabaseReference ref(List<String> path) {
        return new DatabaseReference(this, path);
    }

    private static void deliver(Registration reg, Runnable event) {
        post(() -> {
            if (reg.active) {
                event.run();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A new key, unique in this process and later in key order than every earlier one. */
    synchronized String pushKey() {
        lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
        pushCount++;
        // The last 12 characters count the pushes made in this process, where the real client
        // fills them with random characters.
        return encode(lastPushTime, 8) + encode(pushCount, 12);
    }

    private static String encode(long n, int length) {
        char[] out = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            out[i] = PUSH_CHARS.charAt((int) (n % 64));
            n /= 64;
        }
        return new String(out);
    }
}
