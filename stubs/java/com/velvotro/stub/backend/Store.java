/*
 * Part of the stand-in for the society's backend server (see Backend): its records, in memory. Tables of rows
 * (LinkedHashMap<String, Object>, values as strings, lists and maps), seeded from JSON files on the class path
 * (stubs/resources/backend/<file>: an object of table name -> array of rows; rows of the same table in several
 * files are joined). Thread-safe: each method locks the store.
 */
package com.velvotro.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Store {
    private final Object lock;
    private final Map<String, List<LinkedHashMap<String, Object>>> tables;
    private final Map<String, String> idKeys;
    private final Set<String> seeded;

    /** A store over shared data (see Backend): the same maps whichever class loader reads them. */
    @SuppressWarnings("unchecked")
    Store(Map<String, Object> data) {
        lock = data;
        tables = (Map<String, List<LinkedHashMap<String, Object>>>) data.computeIfAbsent("tables", k -> new HashMap<>());
        idKeys = (Map<String, String>) data.computeIfAbsent("idKeys", k -> new HashMap<>());
        seeded = (Set<String>) data.computeIfAbsent("seeded", k -> new java.util.LinkedHashSet<>());
    }

    /** Loads backend/<file> from the class path once; its tables' rows are added to the store's. */
    public void seed(String file) {
        synchronized (lock) {
            if (!seeded.add(file)) {
                return;
            }
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/" + file)) {
                if (in == null) {
                    throw new IllegalStateException("no seed file backend/" + file + " on the class path");
                }
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> t : json.entrySet()) {
                    List<LinkedHashMap<String, Object>> rows = table(t.getKey());
                    for (JsonElement row : t.getValue().getAsJsonArray()) {
                        rows.add(row(row.getAsJsonObject()));
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Back to the seeded records: every table emptied, then every seed file read so far read again.
     */
    public void reset() {
        synchronized (lock) {
            for (List<LinkedHashMap<String, Object>> rows : tables.values()) {
                rows.clear();
            }
            List<String> files = new ArrayList<>(seeded);
            seeded.clear();
            for (String file : files) {
                seed(file);
            }
        }
    }

    private static LinkedHashMap<String, Object> row(JsonObject json) {
        LinkedHashMap<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            row.put(e.getKey(), value(e.getValue()));
        }
        return row;
    }

    private static Object value(JsonElement e) {
        if (e.isJsonObject()) {
            return row(e.getAsJsonObject());
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> list.add(value(x)));
            return list;
        }
        return e.isJsonNull() ? null : e.getAsString();
    }

    /** The live rows of a table (created empty when new); walk it inside {@link #locked} while the server may write. */
    public List<LinkedHashMap<String, Object>> table(String name) {
        synchronized (lock) {
            return tables.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /** Sets the key that {@link #insert(String, Map)} numbers in a table. */
    public void idKey(String table, String idKey) {
        synchronized (lock) {
            idKeys.put(table, idKey);
        }
    }

    /**
     * Adds a row, giving it the table's next integer id (as a String) under the table's id key unless it has one.
     * The id key is the one set by {@link #idKey}, else the first key of the table's first row that ends in "_id",
     * else "<table>_id".
     */
    public LinkedHashMap<String, Object> insert(String table, Map<String, ?> row) {
        synchronized (lock) {
            String idKey = idKeys.get(table);
            List<LinkedHashMap<String, Object>> rows = table(table);
            if (idKey == null && !rows.isEmpty()) {
                idKey = rows.get(0).keySet().stream().filter(k -> k.endsWith("_id")).findFirst().orElse(null);
            }
            return insert(table, idKey == null ? table + "_id" : idKey, row);
        }
    }

    /** Adds a row, giving it the next integer id (as a String) under {@code idKey} unless it has one. */
    public LinkedHashMap<String, Object> insert(String table, String idKey, Map<String, ?> row) {
        synchronized (lock) {
            List<LinkedHashMap<String, Object>> rows = table(table);
            LinkedHashMap<String, Object> added = new LinkedHashMap<>(row);
            Object id = added.get(idKey);
            if (id == null || id.toString().isEmpty()) {
                long next = 0;
                for (Map<String, Object> r : rows) {
                    try {
                        next = Math.max(next, Long.parseLong(String.valueOf(r.get(idKey))));
                    } catch (NumberFormatException ignored) {
                        // ids that are not numbers don't count
                    }
                }
                added.put(idKey, String.valueOf(next + 1));
            }
            rows.add(added);
            return added;
        }
    }

    /** The first row whose {@code key} equals {@code value} (compared as strings), or null. */
    public LinkedHashMap<String, Object> find(String table, String key, Object value) {
        synchronized (lock) {
            for (LinkedHashMap<String, Object> row : table(table)) {
                if (same(row.get(key), value)) {
                    return row;
                }
            }
            return null;
        }
    }

    /** The rows whose {@code key} equals {@code value} (a new list). */
    public List<LinkedHashMap<String, Object>> where(String table, String key, Object value) {
        synchronized (lock) {
            List<LinkedHashMap<String, Object>> found = new ArrayList<>();
            for (LinkedHashMap<String, Object> row : table(table)) {
                if (same(row.get(key), value)) {
                    found.add(row);
                }
            }
            return found;
        }
    }

    /** Removes the rows whose {@code key} equals {@code value}; answers how many. */
    public int delete(String table, String key, Object value) {
        synchronized (lock) {
            List<LinkedHashMap<String, Object>> rows = table(table);
            int before = rows.size();
            rows.removeIf(row -> same(row.get(key), value));
            return before - rows.size();
        }
    }

    /** Runs {@code work} with the store locked (to walk or change several rows at once). */
    public void locked(Runnable work) {
        synchronized (lock) {
            work.run();
        }
    }

    private static boolean same(Object a, Object b) {
        return a == null || b == null ? a == b : Objects.equals(a.toString(), b.toString());
    }
}
