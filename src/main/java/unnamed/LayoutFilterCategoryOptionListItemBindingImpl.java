/*
 * Binds a single text view to a category option: the ui state's name becomes its text, a Boolean
 * drives its selected look, and a click runs the ui state's onClick. Each setter ORs in a dirty
 * bit, 1 for the ui state and 2 for selected, and requests a rebind. executeBindings reads and
 * clears the bits under the lock and writes only the parts whose bits are set. Bit 4, set by
 * invalidateAll, attaches the click listener and builds the background shape. It also refreshes
 * the text and the selection, because both of their masks include it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState;

import kotlin.jvm.functions.Function0;

/**
 * Used internally to construct the views needed to use data binding.
 */
public class LayoutFilterCategoryOptionListItemBindingImpl extends LayoutFilterCategoryOptionListItemBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatTextView mboundView0;
    private final View.OnClickListener mcallback1;
    /**
     * Starts with every bit set, so hasPendingBindings is true at once; the constructor's
     * invalidateAll then replaces it with 4, the full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public LayoutFilterCategoryOptionListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot, with no includes and no id map, so the array holds only the root text
        // view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutFilterCategoryOptionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once with id 1. It forwards clicks to onItemClick and is attached to the view
        // only during a full rebind.
        this.mcallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 4 alone is enough: both masks used in
            // executeBindings include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 347 routes to setUiState and 298 to setSelected. Any other id is rejected with false.
        if (347 == variableId) {
            setUiState((FilterCategoryOptionListItemUiState) variable);
            return true;
        } else if (298 != variableId) {
            return false;
        } else {
            setSelected((java.lang.Boolean) variable);
            return true;
        }
    }

    @Override
    public void setUiState(FilterCategoryOptionListItemUiState item) {
        this.mUiState = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            this.mDirtyFlags = 0L;
        }
        FilterCategoryOptionListItemUiState item = this.mUiState;
        java.lang.Boolean selected = this.mSelected;
        // Mask 5 is bit 1 plus bit 4. With flags 2, where only selected changed, 5 & 2 is 0, so
        // the name is neither read nor written. A null ui state yields null text.
        long itemDirty = 5L & dirtyFlags;
        String name = itemDirty != 0L && item != null ? item.getName() : null;
        long selectedDirty = 6L & dirtyFlags;
        // safeUnbox turns a null Boolean into false, so an unset selection shows as unselected.
        boolean isSelected = selectedDirty != 0L ? ViewDataBinding.safeUnbox(selected) : false;
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mcallback1);
            AppCompatTextView view = this.mboundView0;
            // The shape uses only fixed colors and no variable, so it is built only when bit 4 is
            // set.
            int colorFromResource = getColorFromResource(view, com.norvitix.mpsdk.R.color.lgy);
            BindingAdapters.setShape(view, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, colorFromResource,
                    0, getColorFromResource(this.mboundView0, com.norvitix.mpsdk.R.color.w), 0,
                    getColorFromResource(this.mboundView0, com.norvitix.mpsdk.R.color.w), 0, 0, 0);
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, name);
        }
        if (selectedDirty != 0L) {
            TextViewBindingAdapters.bindSelected(this.mboundView0, isSelected);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // The ui state is read at click time, so the latest setUiState decides the action. A null
        // state or a null onClick makes the click do nothing, and the returned Unit is discarded.
        FilterCategoryOptionListItemUiState item = this.mUiState;
        if (item != null) {
            Function0<kotlin.Unit> onClick = item.getOnClick();
            if (onClick != null) {
                kotlin.Unit invoke = onClick.invoke();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
