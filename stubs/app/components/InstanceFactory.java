// Stand-in for Firebase's component factory.
package app.components;

public interface InstanceFactory {
    Object create(ComponentSource source);
}
