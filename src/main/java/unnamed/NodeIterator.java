package unnamed;

import java.util.Iterator;

/** Walks the children of a combo tree node (ComboNode.childIterator). */
public interface NodeIterator<E> extends Iterator<E> {
}
