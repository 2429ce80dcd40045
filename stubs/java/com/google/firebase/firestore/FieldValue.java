/* Stand-in for Cloud Firestore (see FirebaseFirestore): the field changes applied by the store on write. */
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FieldValue {
    enum Kind { ARRAY_UNION, ARRAY_REMOVE, SERVER_TIMESTAMP, INCREMENT, DELETE }

    final Kind kind;
    final List<Object> elements;

    private FieldValue(Kind kind, List<Object> elements) {
        this.kind = kind;
        this.elements = elements;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, Arrays.asList(elements));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, Arrays.asList(elements));
    }

    /**
     * This becomes the device's clock at write time here, while the real store sets the server's
     * time and local snapshots read null until then.
     */
    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, Collections.emptyList());
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, Collections.singletonList(l));
    }

    public static FieldValue delete() {
        return new FieldValue(Kind.DELETE, Collections.emptyList());
    }
}
