package com.google.firebase.database;

/** Stand-in for the value read at a Realtime Database location (see FirebaseDatabase). */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
