// Stand-in for Firebase's Provider.
package app.inject;

public interface ValueProvider {
    Object get();
}
