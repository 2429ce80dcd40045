/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, which no registry here serves): the members
 * the app calls, doing the real work in memory. Documents live under slash paths ("Society/1/Recent/abc"); writes
 * apply at once, complete their Task, and fire the snapshot listeners whose query or document they change (on the
 * main thread, as the real client does).
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final List<Watch> watches = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** A listener on a query or a document: answers its current snapshot and whether it differs from the last. */
    interface Watch {
        void check();
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    void post(Runnable r) {
        main.post(r);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : Mapper.copy(data);
    }

    /** Writes (data != null) or deletes (data == null) a document, then lets every listener see the change. */
    Task<Void> write(String path, Map<String, Object> data, boolean merge, boolean mustExist) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (this) {
            Map<String, Object> old = documents.get(path);
            if (mustExist && old == null) {
                source.setException(new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND));
                return source.getTask();
            }
            if (data == null) {
                documents.remove(path);
            } else {
                Map<String, Object> next = merge && old != null ? Mapper.copy(old) : new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : data.entrySet()) {
                    apply(next, e.getKey(), e.getValue());
                }
                documents.put(path, next);
            }
            for (Watch w : new ArrayList<>(watches)) {
                w.check();
            }
        }
        source.setResult(null);
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    private static void apply(Map<String, Object> doc, String field, Object value) {
        int dot = field.indexOf('.');
        if (dot > 0) {
            Object inner = doc.get(field.substring(0, dot));
            if (!(inner instanceof Map)) {
                inner = new LinkedHashMap<String, Object>();
                doc.put(field.substring(0, dot), inner);
            }
            apply((Map<String, Object>) inner, field.substring(dot + 1), value);
            return;
        }
        if (value instanceof FieldValue) {
            FieldValue fv = (FieldValue) value;
            Object old = doc.get(field);
            switch (fv.kind) {
                case DELETE:
                    doc.remove(field);
                    return;
                case SERVER_TIMESTAMP:
                    doc.put(field, new Date());
                    return;
                case INCREMENT:
                    long base = old instanceof Number ? ((Number) old).longValue() : 0;
                    doc.put(field, base + ((Number) fv.elements.get(0)).longValue());
                    return;
                default:
                    List<Object> list = old instanceof List ? new ArrayList<>((List<Object>) old) : new ArrayList<>();
                    for (Object element : fv.elements) {
                        Object v = Mapper.toValue(element);
                        if (fv.kind == FieldValue.Kind.ARRAY_UNION) {
                            if (!list.contains(v)) {
                                list.add(v);
                            }
                        } else {
                            while (list.remove(v)) {
                                // drops every equal element
                            }
                        }
                    }
                    doc.put(field, list);
                    return;
            }
        }
        doc.put(field, Mapper.toValue(value));
    }
}
