/*
 * Mode 0 opens WhiteListActivity from a ConfigurationActivity. Any other mode completes an
 * UnknownNumberAddActivity. If no region is picked it shows a toast and stays open. Otherwise it
 * joins the phone code and the typed digits, parses them with libphonenumber for that region and
 * formats the number in international style. It then returns the number in the PHONE extra with
 * RESULT_OK and finishes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.UnknownNumberAddActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class ConfigNavClickListener implements View.OnClickListener {
    public final Object owner;

    public final int i;

    public ConfigNavClickListener(final AppCompatActivity a, int mode) {
        this.i = mode;
        this.owner = a;
    }

    @Override
    public void onClick(View v) {
        switch (i) {
            case 0: {
                ConfigurationActivity a = (ConfigurationActivity) owner;
                a.startActivity(new Intent(a, WhiteListActivity.class));
                break;
            } default: {
                UnknownNumberAddActivity a = (UnknownNumberAddActivity) owner;
                // isOk becomes false only when regionCode is null, and in that case the screen
                // stays open.
                boolean isOk = true;

                if (a.regionCode == null) {
                    isOk = false;
                    Toast.makeText(a, R.string.c, Toast.LENGTH_SHORT).show();
                }
                if (isOk) {
                    // The number parsed is "+", phoneCode and the trimmed input, read in regionCode.
                    final String nationalNumber = a.phoneEdit.getText().toString().trim();
                    final Intent result = new Intent();
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    String phone = null;
                    try {
                        // For example, phoneCode 44, input "20 7946 0000" and region GB give
                        // "+4420 7946 0000", which is formatted as "+44 20 7946 0000".
                        phone = phoneUtil.format(phoneUtil.parse("+" + a.phoneCode + nationalNumber.trim(), a.regionCode), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    } catch (NumberParseException ignored) {
                        // a number that cannot be parsed is returned as null
                    }
                    // When parsing fails, the result is still RESULT_OK but the PHONE extra is
                    // null, so the caller has to handle a missing number.
                    result.putExtra("PHONE", phone);
                    a.setResult(Activity.RESULT_OK, result);
                    a.finish();
                } break;
            }
        }

    }
}
