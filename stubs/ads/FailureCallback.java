// Stand-in for the ads SDK's future callback, failure side.
package ads;

public interface FailureCallback {
    void onFailure(Throwable th);
}
