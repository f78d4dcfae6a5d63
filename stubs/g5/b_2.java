// Stand-in for Google Play services' ObjectWrapper under its shrunk name: wraps one object to hand across the SDK.
package g5;

public class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        a = wrapped;
    }
}
