// Stand-in for the ads SDK's flag registry (also named runtime.FeatureConfig): supplies the flags and their values.
package flags;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public FlagRegistry get() {
        return this;
    }

    public Object getValue() {
        return ConfigFlags.longFlag.value;
    }
}
