/*
 * Stand-in for Cloud Firestore (see FirebaseFirestore): a query over one collection's documents (filters, order,
 * limit, from the first or the last), read once or listened to; a listener gets every matching document as ADDED first, then the differences.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<Object[]> filters = new ArrayList<>();
    private final List<Object[]> orders = new ArrayList<>();
    private long limit = -1;
    private boolean fromLast;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        q.limit = limit;
        q.fromLast = fromLast;
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(new Object[]{field, "==", Mapper.toValue(value)});
        return q;
    }

    public Query whereArrayContains(String field, Object value) {
        Query q = copy();
        q.filters.add(new Object[]{field, "array-contains", Mapper.toValue(value)});
        return q;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orders.add(new Object[]{field, direction});
        return q;
    }

    /**
     * Zero yields nothing and a negative value means no limit, while the real client throws for
     * any limit below one.
     */
    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    /**
     * This is allowed without orderBy here, while the real client rejects a limitToLast query that
     * has no orderBy.
     */
    public Query limitToLast(long limit) {
        Query q = limit(limit);
        q.fromLast = true;
        return q;
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            Object v = data.get((String) f[0]);
            // Objects.equals lets a stored 1 (long) miss 1.0 (double), which the real store treats
            // as equal.
            if ("==".equals(f[1]) ? !Objects.equals(v, f[2]) : !(v instanceof List && ((List<?>) v).contains(f[2]))) {
                return false;
            }
        }
        for (Object[] o : orders) {
            // A field holding null also excludes the document, while the real client drops only
            // documents that lack the field.
            if (data.get((String) o[0]) == null) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compare(Map<String, Object> a, Map<String, Object> b) {
        for (Object[] o : orders) {
            Object x = a.get((String) o[0]);
            Object y = b.get((String) o[0]);
            int c;
            if (x instanceof Number && y instanceof Number) {
                c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            } else if (x instanceof Comparable && x.getClass() == y.getClass()) {
                c = ((Comparable) x).compareTo(y);
            } else {
                // Mixed types compare as text here, not by Firestore's fixed order of types.
                c = String.valueOf(x).compareTo(String.valueOf(y));
            }
            if (c != 0) {
                return o[1] == Direction.DESCENDING ? -c : c;
            }
        }
        return 0;
    }

    /** The matching documents now, in order: id -> data. */
    private LinkedHashMap<String, Map<String, Object>> run() {
        List<Map.Entry<String, Map<String, Object>>> found = new ArrayList<>();
        synchronized (db) {
            for (Map.Entry<String, Map<String, Object>> e : db.documents.entrySet()) {
                String key = e.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0 && matches(e.getValue())) {
                    found.add(new java.util.AbstractMap.SimpleEntry<>(key, Mapper.copy(e.getValue())));
                }
            }
        }
        // The stable sort keeps the store's insertion order for ties and for queries without
        // orderBy, while the real client orders those by document id.
        found.sort((a, b) -> compare(a.getValue(), b.getValue()));
        LinkedHashMap<String, Map<String, Object>> result = new LinkedHashMap<>();
        if (fromLast && limit >= 0 && found.size() > limit) {
            found = found.subList(found.size() - (int) limit, found.size());
        }
        for (Map.Entry<String, Map<String, Object>> e : found) {
            if (limit >= 0 && result.size() >= limit) {
                break;
            }
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    private QuerySnapshot snapshot(Map<String, Map<String, Object>> last, Map<String, Map<String, Object>> now) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        List<DocumentChange> changes = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : now.entrySet()) {
            QueryDocumentSnapshot d = new QueryDocumentSnapshot(new DocumentReference(db, e.getKey()), e.getValue());
            docs.add(d);
            if (!last.containsKey(e.getKey())) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
            } else if (!last.get(e.getKey()).equals(e.getValue())) {
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
            }
        }
        for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED,
                        new QueryDocumentSnapshot(new DocumentReference(db, e.getKey()), e.getValue())));
            }
        }
        return new QuerySnapshot(docs, changes);
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        source.setResult(snapshot(new LinkedHashMap<>(), run()));
        return source.getTask();
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        final boolean[] active = {true};
        final List<LinkedHashMap<String, Map<String, Object>>> last = new ArrayList<>();
        FirebaseFirestore.Watch watch = new FirebaseFirestore.Watch() {
            @Override
            public void check() {
                LinkedHashMap<String, Map<String, Object>> now = run();
                boolean first = last.isEmpty();
                Map<String, Map<String, Object>> before = first ? new LinkedHashMap<>() : last.get(0);
                if (first || !new ArrayList<>(before.entrySet()).equals(new ArrayList<>(now.entrySet()))) {
                    QuerySnapshot snapshot = snapshot(before, now);
                    last.clear();
                    last.add(now);
                    db.post(() -> {
                        if (active[0]) {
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
