// Stand-in for the ads SDK's parcel writer (field headers read back by AdOverlayParamsCreator) and a byte-count formatter.
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class SharedUtils {
    /**
     * A header int holds the id in its low 16 bits and the size in its high 16 bits. A size not known
     * up front is marked 0xFFFF and follows as an int, filled in by finishObjectHeader. Returns where
     * the payload starts.
     */
    public static int beginObjectHeader(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    // A null value is left out, or written as an empty field when writeNull is set.
    public static void writeString(Parcel dest, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) dest.writeInt(id);
            return;
        }
        int start = beginObjectHeader(dest, id);
        dest.writeString(value);
        finishObjectHeader(dest, start);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) dest.writeInt(id);
            return;
        }
        int start = beginObjectHeader(dest, id);
        value.writeToParcel(dest, flags);
        finishObjectHeader(dest, start);
    }

    public static void writeBinder(Parcel dest, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) dest.writeInt(id);
            return;
        }
        int start = beginObjectHeader(dest, id);
        dest.writeStrongBinder(value);
        finishObjectHeader(dest, start);
    }

    // For example 1536 gives "1.5 KB"; below 1024 the count is given in bytes.
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(Locale.US, "%.1f %cB", bytes / (double) (1L << (10 * unit)), "KMGTPE".charAt(unit - 1));
    }
}
