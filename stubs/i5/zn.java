// Stand-in for the ads SDK's shrunk ad client.
package i5;

public class zn {
}
