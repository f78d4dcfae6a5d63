// Stand-in for the tag-manager runtime's number value (null when the entity had no number).
package runtime;

public class NumberValue extends Value {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
