// Stand-in for androidx.core.app.NotificationCompat: its Builder builds a framework Notification on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationCompat {
    public static final int PRIORITY_LOW = -1;

    public static class Builder {
        public final Context mContext;
        public final String mChannelId;
        // Carries the fields set on it directly (icon) until build().
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public int mColor;
        public PendingIntent mContentIntent;
        public int mPriority;

        public Builder(Context context, String channelId) {
            mContext = context;
            mChannelId = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            mContentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mContentText = text;
            return this;
        }

        /**
         * Only the title, text, small icon, colour, content intent and priority reach the
         * notification. Other fields of mNotification, which the real builder copies, are dropped.
         */
        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(mContext, mChannelId) : new Notification.Builder(mContext);
            return builder.setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setSmallIcon(mNotification.icon)
                    .setColor(mColor)
                    .setContentIntent(mContentIntent)
                    .setPriority(mPriority)
                    .build();
        }
    }
}
