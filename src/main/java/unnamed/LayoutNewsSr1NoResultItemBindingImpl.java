/*
 * Fills a no-result row, a root ConstraintLayout with an icon and two text views, from a
 * NewsSr1UiState.NoResultItem. setItem stores the item, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the lock.
 * When either bit is set, it loads the icon resource and sets the title and subtitle, or clears
 * all three when the item is null. setViewState only stores its value and plays no part in
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Row binding that shows the icon, title and subtitle of an NewsSr1UiState.NoResultItem.
 */
public class LayoutNewsSr1NoResultItemBindingImpl extends LayoutNewsSr1NoResultItemBinding {
    private static final SparseIntArray viewIds = null;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * 0x1 marks a new item and 0x2 a full rebind; guarded by this object's lock.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public LayoutNewsSr1NoResultItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four views are mapped; both lookup tables are null, so there are no includes or id-only
        // views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIds));
    }

    private LayoutNewsSr1NoResultItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root layout kept here; slots 1 to 3 are the icon and text views handed to
        // the superclass.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.ivIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, but 0x2 alone still passes the 0x3 test in
            // executeBindings, so the item views are rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 347 is accepted; other ids return false without touching the item.
        if (347 != variableId) {
            return false;
        }
        setItem((NewsSr1UiState.NoResultItem) variable);
        return true;
    }

    @Override // unnamed.SeparatorState
    public void setItem(NewsSr1UiState.NoResultItem item) {
        // Written before the dirty bit, so the pass triggered by requestRebind sees this item.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String title;
        String subtitle;
        int iconRes;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsSr1UiState.NoResultItem item = this.item;
        // Nonzero when setItem or invalidateAll ran since the last pass. For example,
        // invalidateAll alone gives 0x2 & 3 = 2, so the views are rebound from the current item.
        long itemChanged = dirtyFlags & 3;
        // A null item falls through to icon 0 and null texts, which blanks the row.
        if (itemChanged == 0 || item == null) {
            iconRes = 0;
            title = null;
            subtitle = null;
        } else {
            title = item.getTitle();
            iconRes = item.getIcon();
            subtitle = item.getSubTitle();
        }
        if (itemChanged != 0) {
            // Here the icon is the int returned by getIcon, not a URL string.
            ImageBindingAdapter.loadImage(this.ivIcon, iconRes, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvMessage, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewState(NewsSr1UiState.NoResultItem viewState) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mViewState.
        this.mViewState = viewState;
    }
}
