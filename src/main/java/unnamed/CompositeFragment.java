/*
 * A generic tree node that keeps its children in an ArrayList in insertion order and allows
 * duplicates. Adding, removing, counting and index lookup all go straight to that list.
 * childIterator wraps this node in a ChildNodeIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree node that keeps its children in a list.
 */
public final class CompositeFragment<T> extends ComboNode<T> {

    private final List<ComboNode<T>> children = new ArrayList<>();

    public CompositeFragment(final T content, final ComboNode<T> parent) {

        super(content, parent);
    }


    @Override
    public void add(final ComboNode<T> absDiffTreeObject) {

        this.children.add(absDiffTreeObject);
    }


    /**
     * Appends in the given list's order after any existing children; null entries and repeats are
     * kept.
     */
    public void addChildren(final List<ComboNode<T>> absDiffTreeObjects) {

        this.children.addAll(absDiffTreeObjects);
    }


    @Override
    public void removeChild(final ComboNode<T> difObject) {

        // List.remove matches by equals and drops only the first match; a node that is not a child
        // leaves the list unchanged.
        this.children.remove(difObject);
    }


    @Override
    public int getChildCount() {

        return this.children.size();
    }


    @Override
    public ComboNode<T> getChild(final int i) {

        // Index runs from 0 to getChildCount() - 1; anything else throws
        // IndexOutOfBoundsException.
        return this.children.get(i);
    }


    @Override
    public NodeIterator<ComboNode<T>> childIterator() {

        return new ChildNodeIterator<>(this);
    }

}
