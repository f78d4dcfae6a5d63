// Stand-in for the ads SDK's shrunk request mapper: a turns a built request into what the loader takes.
package i5;

import android.content.Context;

public class fn {
    public static final fn a = new fn();

    public Object a(Context context, mq request) {
        return request;
    }
}
