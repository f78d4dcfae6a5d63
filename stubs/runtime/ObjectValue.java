// Stand-in for the tag-manager runtime's object value: named member values in insertion order.
package runtime;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectValue extends Value {
    public final Map<String, Value> members = new LinkedHashMap<>();

    public void put(String key, Value value) {
        members.put(key, value);
    }
}
