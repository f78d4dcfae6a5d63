// Stand-in for Firebase's component container, which factories build from.
package app.components;

public interface ComponentSource {
}
