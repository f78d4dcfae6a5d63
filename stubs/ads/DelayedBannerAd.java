// Stand-in for the ads SDK's delayed banner load: the source whose request failed and the listener told about it.
package ads;

public class DelayedBannerAd {
    public final Source source;
    public final Listener listener;

    public DelayedBannerAd(Source source, Listener listener) {
        this.source = source;
        this.listener = listener;
    }

    public interface Listener {
        void onAdFailed(AdError error);
    }

    public interface Source {
        Request getRequest();
    }

    public static class Request {
        // Names the request (its ad unit) in error messages.
        public final String requestInfo;

        public Request(String requestInfo) {
            this.requestInfo = requestInfo;
        }
    }
}
