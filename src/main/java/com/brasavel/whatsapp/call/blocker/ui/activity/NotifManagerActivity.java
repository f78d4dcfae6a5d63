/*
 * A notification target that reads the "type", "ref" and "url" extras, then finishes itself once
 * it has acted on them. Type 0 with a non-empty url opens that url with ACTION_VIEW. Type 1 opens
 * GetPremiumActivity, and any other type opens MainActivity. Missing extras or non-digit values
 * end it without opening anything.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

public class NotifManagerActivity extends AppCompatActivity {
    public long type;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        Bundle b = i.getExtras();


        if (b != null) {

            String type = b.getString("type", "");
            String ref = b.getString("ref", "");
            url = b.getString("url", "");

            // Both type and ref must be digit strings before parsing. Emptiness is checked
            // separately on the next step.
            if (!TextUtils.isDigitsOnly(type) || !TextUtils.isDigitsOnly(ref)) {
                finish();
                return;
            }

            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(ref)) {
                this.type = Long.valueOf(type);
                long ref_id = Long.valueOf(ref);

                // Type 0 without a url falls through to the else branch and opens MainActivity.
                if (this.type == 0L && !TextUtils.isEmpty(url)) {
                    // A url that fails to parse or launch is only printed, and the activity still
                    // finishes.
                    try {
                        Uri webpage = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    Class cls = MainActivity.class;
                    if (this.type == 1L) cls = GetPremiumActivity.class;

                    startActivity(new Intent(this, cls));
                }
            } else {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        finish();
        return;
    }
}
