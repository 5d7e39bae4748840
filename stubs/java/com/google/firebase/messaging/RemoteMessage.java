// Stand-in for firebase-messaging's RemoteMessage, the message type of the FirebaseMessagingService
// stand-in here (see that file for why it stands in). The app reads nothing from it.
package com.google.firebase.messaging;

public class RemoteMessage {
}
