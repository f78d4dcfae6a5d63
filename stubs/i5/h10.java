// Stand-in for the ads SDK's shrunk mediation adapter creator; there are no adapters here.
package i5;

public class h10 {
}
