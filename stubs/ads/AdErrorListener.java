// Stand-in for the ads SDK's listener told about an ad error.
package ads;

public interface AdErrorListener {
    void onAdError(AdError error);
}
