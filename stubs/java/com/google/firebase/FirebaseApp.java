// Stand-in for Firebase's set-up, which no reachable registry serves: it takes the database
// address from the string resource firebase_database_url, as Firebase's own set-up supplies it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static String sDatabaseUrl;

    public static void initializeApp(Context context) {
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        sDatabaseUrl = context.getString(id);
    }

    public static String getDatabaseUrl() {
        return sDatabaseUrl;
    }
}
