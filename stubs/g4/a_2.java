// Stand-in for the phone-number hint helper (shrunk name g4.a_2): a region's example mobile number from libphonenumber.
package g4;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class a_2 {
    // The number field takes the digits after the country code, so the hint is the national
    // significant number; null (no hint) when the region has no example.
    public static CharSequence b(Context context, String regionCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber example = util.getExampleNumberForType(regionCode,
                PhoneNumberUtil.PhoneNumberType.MOBILE);
        return example == null ? null : util.getNationalSignificantNumber(example);
    }
}
