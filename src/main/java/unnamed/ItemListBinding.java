/*
 * Binds a single RecyclerView from the item_list layout to an ItemListAdapter held as a binding
 * variable. setAdapter and invalidateAll set bits in dirtyFlags under a lock and request a rebind;
 * executeBindings later takes and clears those bits and, if any is set, pushes the current adapter
 * into the RecyclerView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemListBinding extends ItemListBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;
    // bit 0: adapter changed, bit 1: full rebind
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdIndex = null;
    }

    public ItemListBinding(final DataBindingComponent dataBindingComponent, final View root) {
        // mapBindings collects the one tagged view into a one-slot array; with no included layouts
        // and no id index, slot 0 is the RecyclerView.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, ItemListBinding.includedLayouts, ItemListBinding.viewIdIndex));
    }

    private ItemListBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (RecyclerView) array[0]);
        // Clears the tag the layout placed on the view for mapBindings, now that its reference is
        // held.
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so the first executeBindings sets the adapter, a null one if
        // setAdapter is never called.
        this.invalidateAll();
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListBinding bind(View view) {
        return (ItemListBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.norvitix.android.R.layout.item_list);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 2 is accepted and routed to setAdapter; any other id returns false so
        // the caller knows it was ignored.
        if (2 == n) {
            this.setAdapter((ItemListAdapter) o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setAdapter(final ItemListAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock before binding, so a setAdapter that
            // lands during the pass sets fresh bits for the next pass rather than being lost.
            this.dirtyFlags = 0L;
        }
        final ItemListAdapter adapter = this.adapter;
        // After invalidateAll the flags are 2, and 2 & 3 is nonzero, so the adapter is set; after
        // setAdapter alone bit 0 gives the same result.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The constructor passes zero observed local fields, so no field change can arrive and
        // there is nothing to rebind.
        return false;
    }
}
