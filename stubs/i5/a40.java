// Stand-in for the ads SDK's shrunk native-ad listener wrapper: holds the listener a loaded native ad would go to.
package i5;

import p4.b_2;

public class a40 {
    public final b_2.c_2 a;

    public a40(b_2.c_2 listener) {
        a = listener;
    }
}
