// Stand-in for Firebase, which is not served here. Like the real one, it takes the database URL
// from the string resource firebase_database_url; there it points at the stand-in backend.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final String databaseUrl;

    private FirebaseApp(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public static FirebaseApp initializeApp(Context context) {
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        instance = new FirebaseApp(context.getString(id));
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }
}
