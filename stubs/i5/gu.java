// Stand-in for the ads SDK's shrunk native ad options parcel; nothing reads the options here.
package i5;

public class gu {
    public gu(int version, boolean returnUrlsForImages, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
