/*
 * Stand-in for the Firebase Realtime Database's snapshot: an unchanging value of the in-process
 * store at one path, read as String, Long or a bean (no-arg constructor and setters).
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String pathString) {
        return new DataSnapshot(FirebaseDatabase.at(value, FirebaseDatabase.join("", pathString)));
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child((String) key));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == Long.class || type == long.class) {
            return ((Number) value).longValue();
        }
        if (!(value instanceof Map)) {
            // A value that cannot be converted throws IllegalArgumentException here; the real
            // client throws DatabaseException.
            throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
        }
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                // Only setters are filled here; the real mapper also writes matching public
                // fields.
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        method.invoke(bean, convert(entry.getValue(), method.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't build " + type.getName(), e);
        }
    }
}
