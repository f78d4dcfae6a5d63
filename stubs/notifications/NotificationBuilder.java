// Stand-in for androidx NotificationCompat.Builder: builds a framework Notification on the given channel.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    // Carries the fields set on it directly (icon) until build().
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public int color;
    public PendingIntent contentIntent;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.text = text;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        return builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .build();
    }
}
