package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates the leaves under a node in pre-order (as emenu's LeafIterator): a leaf is a node whose
 * getChildCount throws UnsupportedOperationException (ReadOnlyFragment).
 */
public class ChildNodeIterator<T> implements NodeIterator<ComboNode<T>> {
    private final List<ComboNode<T>> leaves = new ArrayList<>();
    private int index;

    public ChildNodeIterator(ComboNode<T> node) {
        collect(node);
    }

    private void collect(ComboNode<T> node) {
        int count;
        try {
            count = node.getChildCount();
        } catch (UnsupportedOperationException e) {
            leaves.add(node);
            return;
        }
        for (int i = 0; i < count; i++) {
            collect(node.getChild(i));
        }
    }

    @Override
    public boolean hasNext() {
        return index < leaves.size();
    }

    @Override
    public ComboNode<T> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return leaves.get(index++);
    }
}
