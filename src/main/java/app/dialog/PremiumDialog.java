/*
 * Shows a title-less, full-width dialog on a transparent window background, with a single button
 * wired to PremiumClickListener. onCreate loads settings but keeps no reference to the result.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;

import app.ui.listeners.PremiumClickListener;

import data.SettingsStore;

import java.util.Objects;

public class PremiumDialog extends Dialog {

    public Context context;

    public PremiumDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_get_premium);
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the layout's own drawing shows instead of the default window
        // background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SettingsStore.getInstance(context.getApplicationContext()).load();

        TextView proceedButton = findViewById(R.id.btn);
        proceedButton.setOnClickListener(new PremiumClickListener(this, 1));
    }
}
