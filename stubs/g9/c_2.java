// Stand-in for libphonenumber's NumberParseException (shrunk name g9.c_2): carries the library's parse failure.
package g9;

import com.google.i18n.phonenumbers.NumberParseException;

public class c_2 extends Exception {
    public c_2(NumberParseException cause) {
        super(cause.getMessage(), cause);
    }
}
