/*
 * Stand-in for the Firebase Realtime Database client: one in-process tree store. Writes replace
 * the tree copy-on-write, so a snapshot never changes after it is taken; every listener whose
 * value a write changed gets the new value on the main thread, as the real client delivers it.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    /**
     * One shared instance, made without any FirebaseApp; the real getInstance needs an initialised
     * default FirebaseApp.
     */
    private static FirebaseDatabase instance;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * The tree changes at once inside this call; the real client also sends the write to its
     * server.
     */
    synchronized void write(String path, Object value) {
        Object before = root;
        root = with(root, keys(path), 0, toTree(value));
        for (Object[] entry : listeners) {
            String at = (String) entry[0];
            Object now = at(root, at);
            if (!Objects.equals(at(before, at), now)) {
                deliver(now, (ValueEventListener) entry[1]);
            }
        }
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    synchronized void listen(String path, ValueEventListener listener, boolean keep) {
        if (keep) {
            listeners.add(new Object[] {path, listener});
        }
        deliver(at(root, path), listener);
    }

    private void deliver(Object value, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(value);
        mainThread.post(() -> listener.onDataChange(snapshot));
    }

    /** {@code path} and {@code child} joined, without empty keys ("" is the root). */
    static String join(String path, String child) {
        if (child.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + child);
        }
        return (path + "/" + child).replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static Object at(Object node, String path) {
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** A copy of {@code node} with {@code value} at keys[i..]; empty branches vanish. */
    private static Object with(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        TreeMap<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = with(map.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            map.remove(keys[i]);
        } else {
            map.put(keys[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Strings and booleans as they are, numbers as Long, maps and beans (by getters) as trees. */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            // Every number becomes a Long, so a fraction is cut off; the real client keeps
            // floating-point values as Double.
            return ((Number) value).longValue();
        }
        if (ServerValue.TIMESTAMP.equals(value)) {
            // The local clock is used at write time, where the real client has the server fill in
            // the timestamp.
            return System.currentTimeMillis();
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                // Only get-prefixed getters are read; the real mapper also reads public fields and
                // is-prefixed boolean getters.
                if (name.startsWith("get") && name.length() > 3 && getter.getParameterCount() == 0
                        && !Modifier.isStatic(getter.getModifiers()) && !name.equals("getClass")) {
                    try {
                        put(map, Character.toLowerCase(name.charAt(3)) + name.substring(4), toTree(getter.invoke(value)));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not read " + name, e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
