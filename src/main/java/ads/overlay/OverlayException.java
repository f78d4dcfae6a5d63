package ads.overlay;

/**
 * Thrown when an overlay cannot be set up, such as when its WebView has no parent to detach from.
 */
public final class OverlayException extends Exception {

    public OverlayException(String message) {
        super(message);
    }
}
