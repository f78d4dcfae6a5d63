// Stand-in for the messaging SDK's shrunk topic subscription step: subscribes the topic subscriber it is given to the topic.
package i5;

import sync.TopicSync;
import tasks.PendingTask;
import tasks.TaskContinuation;

public class j80 implements TaskContinuation {
    public final String topic;

    public j80(String topic) {
        this.topic = topic;
    }

    @Override
    public PendingTask handleVoidResult(Object subscriber) {
        return ((TopicSync) subscriber).subscribe(topic);
    }
}
