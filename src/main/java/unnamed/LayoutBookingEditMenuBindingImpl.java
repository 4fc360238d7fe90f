/*
 * Holds a RecyclerView adapter and puts it on the layout's list whenever it changes. setAdapter
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock,
 * then sets the adapter when bit 0x1 or the full-invalidation bit 0x2 is present. No observable
 * fields are registered, so onFieldChange never asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutBookingEditMenuBindingImpl extends LayoutBookingEditMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The separator and title views are found by id rather than by binding tag, and they go to
        // indices 2 and 3. The list sits at index 1 and the root at 0.
        sViewsWithIds.put(com.norvitix.android.R.id.menu_offer_separate, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_offer_title, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public LayoutBookingEditMenuBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutBookingEditMenuBindingImpl(DataBindingComponent bindings, View root, Object[] bindingViews) {
        // A local field count of 0 means nothing is observed. This is why the list is the only
        // tagged view cleared besides the root.
        super(bindings, root, 0, (RecyclerView) bindingViews[1], (View) bindingViews[2], (TextView) bindingViews[3]);

        this.rootLayout = (ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2, which the only mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id that setAdapter announces. Other ids return false.
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter<?> Adapter = this.adapter;

        // 0x3 covers a changed adapter and full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(Adapter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only stores the view model. No bit is set and no rebind is requested, so no view changes.
     */
    @Override
    public void setViewModel(ReactInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only stores the value, like setViewModel. executeBindings never reads it.
     */
    @Override
    public void setBookingMenuListAdapter(@Nullable Object bookingMenuListAdapter) {
        this.mBookingMenuListAdapter = bookingMenuListAdapter;
    }
}
