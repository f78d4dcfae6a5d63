// Stand-in for the ads SDK's shrunk config flag: a = its value.
package i5;

public class sr<T> {
    public final T a;

    public sr(T value) {
        a = value;
    }
}
