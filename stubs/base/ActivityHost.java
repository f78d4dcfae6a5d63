// Stand-in for androidx AppCompatActivity under another name (see e.i_2), with its back dispatcher.
package base;

public class ActivityHost extends e.i_2 {
    public final BackDispatcher backDispatcher = new BackDispatcher();

    public final class BackDispatcher {
        // Same as u.b(): the activity's default back handling.
        public void dispatchBack() {
            u.b();
        }
    }
}
