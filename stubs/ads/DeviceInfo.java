// Stand-in for the ads SDK's device info.
package ads;

import android.os.Build;

public final class DeviceInfo {
    public static int sdkVersion = Build.VERSION.SDK_INT;
}
