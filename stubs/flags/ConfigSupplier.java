// Stand-in for the ads SDK's config supplier hook (also named config.ValueSupplier).
package flags;

public interface ConfigSupplier {
    Object getConfigValue();
}
