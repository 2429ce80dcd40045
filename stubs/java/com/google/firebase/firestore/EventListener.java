/* Stand-in for Cloud Firestore (see FirebaseFirestore): a snapshot listener. */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
