// Stand-in for the tag-manager runtime's named call value with its argument values.
package runtime;

import java.util.List;

public class CallValue extends Value {
    public final String name;
    public final List<Value> args;

    public CallValue(String name, List<Value> args) {
        this.name = name;
        this.args = args;
    }
}
