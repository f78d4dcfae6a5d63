/*
 * Receives push messages and only logs them: the sender, the data payload when it has entries, and
 * the notification body when a notification part is present; the message is not otherwise used.
 */
package com.brasavel.whatsapp.call.blocker.my_services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MMMMMMM", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MMMMMMM", "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MMMMMMM", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
}
