// Stand-in for Google Mobile Ads' AdSize (a = the adaptive banner size for a width in dp).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    // Banner height in dp when no ad says otherwise.
    public static final int BANNER_HEIGHT = 50;

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}
