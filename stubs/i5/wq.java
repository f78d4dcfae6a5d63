// Stand-in for the ads SDK's shrunk empty ad loader: it loads nothing.
package i5;

public class wq {
}
