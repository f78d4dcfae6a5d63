// Stand-in for Google Mobile Ads' AdRequest under its shrunk name; a_2 is its Builder.
package c4;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends AdRequest.Builder {
    }
}
