// Stand-in for Firebase's event subscriber: keeps the handlers of each event type.
package com.google.firebase.events;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Subscriber {
    public final Map<Class<?>, Set<EventHandler<?>>> handlers = new HashMap<>();

    public synchronized <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        handlers.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(handler);
    }

    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        Set<EventHandler<?>> set = handlers.get(type);
        if (set != null) set.remove(handler);
    }
}
