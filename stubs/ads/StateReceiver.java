// Stand-in for the ads SDK's receiver of saved state.
package ads;

import android.os.Bundle;

public interface StateReceiver {
    void applyBundle(Bundle bundle);
}
