// Stand-in for the ads SDK's generic builder that InstanceFactory hands out (no members are used).
package factory;

public class GenericInstance<T> {
}
