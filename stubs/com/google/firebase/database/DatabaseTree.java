// Stand-in for the cloud database server: an in-memory JSON tree for this process, shared by every
// FirebaseDatabase reference. Writes replace immutable nodes along their path (copy-on-write), so a
// snapshot can keep the node it was given; value listeners are told, on the main looper, whenever the
// value at their path changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the process-wide JSON tree that every DatabaseReference reads and writes, starting from
 * the app's /cloud-database.json resource. Each write builds new TreeMaps along its path instead
 * of changing stored ones, so a snapshot keeps a fixed node. After a write, each continuing
 * listener whose value at its path differs gets a delivery. Deliveries are posted to the main
 * looper and read the tree when they run, so each one shows the tree as it is then, not as that
 * write left it. A single-value listener is dropped after its first delivery.
 */
final class DatabaseTree {

    /** Keys that are 32-bit integers come first, in numeric order; then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    /**
     * The whole tree: null (empty), a leaf value, or a TreeMap (never changed once stored). It
     * starts with the server's own data, the JSON resource /cloud-database.json of the app.
     */
    private static Object root = normalize(serverData());

    private static final List<Registration> REGISTRATIONS = new CopyOnWriteArrayList<>();

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;

        Registration(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    private DatabaseTree() {
    }

    static Integer asInt(String key) {
        if (!key.matches("-?[1-9][0-9]{0,9}|0")) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    static List<String> parse(String path) {
        List<String> segments = new ArrayList<>();
        if (path == null) return segments;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    static List<String> join(List<String> base, String path) {
        List<String> segments = new ArrayList<>(base);
        segments.addAll(parse(path));
        return Collections.unmodifiableList(segments);
    }

    static synchronized Object read(List<String> path) {
        return valueAt(root, path);
    }

    static Object valueAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** Writes each value at its path (null removes it), then tells the listeners whose value changed. */
    static void write(Map<List<String>, Object> writes) {
        Object before;
        Object after;
        synchronized (DatabaseTree.class) {
            before = root;
            Object tree = root;
            for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
                tree = setIn(tree, write.getKey(), 0, normalize(write.getValue()));
            }
            root = tree;
            after = tree;
        }
        for (Registration registration : REGISTRATIONS) {
            if (registration.once) continue;
            Object old = valueAt(before, registration.path);
            Object now = valueAt(after, registration.path);
            if (old != now && (old == null || !old.equals(now))) deliver(registration);
        }
    }

    private static Object setIn(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = setIn(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Turns a written value into tree form: maps and lists become nodes, small integers Long. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Number) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) node.put(String.valueOf(i), child);
            }
        } else {
            // Firebase's setValue also accepts plain Java objects and stores their bean
            // properties. This stub accepts only maps, lists, strings, booleans and numbers, and
            // throws for anything else.
            throw new IllegalArgumentException("Cannot store a value of " + value.getClass().getName());
        }
        return node.isEmpty() ? null : node;
    }

    private static Object serverData() {
        try (InputStream in = DatabaseTree.class.getResourceAsStream("/cloud-database.json")) {
            if (in == null) return null;
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return fromJson(new JSONObject(scanner.hasNext() ? scanner.next() : "{}"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read /cloud-database.json", e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        return json;
    }

    static void listen(List<String> path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener, once);
        REGISTRATIONS.add(registration);
        deliver(registration);
    }

    static void stopListening(List<String> path, ValueEventListener listener) {
        for (Registration registration : REGISTRATIONS) {
            if (registration.listener == listener && registration.path.equals(path)) {
                REGISTRATIONS.remove(registration);
            }
        }
    }

    /** Posts one delivery; the snapshot is taken when it runs, and only if still registered. */
    private static void deliver(Registration registration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!REGISTRATIONS.contains(registration)) return;
            if (registration.once) REGISTRATIONS.remove(registration);
            String key = registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1);
            registration.listener.onDataChange(new DataSnapshot(key, read(registration.path)));
        });
    }
}
