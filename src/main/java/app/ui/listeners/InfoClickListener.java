/*
 * Handles two clicks by kind: kind 0 opens a fixed web page in a viewer, and any other kind
 * submits a RatingDialog. A submission with a star chosen sends four or five stars to the app's
 * store listing and lower ratings to a FeedbackDialog. It then marks the app as rated, saves the
 * settings and closes the dialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import data.SettingsStore;
import app.dialog.FeedbackDialog;
import app.dialog.RatingDialog;
import com.brasavel.whatsapp.call.blocker.ui.activity.InfoActivity;

public final class InfoClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public InfoClickListener(Object target, int kind) {
        this.kind = kind;
        this.activity = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // If starting the viewer fails, for example because no app handles the intent, the
                // exception is only printed and nothing visible happens.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/wacb-privacy-policy"));
                    ((InfoActivity) this.activity).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                RatingDialog dialog = (RatingDialog) this.activity;
                // With no star chosen, the click is ignored and the dialog stays open.
                if (dialog.selectedStar != null) {
                    dialog.animate = false;
                    if (dialog.selectedStar == dialog.star5 || dialog.selectedStar == dialog.star4) {
                        String packageName = dialog.activity.getPackageName();

                        // The market: scheme is tried first. If starting it throws, the same
                        // package is opened through the web store address instead.
                        try {
                            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        } catch (Exception e) {
                            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    } else {
                        // stars stays -1 if the selected view matches none of the five star views.
                        // For example, star2 gives 2.
                        int stars = -1;

                        if(dialog.selectedStar != null) {
                            if (dialog.selectedStar == dialog.star1) {
                                stars = 1;
                            } else if (dialog.selectedStar == dialog.star2) {
                                stars = 2;
                            } else if (dialog.selectedStar == dialog.star3) {
                                stars = 3;
                            } else if (dialog.selectedStar == dialog.star4) {
                                stars = 4;
                            } else if (dialog.selectedStar == dialog.star5) {
                                stars = 5;
                            }
                        }

                        new FeedbackDialog(dialog.getContext(), stars).show();
                    }

                    // The rated flag is set and saved on both paths, so one submission is enough.
                    dialog.appState.rated = true;

                    // Save to disk
                    SettingsStore.getInstance(dialog.activity.getApplicationContext()).save(dialog.appState);
                    dialog.dismiss();
                }
                return;
        }

    }
}
