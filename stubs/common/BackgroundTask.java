// Stand-in for the ads SDK's background task base: loadBackground holds the work done off the main thread.
package common;

public abstract class BackgroundTask {
    public abstract void loadBackground();
}
