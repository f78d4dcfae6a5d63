// Stand-in for Firebase's event subscriber (never named by the code): keeps the handlers of each event type (a = unsubscribe).
package e8;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Subscriber {
    public final Map<Class<?>, Set<b_2>> handlers = new HashMap<>();

    public synchronized void subscribe(Class<?> type, b_2 handler) {
        handlers.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(handler);
    }

    public synchronized void a(Class<?> type, b_2 handler) {
        Set<b_2> set = handlers.get(type);
        if (set != null) set.remove(handler);
    }
}
