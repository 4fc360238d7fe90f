package unnamed;

import java.util.NoSuchElementException;

/** Walks a node's children in order, by index, as they stand at each step. */
public class ChildNodeIterator<T> implements NodeIterator<ComboNode<T>> {
    private final ComboNode<T> node;
    private int index;

    public ChildNodeIterator(ComboNode<T> node) {
        this.node = node;
    }

    @Override
    public boolean hasNext() {
        return index < node.getChildCount();
    }

    @Override
    public ComboNode<T> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return node.getChild(index++);
    }
}
