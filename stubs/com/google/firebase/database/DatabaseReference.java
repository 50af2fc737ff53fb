// Stand-in for the cloud database client: a path into the in-memory JSON tree (DatabaseTree).
// Writes apply at once and return completed Tasks; listeners are told on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    /** 64 characters in ascending character order, so fixed-width encodings sort like the numbers. */
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static long pushCounter;

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(DatabaseTree.join(this.path, path));
    }

    public DatabaseReference getRef() {
        return this;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * A child with a new 20-character key: 8 characters of time, 6 of a process-wide counter and
     * 6 random ones, so keys are unique and sort in creation order, also within one millisecond.
     */
    public DatabaseReference push() {
        long time;
        long counter;
        synchronized (DatabaseReference.class) {
            lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
            time = lastPushTime;
            counter = pushCounter++;
        }
        StringBuilder key = new StringBuilder(20);
        appendFixed(key, time, 8);
        appendFixed(key, counter, 6);
        for (int i = 0; i < 6; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(64)));
        }
        return child(key.toString());
    }

    private static void appendFixed(StringBuilder out, long value, int width) {
        char[] chars = new char[width];
        for (int i = width - 1; i >= 0; i--) {
            chars[i] = KEY_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
        out.append(chars);
    }

    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        DatabaseTree.write(writes);
        return Tasks.forResult(null);
    }

    /** Sets each given child (a key may be a path such as "a/b"); the others stay as they are. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(DatabaseTree.join(path, entry.getKey()), entry.getValue());
        }
        DatabaseTree.write(writes);
        return Tasks.forResult(null);
    }

    /** The tree lives in this process, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DatabaseTree.listen(path, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DatabaseTree.listen(path, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        DatabaseTree.stopListening(path, listener);
    }
}
