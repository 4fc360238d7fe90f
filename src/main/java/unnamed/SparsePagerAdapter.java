/*
 * Pager adapter base that tracks pages in a SparseArray by position along with a current item;
 * setPrimaryItem replaces currentItem with a fresh createItem result each time the pager calls it.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SparsePagerAdapter<T> extends PagerAdapter {
    protected T currentItem;
    protected SparseArray<T> items = new SparseArray<>();

    public abstract T createItem(ViewGroup viewGroup, int i);

    public abstract T newItem(ViewGroup viewGroup, int i);

    public boolean isInstantiated(int position) {
        return this.items.get(position) != null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.currentItem = createItem(container, position);
    }
}
