package unnamed;

/**
 * Node with no usable children. Every child operation throws, so tree walks must stop before
 * calling into it.
 */
public final class ReadOnlyFragment<T> extends TreeNode<T> {

    public ReadOnlyFragment(T validator, TreeNode<T> parent) {
        super(validator, parent);
    }

    @Override
    public void addChild(TreeNode<T> item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeChild(TreeNode<T> o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getChildCount() {
        // Even this read throws instead of returning zero, so code that counts children fails
        // here.
        throw new UnsupportedOperationException();
    }

    @Override
    public TreeNode<T> getChildAt(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NodeCollection<TreeNode<T>> children() {
        throw new UnsupportedOperationException();
    }
}
