package ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what AdOverlayParams.writeToParcel writes: an object header, then fields, each with a
 * header int holding the id in its low 16 bits and the size in its high 16 bits (0xFFFF when an int
 * with the size follows).
 */
public final class AdOverlayParamsCreator implements Parcelable.Creator<AdOverlayParams> {

    @Override
    public AdOverlayParams createFromParcel(Parcel in) {
        // Index i holds the text of field id i, ids 2 to 8.
        String[] texts = new String[9];
        Intent intent = null;
        IBinder callback = null;
        boolean clickable = false;

        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int fieldEnd = readSize(in, header);
            fieldEnd += in.dataPosition();
            int id = header & 0xFFFF;
            if (id >= 2 && id <= 8) {
                texts[id] = in.readString();
            } else if (id == 9) {
                intent = Intent.CREATOR.createFromParcel(in);
            } else if (id == 10) {
                callback = in.readStrongBinder();
            } else if (id == 11) {
                clickable = in.readInt() != 0;
            }
            // A field of another id is skipped by its size.
            in.setDataPosition(fieldEnd);
        }
        return new AdOverlayParams(texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8],
                intent, callback, clickable);
    }

    @Override
    public AdOverlayParams[] newArray(int size) {
        return new AdOverlayParams[size];
    }

    private static int readSize(Parcel in, int header) {
        return (header >>> 16) == 0xFFFF ? in.readInt() : header >>> 16;
    }
}
