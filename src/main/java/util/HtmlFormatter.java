package util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;

/**
 * Small static helpers shared by the screens and the service: HTML text, two-digit numbers, the
 * contact picker and the notification-access check.
 */
public final class HtmlFormatter {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Pads to at least two digits, so 7 becomes "07" in times and durations; 12 stays "12".
     */
    public static String twoDigits(int number) {
        return number >= 0 && number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Opens the system picker for one phone row. Request code 2 is the branch of onActivityResult
     * that both list screens read.
     */
    public static void pickContact(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * True when a listener of this app is among the enabled notification listeners, a
     * colon-separated list of flattened component names kept in the secure settings.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (enabled == null) return false;
        for (String name : enabled.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(name);
            if (component != null && component.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
