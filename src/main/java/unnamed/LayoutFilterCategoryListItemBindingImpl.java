/*
 * Binds the filter category list item layout. setItem and setSelected store a value, set a dirty
 * bit, notify the change and request a rebind. executeBindings then applies only the parts whose
 * bits are set: the item name and the selected state go to categoryName, and on a full rebind the
 * click listener and background shape are set up. A click on the root layout runs the current
 * item's onClick handler.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class LayoutFilterCategoryListItemBindingImpl extends LayoutFilterCategoryListItemBinding implements ClickCallback.Listener {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Dirty bits are 1 for item, 2 for selected and 4 for a full rebind. The constructor's
     * invalidateAll replaces this -1 with 4 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout constraintLayout;
    private final View.OnClickListener mCallback;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState currentItem = this.item;
        java.lang.Boolean currentSelected = this.selected;
        // The mask 5 matches the item bit or the full-rebind bit. For example, flags 4 give 4 & 5
        // = 4, so the text is applied even when only a full rebind was requested.
        long textDirty = 5L & dirtyFlags;
        // A null item yields null text, which clears the view instead of leaving the old name.
        String text = textDirty != 0L && currentItem != null ? currentItem.getName() : null;
        long selectedDirty = 6L & dirtyFlags;
        // A null selected value unboxes to false and binds as not selected.
        boolean safeUnbox = selectedDirty != 0L ? ViewDataBinding.safeUnbox(currentSelected) : false;
        // The listener and shape use no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 4L) != 0L) {
            this.constraintLayout.setOnClickListener(this.mCallback);
            BindingAdapters.setShape(this.categoryName, 0, 0.0d, 0.0d, 0.0d, this.categoryName.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp), this.categoryName.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_25dp), 0.0d, 0.0d, 0.0d, 0.0d, getColorFromResource(this.categoryName, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.categoryName, com.norvitix.mpsdk.R.color.lgy), 0, getColorFromResource(this.categoryName, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.categoryName, com.norvitix.mpsdk.R.color.y), 0, 0);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.categoryName, text);
        }
        if (selectedDirty != 0L) {
            // Runs for the selected bit or the full-rebind bit, through the 6 mask.
            TextViewBindingAdapters.bindSelectedState(this.categoryName, safeUnbox);
        }
    }

    /**
     * The item is read at click time, so the latest setItem value decides the handler. A click
     * with no item or no handler does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState currentItem = this.item;
        if (currentItem != null) {
            Function0<kotlin.Unit> onClick = currentItem.getOnClick();
            if (onClick != null) {
                kotlin.Unit unit = onClick.invoke();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    /**
     * Id 347 routes to setItem and 298 to setSelected. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (347 == variableId) {
            setItem((com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState) variable);
        } else if (298 != variableId) {
            return false;
        } else {
            setSelected((java.lang.Boolean) variable);
        }
        return true;
    }

    @Override
    public void setItem(com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState item) {
        this.item = item;
        // The bit is set under the same lock executeBindings uses to snapshot and clear the flags,
        // so a change made during a bind schedules another pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setSelected(java.lang.Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    public LayoutFilterCategoryListItemBindingImpl(DataBindingComponent component, View view) {
        // Two slots: 0 is the root layout and 1 is the name text view, as the constructor casts
        // them.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutFilterCategoryListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[1]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.categoryName.setTag(null);
        setRootTag(view);
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is needed, because the 5 and 6 masks in executeBindings both include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
