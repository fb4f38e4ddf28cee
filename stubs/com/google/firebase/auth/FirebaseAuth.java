package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Firebase Authentication (a sign-in service): each app's users held in memory, a uid per e-mail. */
public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return instances.computeIfAbsent(app.getName(), name -> new FirebaseAuth());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user of this e-mail, who is created the first time; returns whether the user is new. */
    public synchronized boolean signInWithEmail(String email) {
        boolean isNewUser = !users.containsKey(email);
        if (isNewUser) {
            users.put(email, new FirebaseUser(UUID.randomUUID().toString(), email));
        }
        currentUser = users.get(email);
        return isNewUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
