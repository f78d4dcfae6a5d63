// Stand-in for the tag-manager runtime's boolean value (null when the entity had no boolean).
package runtime;

public class BooleanValue extends Value {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
