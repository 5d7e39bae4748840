// Stand-in for Firebase Installations (com.google.firebase:firebase-installations), which cannot
// start here: the app ships no Firebase project configuration, so FirebaseApp never initializes and
// the served getInstance() throws. The app only asks for a token and ignores the result; with no
// project there is none, so the task fails as the library's does without a backend.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No Firebase project configured"));
    }
}
