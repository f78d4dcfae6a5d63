// Stand-in for the ads SDK's shrunk initialization status of a settings manager.
package i5;

public class m7_2 {
    public final pq settings;
    public final int state;

    public m7_2(pq settings, int state) {
        this.settings = settings;
        this.state = state;
    }
}
