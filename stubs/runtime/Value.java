// Stand-in for the tag-manager runtime's value base: convertEntity and wrapValue build trees of its kinds.
package runtime;

public class Value {
    // The three special values are told apart by identity.
    public static final Value UNDEFINED_VALUE = new Value();
    public static final Value MISSING_VALUE = new Value();
    public static final Value NULL_VALUE = new Value();
}
