/*
 * Presents five rating stars that start scaled to zero and bounce into view one by one, 200 ms
 * apart, from 700 ms to 1500 ms after onCreate. Clicking a star enlarges it to 1.4, resets the
 * previous pick and enables the dismiss button. It then shows one message for stars four or five
 * and another for the rest. Each star, the dismiss button and the dismiss event get their own
 * listener objects, each given this dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.GroupAddClickListener;
import app.ui.listeners.InfoClickListener;
import app.ui.listeners.RatingClickListener;

import data.Settings2;
import data.SettingsStore;

import java.util.Objects;

public class RatingDialog extends Dialog {

    public Activity activity;

    public Settings2 appState;

    /**
     * The last clicked star, null until the first click; selectStar restores its scale before
     * switching.
     */
    public View selectedStar;
    public View star1, star2, star3, star4, star5;

    public TextView messageView, dismissButton;

    public boolean animate;

    public RatingDialog(Activity activity, boolean animate) {
        super(activity);
        this.activity = activity;
        this.animate = animate;
    }

    /**
     * Animates from the current scale to 1 over 800 ms with a bounce; because the stars start at
     * 0, they grow into view.
     */
    public final void animateStar(View star) {
        star.animate().setDuration(800).
                scaleY(1).scaleX(1).setInterpolator(new BounceInterpolator()).start();
    }

    /**
     * Example: picking star2 after star4 sets star4 back to 1, sets star2 to 1.4 and shows the
     * lower-rating message.
     */
    public final void selectStar(View star) {
        if (selectedStar != null) {
            selectedStar.setScaleX(1);
            selectedStar.setScaleY(1);
        }

        selectedStar = star;

        selectedStar.setScaleX(1.4f);
        selectedStar.setScaleY(1.4f);

        // Enabled only from here, so its state before the first pick comes from the layout.
        dismissButton.setEnabled(true);
        messageView.setText(selectedStar == star5 || selectedStar == star4 ? R.string.ae : R.string.ac);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        appState = SettingsStore.getInstance(activity.getApplicationContext()).load();

        messageView = findViewById(R.id.message);
        dismissButton = findViewById(R.id.dismiss);

        star1 = findViewById(R.id.e1);
        star2 = findViewById(R.id.e2);
        star3 = findViewById(R.id.e3);
        star4 = findViewById(R.id.e4);
        star5 = findViewById(R.id.e5);

        // Zero scale hides every star until its delayed animation grows it back to 1.
        star1.setScaleX(0);
        star1.setScaleY(0);
        star2.setScaleX(0);
        star2.setScaleY(0);
        star3.setScaleX(0);
        star3.setScaleY(0);
        star4.setScaleX(0);
        star4.setScaleY(0);
        star5.setScaleX(0);
        star5.setScaleY(0);

        star1.setOnClickListener(new GroupAddClickListener(this, 1));
        star2.setOnClickListener(new ActionClickListener(this, 2));
        star3.setOnClickListener(new ActionClickListener2(this, 1));
        star4.setOnClickListener(new RatingStarClickListener(this));
        star5.setOnClickListener(new RatingClickListener(this, 3));

        // Each Handler uses the creating thread's looper; the 200 ms steps stagger the five
        // bounces.
        new Handler().postDelayed(new AnimateFirstStarRunnable(this), 700);
        new Handler().postDelayed(new AnimateSecondStarRunnable(this), 900);
        new Handler().postDelayed(new AnimateThirdStarRunnable(this), 1100);
        new Handler().postDelayed(new AnimateFourthStarRunnable(this), 1300);
        new Handler().postDelayed(new AnimateFifthStarRunnable(this), 1500);

        dismissButton.setOnClickListener(new InfoClickListener(this, 1));
        setOnDismissListener(new DialogDismissListener(this, 1));
    }
}
