// Stand-in for the ads SDK's factory selected by an int key (no members are used).
package ads;

public class KeyedFactory {
    public final int key;

    public KeyedFactory(int key) {
        this.key = key;
    }
}
