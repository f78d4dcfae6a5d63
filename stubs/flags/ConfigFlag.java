// Stand-in for the ads SDK's typed config flag (also named config.ConfigFlag): a name and its current value.
package flags;

public class ConfigFlag<T> {
    public final String name;
    public T value;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }
}
