// Stand-in for the region lookups that libphonenumber's PhoneNumberUtil (shrunk name g9.d_2) keeps to itself: hands each on to com.google.i18n.phonenumbers.
package g9;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.logging.Logger;

public class d_2 {
    public static final Logger h = Logger.getLogger(PhoneNumberUtil.class.getName());

    private final PhoneNumberUtil util;

    private d_2(PhoneNumberUtil util) {
        this.util = util;
    }

    // The metadata ships inside the library jar, so the context is not needed to load it.
    public static d_2 b(Context context) {
        return new d_2(PhoneNumberUtil.getInstance());
    }

    // Is this a region the metadata knows?
    public boolean i(String regionCode) {
        return regionCode != null && util.getSupportedRegions().contains(regionCode);
    }

    // Metadata of a region, null when the region is unknown.
    public f_2 e(String regionCode) {
        return i(regionCode) ? new f_2(util.getCountryCodeForRegion(regionCode)) : null;
    }
}
