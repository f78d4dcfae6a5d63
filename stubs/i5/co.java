// Stand-in for the ads SDK's shrunk flag reader: d.c.a(flag) gives the flag's value.
package i5;

public class co {
    public static final co d = new co();

    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(sr<T> flag) {
            return flag.a;
        }
    }
}
