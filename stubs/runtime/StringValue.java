// Stand-in for the tag-manager runtime's string value.
package runtime;

public class StringValue extends Value {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
