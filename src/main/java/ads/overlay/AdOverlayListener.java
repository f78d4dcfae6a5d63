package ads.overlay;

/**
 * The overlay's callback. AdOverlayParams carries it across a binder boundary wrapped in a
 * BinderWrapper.
 */
public interface AdOverlayListener {
}
