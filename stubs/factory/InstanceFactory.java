// Stand-in for the ads SDK's factory hook: makes a new instance for its caller.
package factory;

public interface InstanceFactory {
    Object createBuilder();
}
