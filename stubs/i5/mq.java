// Stand-in for the ads SDK's shrunk built ad request.
package i5;

import java.util.ArrayList;
import java.util.List;

public class mq {
    public final List<String> testDevices;

    public mq(lq builder) {
        testDevices = new ArrayList<>(builder.d);
    }
}
