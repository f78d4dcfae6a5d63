// Stand-in for the ads SDK's shrunk ad request builder: d holds the test device ids.
package i5;

import java.util.ArrayList;
import java.util.List;

public class lq {
    public final List<String> d = new ArrayList<>();
}
