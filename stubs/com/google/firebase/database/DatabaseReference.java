package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Realtime Database location (see FirebaseDatabase): a "/"-separated path. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    private String[] segments() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    public Task<DataSnapshot> get() {
        synchronized (database) {
            Object value = database.root;
            for (String segment : segments()) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
            }
            // The task is already complete and the map copy is shallow, whereas Firebase reads
            // asynchronously and gives an immutable snapshot.
            return Tasks.forResult(new DataSnapshot(value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value));
        }
    }

    /** Stores the value here, replacing what the path held; null deletes it. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            String[] segments = segments();
            Map<String, Object> node = database.root;
            for (int i = 0; i < segments.length - 1; i++) {
                Object next = node.get(segments[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(segments[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) {
                node.remove(segments[segments.length - 1]);
            } else {
                // The object is stored as given, unlike Firebase, which first converts it to
                // JSON-like values.
                node.put(segments[segments.length - 1], value);
            }
        }
        return Tasks.forResult(null);
    }
}
