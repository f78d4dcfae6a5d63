// Stand-in for the ads SDK's state hook: hands saved state to a receiver.
package ads;

public interface StateHandler {
    void onSaveState(StateReceiver receiver);
}
