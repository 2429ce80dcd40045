/* Stand-in for Cloud Firestore (see FirebaseFirestore): a document's address and its reads, writes and listener. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        return db.write(path, Mapper.toMap(data), false, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> all = Mapper.toMap(data);
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String field : options.fields) {
            picked.put(field, all.get(field));
        }
        return db.write(path, picked, true, false);
    }

    public Task<Void> update(Map<String, Object> data) {
        return db.write(path, data, true, true);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A trailing field with no value is dropped here, while the real client rejects an odd
        // count of extra arguments with IllegalArgumentException.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        return db.write(path, null, false, false);
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        source.setResult(new DocumentSnapshot(this, db.read(path)));
        return source.getTask();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        final boolean[] active = {true};
        final Object[] last = {new Object()};
        FirebaseFirestore.Watch watch = new FirebaseFirestore.Watch() {
            @Override
            public void check() {
                Map<String, Object> now = db.read(path);
                if (!Objects.equals(now, last[0])) {
                    last[0] = now;
                    DocumentSnapshot snapshot = new DocumentSnapshot(DocumentReference.this, now);
                    db.post(() -> {
                        if (active[0]) {
                            // The error argument is always null here, whereas the real client can
                            // pass the listener a FirebaseFirestoreException, such as a denied
                            // permission.
                            listener.onEvent(snapshot, null);
                        }
                    });
                }
            }
        };
        synchronized (db) {
            db.watches.add(watch);
            watch.check();
        }
        return () -> {
            active[0] = false;
            synchronized (db) {
                db.watches.remove(watch);
            }
        };
    }
}
