/*
 * Stand-in for io.paperdb.Book (see Paper): keys map to objects in memory, written through to disk.
 */
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds written values as live objects in a map and saves only Serializable ones to one file per
 * key, so unlike Paper, which serializes any object with Kryo, other values are lost on restart
 * and reads return the same instance.
 */
public class Book {
    private final File dir;
    private final Map<String, Object> values = new HashMap<>();

    Book(File dir) {
        this.dir = dir;
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper does not store null");
        }
        values.put(key, value);
        if (value instanceof Serializable) {
            dir.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
                out.writeObject(value);
            } catch (Exception e) {
                new File(dir, key).delete();
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        if (values.containsKey(key)) {
            return (T) values.get(key);
        }
        File file = new File(dir, key);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                Object value = in.readObject();
                values.put(key, value);
                return (T) value;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public <T> T read(String key, T defaultValue) {
        T value = read(key);
        return value == null ? defaultValue : value;
    }

    public synchronized void delete(String key) {
        values.remove(key);
        new File(dir, key).delete();
    }

    public synchronized void destroy() {
        values.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
