package util;

import com.brasavel.whatsapp.call.blocker.model.MyContact;

import java.util.List;

/**
 * Lists hold each name once: callers remove the entry found here before adding the new one.
 */
public final class ContactUtils {

    /**
     * Index of the first contact with exactly this name, or -1 when there is none.
     */
    public static int indexOfName(String name, List<MyContact> contacts) {
        for (int i = 0; i < contacts.size(); i++) {
            String other = contacts.get(i).getName();
            if (other != null && other.equals(name)) return i;
        }
        return -1;
    }
}
