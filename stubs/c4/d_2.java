// Stand-in for Google Mobile Ads' AdLoader under its shrunk name, as the SDK builds it: a = request mapper, b = context, c = the loader.
package c4;

import android.content.Context;

import i5.fn;
import i5.vq;

public class d_2 {
    public final fn a;
    public final Context b;
    public final vq c;

    public d_2(Context context, vq loader, fn mapper) {
        a = mapper;
        b = context;
        c = loader;
    }
}
