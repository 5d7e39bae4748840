// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, whose FirebaseAnalytics
// comes from play-services-measurement-api). The served library needs the app's Firebase project
// configuration (google_app_id), which the app does not ship; without it the library turns
// analytics off. This one has the members the app calls (names and values as in 17.4.0) and
// writes each logged event to the log instead of sending it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
    }
}
