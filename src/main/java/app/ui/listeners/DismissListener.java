package app.ui.listeners;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

import util.AdConsentHelper;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final GraceActivity activity;

    public DismissListener(GraceActivity graceActivity) {
        this.activity = graceActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ComponentActivity componentActivity = this.activity;
        // The ad consent check runs first, then the activity's back handling, every time the dialog is
        // dismissed.
        AdConsentHelper.handleInterstitial(componentActivity);
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
