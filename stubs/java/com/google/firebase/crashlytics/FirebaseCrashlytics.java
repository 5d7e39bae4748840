// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which cannot start
// here: the app ships no Firebase project configuration (no google_app_id). It has the members the
// app calls; a recorded exception is written to the log instead of being sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal", throwable);
    }
}
