// Stand-in for Google Mobile Ads' LoadAdError under another name.
package app.services;

import c4.k_2;

public class AdLoadError extends k_2 {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
