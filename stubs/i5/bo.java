// Stand-in for the ads SDK's shrunk client registry: f.b is the ad client.
package i5;

public class bo {
    public static final bo f = new bo();

    public final zn b = new zn();
}
