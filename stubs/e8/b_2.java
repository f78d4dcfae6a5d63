// Stand-in for Firebase's event handler under its shrunk name.
package e8;

public interface b_2 {
}
