/*
 * Shows a battery help screen: a header image and three illustrations are loaded through Glide,
 * and a button is handled by BatHelpClickListener. Each time the screen comes to the foreground,
 * it checks whether the app is exempt from battery optimizations. Once the app is exempt, it opens
 * MainActivity and closes this task's activities.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brasavel.whatsapp.call.blocker.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.BatHelpClickListener;

public class BatHelpActivity extends AppCompatActivity {

    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bat_help);

        ImageView header = findViewById(R.id.image);
        View btn = findViewById(R.id.btn);

        Glide.with(BatHelpActivity.this).load(R.drawable.robot_android).into(header);

        Glide.with(BatHelpActivity.this).load(R.drawable.bat_1).into(  (ImageView) findViewById(R.id.image_1));
        Glide.with(BatHelpActivity.this).load(R.drawable.bat_2).into(  (ImageView) findViewById(R.id.image_2));
        Glide.with(BatHelpActivity.this).load(R.drawable.bat_3).into(  (ImageView) findViewById(R.id.image_3));

        btn.setOnClickListener(new BatHelpClickListener(this,ZERO));

    }
    @Override
    public void onStart() {
        super.onStart();

        String packageName = getPackageName();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean ignoringOptim = pm.isIgnoringBatteryOptimizations(packageName);
        // onStart runs on first display and on every return to this screen, so the exemption is
        // checked again each time the user comes back.
        if (ignoringOptim) {
            // ignoring okay
            Intent toMain = new Intent(BatHelpActivity.this, MainActivity.class);
            startActivity(toMain);
            // finishAffinity closes this activity and the ones below it in the task, so back from
            // MainActivity does not return here.
            finishAffinity();
        }
    }
}
