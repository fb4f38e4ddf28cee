package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Realtime Database (a database server): each app's data is a tree of maps in memory. */
public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();
    final Map<String, Object> root = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        return instances.computeIfAbsent(app.getName(), name -> new FirebaseDatabase());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
