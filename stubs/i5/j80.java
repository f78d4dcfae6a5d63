// Stand-in for the messaging SDK's shrunk topic subscription step: subscribes the topic subscriber it is given to the topic.
package i5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

public class j80 implements SuccessContinuation {
    public final String topic;

    public j80(String topic) {
        this.topic = topic;
    }

    @Override
    public Task then(Object subscriber) {
        return ((TopicsSubscriber) subscriber).subscribeToTopic(topic);
    }
}
