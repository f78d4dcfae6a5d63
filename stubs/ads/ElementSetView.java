// Stand-in for a multiset-like collection (as Guava's Multiset): its distinct elements as a set.
package ads;

import java.util.Collection;
import java.util.Set;

public interface ElementSetView<E> extends Collection<E> {
    Set<E> elementSet();
}
