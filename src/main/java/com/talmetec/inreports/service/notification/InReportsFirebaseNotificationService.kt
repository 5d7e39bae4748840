/*
 * Registers as a Firebase Cloud Messaging service whose message and token callbacks have empty
 * bodies, so both events are ignored.
 */
package com.talmetec.inreports.service.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class InReportsFirebaseNotificationService: FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
    }

    override fun onNewToken(s: String) {
    }
}
