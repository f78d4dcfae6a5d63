// Stand-in for the ads SDK's hook that releases a resource.
package ads;

public interface ResourceReleaser {
    void releaseResource(Object obj);
}
