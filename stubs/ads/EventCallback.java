// Stand-in for the ads SDK's event callback: handed the object an event concerns.
package ads;

public interface EventCallback {
    void onLoaded(Object o);

    void onImpression(Object o);
}
