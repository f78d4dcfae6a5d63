// Stand-in for Firebase Messaging's topics subscriber: keeps the topics the app subscribed to. There is no server here, so a subscription holds at once and there is never anything left to sync.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class TopicsSubscriber {
    public final Set<String> topics = new LinkedHashSet<>();

    public synchronized Task subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public void startTopicsSyncIfNecessary() {
    }
}
