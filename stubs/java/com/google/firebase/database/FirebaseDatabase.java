// Stand-in for the Firebase Realtime Database client, whose server can't be had: it reads a
// database over its REST form at the address that FirebaseApp was given.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import okhttp3.OkHttpClient;

public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;
    final String url;
    final OkHttpClient client = new OkHttpClient();

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase(FirebaseApp.getDatabaseUrl());
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    public void goOffline() {
        client.dispatcher().cancelAll();
    }
}
