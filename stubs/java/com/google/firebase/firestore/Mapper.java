/*
 * Stand-in for Cloud Firestore (see FirebaseFirestore): turns the app's objects into document values and back, as
 * the real client maps a class's properties (here its fields, named as the properties) to a document's fields.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapper {
    private Mapper() {
    }

    /** A document value: strings, booleans, longs, doubles, dates, lists and maps (objects become maps). */
    static Object toValue(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double
                || v instanceof FieldValue) {
            return v;
        }
        // Dates stay Date objects, so DocumentSnapshot.get returns a Date where the real client
        // returns a Timestamp.
        if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        if (v instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                // Keys that are not strings are turned into strings here, while the real mapper
                // refuses maps whose keys are not strings.
                map.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            }
            return map;
        }
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) {
                list.add(toValue(o));
            }
            return list;
        }
        // Arrays become lists here, while the real mapper refuses to serialize arrays and asks for
        // lists.
        if (v.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) {
                list.add(toValue(Array.get(v, i)));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field f : fields(v.getClass())) {
                Object value = f.get(v);
                if (value == null && f.isAnnotationPresent(ServerTimestamp.class)) {
                    value = new Date();
                }
                map.put(f.getName(), toValue(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object pojo) {
        return (Map<String, Object>) toValue(pojo);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            map.put(e.getKey(), v instanceof Map || v instanceof List || v instanceof Date ? toValue(v) : v);
        }
        return map;
    }

    /** An object of the given type from a document value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object toObject(Object value, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null) {
            if (raw == boolean.class) return false;
            if (raw.isPrimitive()) return toObject(0L, raw);
            return null;
        }
        if (raw == Object.class) return value;
        // A value of another type is turned into text here, and booleans are parsed from text
        // below, where the real mapper throws on either mismatch.
        if (raw == String.class) return value instanceof String ? value : String.valueOf(value);
        if (raw == boolean.class || raw == Boolean.class) return value instanceof Boolean ? value : Boolean.parseBoolean(String.valueOf(value));
        if (raw == long.class || raw == Long.class) return ((Number) value).longValue();
        // A long outside the int range wraps here, while the real mapper throws instead.
        if (raw == int.class || raw == Integer.class) return ((Number) value).intValue();
        if (raw == double.class || raw == Double.class) return ((Number) value).doubleValue();
        if (raw == float.class || raw == Float.class) return ((Number) value).floatValue();
        if (raw == Date.class) return value instanceof Date ? new Date(((Date) value).getTime()) : new Date(((Number) value).longValue());
        if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List list = new ArrayList();
            for (Object o : (List<?>) value) {
                list.add(toObject(o, element));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            return copy((Map<String, Object>) value);
        }
        Map<String, Object> map = (Map<String, Object>) value;
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            Object o = c.newInstance();
            for (Field f : fields(raw)) {
                if (map.containsKey(f.getName())) {
                    f.set(o, toObject(map.get(f.getName()), f.getGenericType()));
                }
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot map a document to " + raw, e);
        }
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
