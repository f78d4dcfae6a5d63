// Stand-in for the ads SDK's visibility listener.
package ads;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
