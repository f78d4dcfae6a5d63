// Stand-in for Firebase's FirebaseApp: the application context; checkNotDeleted() checks the app is usable, which it always is here.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context applicationContext;

    public FirebaseApp(Context context) {
        applicationContext = context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void checkNotDeleted() {
    }
}
