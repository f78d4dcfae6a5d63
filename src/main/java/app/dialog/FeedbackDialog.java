/*
 * Shows a title-less, full-width feedback form whose send button hands the dialog to
 * SendFeedbackClickListener and whose dismiss button gets a DismissClickListener. onCreate loads
 * the settings into appState, which the send listener later saves back. The rating field carries
 * the star value into the email body.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;

import app.ui.listeners.DismissClickListener;

import data.Settings2;
import data.SettingsStore;

import java.util.Objects;

public class FeedbackDialog extends Dialog {

    public static final int NO_RATING = 0;

    public Context context;
    public Settings2 appState;

    public TextView sendButton, dismissButton;
    public EditText messageField;

    /**
     * Is -1 from the one-argument constructor, otherwise the value the caller passes; it is
     * printed as the Rate line of the feedback email.
     */
    public int rating;

    public FeedbackDialog(Context context) {
        super(context);
        this.context = context;
        // no rating was given
        this.rating = -1;
    }

    public FeedbackDialog(Context context, int rating) {
        super(context);
        this.context = context;
        this.rating = rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feedback);
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Must run before any send click, since the send listener saves this object back.
        appState = SettingsStore.getInstance(context.getApplicationContext()).load();

        sendButton = findViewById(R.id.send);
        dismissButton = findViewById(R.id.dismiss);
        messageField = findViewById(R.id.message);
        sendButton.setOnClickListener(new SendFeedbackClickListener(this));
        dismissButton.setOnClickListener(new DismissClickListener(this, 1));
    }
}
