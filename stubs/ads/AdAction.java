// Stand-in for the ads SDK's deferred action, run once its ad has loaded.
package ads;

public interface AdAction {
    void perform();
}
