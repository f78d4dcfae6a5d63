/*
 * Setup screen that holds the user until notification-listener access is granted. It loads three
 * guide images with Glide and attaches the access button listener. onStart rechecks access each
 * time the screen becomes visible, so coming back from system settings with access on opens
 * MainActivity and clears this task.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.brasavel.whatsapp.call.blocker.R;

import app.ui.listeners.AccessButtonClickListener;

import util.HtmlFormatter;

public class NotificationAccessConfigActivity extends AppCompatActivity {

    public static final int defaultFlag = 0;

    public ImageView guideImage;

    /**
     * Empty override, so the back button does nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_access_config);


        guideImage = (ImageView) findViewById(R.id.image);
        View button = findViewById(R.id.btn);

        Glide.with(this)
                .load(R.drawable.config_device)
                .into(guideImage);

        Glide.with(this)
                .load(R.drawable.h_1)
                .into((ImageView) findViewById(R.id.image_1));


        Glide.with(this)
                .load(R.drawable.h_2)
                .into((ImageView) findViewById(R.id.image_2));

        button.setOnClickListener(new AccessButtonClickListener(this, 1));
    }


    @Override
    public void onStart() {
        super.onStart();

        // MainActivity's onResume sends the user here when access is missing. Once access is on,
        // it sends them back, and finishAffinity keeps this screen out of the back stack.
        if (HtmlFormatter.isNotificationListenerEnabled(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        }
    }


}
