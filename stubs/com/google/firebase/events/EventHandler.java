// Stand-in for Firebase's event handler.
package com.google.firebase.events;

public interface EventHandler<T> {
}
