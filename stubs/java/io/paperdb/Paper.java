/*
 * Stand-in for io.paperdb (Paper), which no registry serves: a small key-value store with the
 * members the app calls. Values are kept as live objects and written through to one file per key
 * (Java serialization) under the app's files dir, so they survive a restart of the process.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    private static File root;
    private static Book book;

    public static void init(Context context) {
        if (root == null) {
            root = new File(context.getFilesDir(), "paper");
            book = new Book(new File(root, "default"));
        }
    }

    public static Book book() {
        if (book == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        return book;
    }
}
