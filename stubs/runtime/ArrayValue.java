// Stand-in for the tag-manager runtime's array value: setting past the end grows it, holes stay null.
package runtime;

import java.util.ArrayList;
import java.util.List;

public class ArrayValue extends Value {
    public final List<Value> items = new ArrayList<>();

    public void set(int index, Value value) {
        while (items.size() <= index) {
            items.add(null);
        }
        items.set(index, value);
    }

    public int length() {
        return items.size();
    }
}
