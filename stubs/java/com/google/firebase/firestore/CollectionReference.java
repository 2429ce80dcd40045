/* Stand-in for Cloud Firestore (see FirebaseFirestore): a collection's address; a query over all its documents. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A new document with a generated id (nothing is written until it is set). */
    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, path + "/" + documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference doc = document();
        TaskCompletionSource<DocumentReference> source = new TaskCompletionSource<>();
        doc.set(data);
        source.setResult(doc);
        return source.getTask();
    }
}
