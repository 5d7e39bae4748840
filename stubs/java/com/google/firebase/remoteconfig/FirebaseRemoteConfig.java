// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which cannot start
// here: the app ships no Firebase project configuration, so FirebaseApp never initializes and the
// served FirebaseRemoteConfig.getInstance() throws. This one has the members the app calls and
// holds no fetched values: every key reads as the library's default ("" / false), and
// fetchAndActivate completes without activating anything.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
