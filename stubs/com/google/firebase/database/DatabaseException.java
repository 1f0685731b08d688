/*
 * Stand-in for the Firebase Realtime Database's exception, thrown, as the real client throws it,
 * for a path holding a character that keys can't hold (. # $ [ ]).
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
