// Stand-in for firebase-installations' InstallationTokenResult, the result type of the
// FirebaseInstallations stand-in here (see that file for why it stands in).
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
