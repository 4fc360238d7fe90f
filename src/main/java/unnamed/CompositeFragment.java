package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree node that keeps its children in a list.
 */
public final class CompositeFragment<T> extends TreeNode<T> {

    /**
     * Keeps children in insertion order and allows duplicates.
     */
    private final List<TreeNode<T>> children = new ArrayList<>();

    public CompositeFragment(final T content, final TreeNode<T> parent) {

        super(content, parent);
    }


    /**
     * Does not set the child's parent. The child must be built with this node as its parent.
     */
    @Override
    public void addChild(final TreeNode<T> absDiffTreeObject) {

        this.children.add(absDiffTreeObject);
    }


    public void addChildren(final List<TreeNode<T>> absDiffTreeObjects) {

        this.children.addAll(absDiffTreeObjects);
    }


    /**
     * Removes only the first equal child, and a child that is absent is ignored.
     */
    @Override
    public void removeChild(final TreeNode<T> difObject) {

        this.children.remove(difObject);
    }


    @Override
    public int getChildCount() {

        return this.children.size();
    }


    /**
     * An index outside 0 to count-1 throws IndexOutOfBoundsException.
     */
    @Override
    public TreeNode<T> getChild(final int i) {

        return this.children.get(i);
    }


    @Override
    public TreeNodeIterator<TreeNode<T>> iterator() {

        return new ChildNodeIterator<>(this);
    }

}
