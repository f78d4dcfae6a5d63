// Stand-in for the ads SDK's error: a code (0 internal, 1 invalid request, 2 network, 3 no fill) and a message.
package ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
