// Stand-in for Firebase Messaging's topic subscriber: keeps the topics the app subscribed to. There is no server here, so a subscription holds at once and there is never anything left to sync.
package sync;

import java.util.LinkedHashSet;
import java.util.Set;

import tasks.PendingTask;
import tasks.TaskResults;

public class TopicSync {
    public final Set<String> topics = new LinkedHashSet<>();

    public synchronized PendingTask subscribe(String topic) {
        topics.add(topic);
        return TaskResults.forValue(null);
    }

    public void startIfNeeded() {
    }
}
