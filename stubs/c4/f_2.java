// Stand-in for Google Mobile Ads' AdSize under its shrunk name (a = the adaptive banner size for a width in dp).
package c4;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class f_2 extends AdSize {
    public f_2(int width, int height) {
        super(width, height);
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width, BANNER_HEIGHT);
    }
}
