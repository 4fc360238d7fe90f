/*
 * Flattens a tree of AlbumFragment nodes into a list of its leaves when the collector is
 * constructed. The walk is depth-first and keeps child order. The collector then hands the leaves
 * out one at a time through hasNext and next or nextLeaf, which share and advance one index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FragmentLeafCollector<T> implements DiskTrimmableRegistry {

    private final List<AlbumFragment<T>> leaves = new ArrayList<>();
    private int index;

    @Override
    public Object next() {
        return nextLeaf();
    }

    public FragmentLeafCollector(AlbumFragment<T> bos) {
        collectLeaves(bos);
    }

    // Nodes that do not support child access are treated as leaves.
    private void collectLeaves(AlbumFragment<T> bos) {
        int n = 0;
        try {
            n = bos.getChildCount();
        } catch (UnsupportedOperationException e) {
            leaves.add(bos);
        }
        // A node that reports zero children without throwing is neither added as a leaf nor
        // descended into.
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                AlbumFragment<T> fragment = bos.getChild(i);
                collectLeaves(fragment);
            }
        }
    }

    @Override
    public boolean hasNext() {
        return index >= 0 && index < leaves.size();
    }

    public AlbumFragment<T> nextLeaf() {
        // Reading past the last leaf makes ArrayList throw IndexOutOfBoundsException, so callers
        // check hasNext first.
        return leaves.get(index++);
    }
}
