package unnamed;

/**
 * A node of the combo tree EMenuItemDetailFragment builds (a data-less root, one node per combo set,
 * one leaf per combo item): its data, the reassignable parent link of TreeNode, and the child
 * operations each kind of node implements (CompositeFragment keeps children, ReadOnlyFragment refuses
 * them).
 */
public abstract class ComboNode<T> implements TreeNode {
    private final T data;
    private ComboNode<T> parent;

    protected ComboNode(T data, ComboNode<T> parent) {
        this.data = data;
        this.parent = parent;
    }

    public T getData() {
        return data;
    }

    @Override
    public ComboNode<T> getParent() {
        return parent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setParent(TreeNode parent) {
        this.parent = (ComboNode<T>) parent;
    }

    public abstract void add(ComboNode<T> child);

    public abstract void removeChild(ComboNode<T> child);

    public abstract int getChildCount();

    public abstract ComboNode<T> getChild(int index);

    public abstract NodeIterator<ComboNode<T>> childIterator();
}
