// Stand-in for the ads SDK's receiver of string events.
package ads;

public interface EventTarget {
    void onEvent(String event);
}
