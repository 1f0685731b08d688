/*
 * Stand-in for the Firebase Realtime Database's error. The in-process store has no network or
 * permission to fail, so none is ever raised.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
