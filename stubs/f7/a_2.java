// Stand-in for Firebase's data-collection-default-change event under its shrunk name.
package f7;

public class a_2 {
}
