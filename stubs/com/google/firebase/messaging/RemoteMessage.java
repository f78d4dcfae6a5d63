// Stand-in for Firebase Messaging's RemoteMessage, read from a Bundle: "from" = the sender, "notification.body" = the notification's text, every other string = the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String FROM = "from";
    public static final String NOTIFICATION_BODY = "notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString(FROM);
    }

    /**
     * Only "from" and "notification.body" are left out of the data in this stub; Firebase's
     * getData also leaves out its reserved keys, such as those starting with "google." or "gcm.".
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals(FROM) && !key.equals(NOTIFICATION_BODY)) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String body = bundle.getString(NOTIFICATION_BODY);
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
