// Stand-in for the ads SDK's flag definitions (also named config.ConfigFlags).
package flags;

public final class ConfigFlags {
    public static final ConfigFlag<Long> longFlag = new ConfigFlag<>("longFlag", 0L);
}
