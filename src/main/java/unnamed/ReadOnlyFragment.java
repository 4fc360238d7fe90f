/*
 * ComboNode subclass that passes its validator and parent to ComboNode but rejects each child
 * operation it overrides. Adding, removing, counting, indexing and iterating children all throw
 * UnsupportedOperationException.
 */
package unnamed;

public final class ReadOnlyFragment<T> extends ComboNode<T> {

    public ReadOnlyFragment(T validator, ComboNode<T> parent) {
        super(validator, parent);
    }

    @Override
    public void add(ComboNode<T> item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeChild(ComboNode<T> o) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws rather than returning zero, so code that walks a tree cannot treat this node as an
     * empty parent.
     */
    @Override
    public int getChildCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ComboNode<T> getChild(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NodeIterator<ComboNode<T>> childIterator() {
        throw new UnsupportedOperationException();
    }
}
