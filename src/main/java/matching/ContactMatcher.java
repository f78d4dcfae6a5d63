package matching;

import android.util.Patterns;

import com.brasavel.whatsapp.call.blocker.model.MyContact;

import java.util.List;

/**
 * Tells whether a call notification's title stands for one of the stored contacts.
 */
public final class ContactMatcher {

    /**
     * The title is a saved contact's name, or an unknown caller's number. A number matches when
     * its digits end with the stored phone's digits, so "+1 555-123-4567" matches "555 123 4567"
     * saved without the country code.
     */
    public static boolean contains(String title, List<MyContact> contacts) {
        if (title == null) return false;
        String name = title.trim();
        // Digits are compared only for a number title, so a name such as "Bob 2" never matches a
        // phone ending in 2.
        String titleDigits = Patterns.PHONE.matcher(name).matches() ? digits(name) : "";
        for (MyContact contact : contacts) {
            if (contact.getName() != null && contact.getName().trim().equalsIgnoreCase(name)) return true;
            if (!titleDigits.isEmpty() && contact.getPhone() != null) {
                String phoneDigits = digits(contact.getPhone());
                if (!phoneDigits.isEmpty() && titleDigits.endsWith(phoneDigits)) return true;
            }
        }
        return false;
    }

    static String digits(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) out.append(text.charAt(i));
        }
        return out.toString();
    }
}
