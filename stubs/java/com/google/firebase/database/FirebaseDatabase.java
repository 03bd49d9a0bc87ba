// Stand-in for Firebase's realtime database, which is not served here: references read over the
// database's REST form (<url>/<path>.json), as the stand-in backend serves it.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static FirebaseDatabase getInstance() {
        // A new object each call, where Firebase returns one shared instance.
        return new FirebaseDatabase(FirebaseApp.getInstance().getDatabaseUrl());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
