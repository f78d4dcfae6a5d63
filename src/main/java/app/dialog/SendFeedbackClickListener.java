/*
 * Builds a feedback email from the dialog's message plus device, memory, OS, app and locale
 * details, and opens an email chooser for it. An empty message does nothing. Otherwise the
 * settings loaded by the dialog are saved and the dialog is dismissed, whether or not an email app
 * was found.
 */
package app.dialog;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.brasavel.whatsapp.call.blocker.R;

import data.SettingsStore;

import ads.SharedUtils;

import java.util.Locale;

public final class SendFeedbackClickListener implements View.OnClickListener {

    public final FeedbackDialog dialog;

    public SendFeedbackClickListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String message = dialog.messageField.getText().toString();
        if (!message.isEmpty()) {
            StringBuilder messageBuilder = new StringBuilder()
                    .append(message)
                    .append("\n\n");

            ActivityManager activityManager = (ActivityManager) dialog.context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // Without the service, mi keeps its default fields, so the RAM line is formatted from
            // those.
            if (activityManager != null) {
                activityManager.getMemoryInfo(mi);
            }

            String extraData = messageBuilder.append("[Info]")
                    .append("\n Rate: ").append(dialog.rating)
                    .append("\n Device: ").append(Build.DEVICE).append(" (").append(Build.MODEL).append(")")
                    .append("\n OS API Level: ").append(Build.VERSION.SDK_INT)
                    .append("\n OS Version: ").append(System.getProperty("os.version")).append(" (").append(Build.VERSION.INCREMENTAL).append(")")
                    .append("\n RAM : ").append(SharedUtils.formatBytes(mi.availMem)).append("/").append(SharedUtils.formatBytes(mi.totalMem))
                    .append("\n App Version: 9 (1.2.B)")
                    .append("\n Locale: ").append(Locale.getDefault().toString())
                    .toString();

            // The SENDTO mailto intent serves only as a selector, limiting chooser targets to
            // email apps while the SEND intent carries recipient, subject and body.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            String aEmailList[] = {"support@feedback.example"};

            emailIntent.putExtra(Intent.EXTRA_EMAIL, aEmailList);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback [W]");
            emailIntent.putExtra(Intent.EXTRA_TEXT, extraData);

            emailIntent.setSelector(intent);
            try {
                dialog.context.startActivity(Intent.createChooser(emailIntent, dialog.context.getString(R.string.feedback)));
            } catch (Exception e) {
                Toast.makeText(dialog.context, R.string.any_email_app, Toast.LENGTH_SHORT).show();
            }

            // Writes back the settings object that FeedbackDialog.onCreate loaded.
            SettingsStore.getInstance(dialog.context.getApplicationContext()).save(dialog.appState);
            dialog.dismiss();
        }
    }
}
