// Stand-in for Google Play services' ObjectWrapper: wraps one object to hand across the SDK.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
