// Stand-in for the multi-contact picker's result item (also named d9.b_2): a contact the picker hands back under "extra_result_selection".
package picker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PickedContact implements Parcelable {
    public String id;
    public String name;
    public Uri photoUri;
    public List<Phone> phones = new ArrayList<>();

    public static class Phone {
        public String number;

        public Phone(String number) {
            this.number = number;
        }
    }

    public PickedContact() {
    }

    protected PickedContact(Parcel in) {
        id = in.readString();
        name = in.readString();
        String photo = in.readString();
        photoUri = photo == null ? null : Uri.parse(photo);
        int count = in.readInt();
        for (int k = 0; k < count; k++)
            phones.add(new Phone(in.readString()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(photoUri == null ? null : photoUri.toString());
        dest.writeInt(phones.size());
        for (Phone phone : phones)
            dest.writeString(phone.number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickedContact> CREATOR = new Creator<PickedContact>() {
        @Override
        public PickedContact createFromParcel(Parcel in) {
            return new PickedContact(in);
        }

        @Override
        public PickedContact[] newArray(int size) {
            return new PickedContact[size];
        }
    };
}
