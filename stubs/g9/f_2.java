// Stand-in for libphonenumber's PhoneMetadata (shrunk name g9.f_2): only the region's country calling code Y.
package g9;

public class f_2 {
    public final int Y;

    public f_2(int countryCode) {
        this.Y = countryCode;
    }
}
