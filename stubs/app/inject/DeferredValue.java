// Stand-in for Firebase's Deferred: Handler is told when the value becomes available.
package app.inject;

public interface DeferredValue {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
