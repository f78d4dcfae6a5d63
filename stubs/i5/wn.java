// Stand-in for the ads SDK's shrunk loader-builder factory: d makes the native ad loader builder for the ad unit.
package i5;

import android.content.Context;

public class wn {
    public final String adUnitId;

    public wn(zn client, Context context, String adUnitId, h10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new so(adUnitId);
    }
}
