// Stand-in for the ads SDK's error mapper: turns a load failure into an AdError.
package errors;

import ads.AdError;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class ErrorMapper {
    // Codes: 1 invalid request, 2 network error, 0 anything else (internal error).
    public static AdError toAdError(Throwable th, String requestInfo) {
        int code = th instanceof IllegalArgumentException ? 1
                : th instanceof IOException || th instanceof TimeoutException ? 2 : 0;
        return new AdError(code, requestInfo + ": " + th);
    }
}
