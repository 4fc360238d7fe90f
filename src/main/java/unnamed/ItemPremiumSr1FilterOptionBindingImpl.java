/*
 * Binds one filter option row (a root layout holding a name text) to an option model and a set of
 * Integer colours. An enabled flag chooses between two colour sets. Setters store a value, set its
 * dirty bit and request a rebind; executeBindings takes and clears the bits under the lock and
 * redraws only the groups whose masks overlap them. The name and the layout's enabled state come
 * from the option model, while the text, background and border colours come from the Integer
 * values. A click on the layout passes the current option and position to the listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.FilterBarOptionModel;

/**
 * Implements ClickCallback.Listener so that the click listener built in the constructor calls back
 * into onItemClick.
 */
public class ItemPremiumSr1FilterOptionBindingImpl extends ItemPremiumSr1FilterOptionBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener onClickListener;

    // One bit per variable, 0x400 for the click listener, higher bits for the enabled/unselected branches.
    private long mDirtyFlags = -1L;

    public ItemPremiumSr1FilterOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views: bindings[0] is the rootLayout and bindings[1] is the
        // name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPremiumSr1FilterOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false. bindings[1] is the title text and bindings[0] the root layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Attached to the root layout only when executeBindings sees the full-rebind bit 0x400.
        this.onClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every group mask executeBindings tests, so setting it alone
                // redraws every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids map to setters whose names differ from the fields they fill. For example, 299 calls
        // setStoreId, which stores sectionIndex under bit 0x1. An unknown id returns false, and a
        // value of the wrong type makes its cast throw.
        boolean variableSet = true;
        if (299 == variableId) {
            setStoreId((Integer) variable);
        }
        else if (183 == variableId) {
            setSectionIndex((Integer) variable);
        }
        else if (198 == variableId) {
            setListener((OnItemClickListener<com.norvitix.android.network.models.FilterBarOptionModel>) variable);
        }
        else if (145 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (148 == variableId) {
            setFilterInfoPosition((Integer) variable);
        }
        else if (149 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (144 == variableId) {
            setPosition((Integer) variable);
        }
        else if (94 == variableId) {
            setFilterOption((FilterBarOptionModel) variable);
        }
        else if (146 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (147 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreId(@Nullable Integer sectionIndex) {
        // sectionIndex is the text colour used when enabled is true.
        this.sectionIndex = sectionIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    @Override
    public void setSectionIndex(@Nullable Integer watermarkParam) {
        // watermarkParam is the text colour used when enabled is false or null.
        this.watermarkParam = watermarkParam;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnItemClickListener<com.norvitix.android.network.models.FilterBarOptionModel> listener) {
        this.listener = listener;
        synchronized(this) {
            // The listener bit 0x4 and the position bit 0x40 are in no mask, so these values
            // matter only when a click is handled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // The enabled bit 0x8 is in both colour groups, so toggling it swaps the text,
            // background and border colours together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setFilterInfoPosition(@Nullable Integer selectedIndex) {
        // selectedIndex is the background colour when enabled is false or null.
        this.selectedIndex = selectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer maxCount) {
        // maxCount is the border colour when enabled is false or null.
        this.maxCount = maxCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setFilterOption(@Nullable FilterBarOptionModel filterOption) {
        this.filterOption = filterOption;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(@Nullable Integer minCount) {
        // minCount is the background colour when enabled is true.
        this.minCount = minCount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer count) {
        // count is the border colour when enabled is true.
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters that run during this pass queue a
            // later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sectionIndex = this.sectionIndex;
        java.lang.Integer watermarkParam = this.watermarkParam;
        OnItemClickListener<com.norvitix.android.network.models.FilterBarOptionModel> listener = this.listener;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer selectedIndex = this.selectedIndex;
        java.lang.Integer maxCount = this.maxCount;
        java.lang.Integer position = this.position;
        com.norvitix.android.network.models.FilterBarOptionModel filterOption = this.filterOption;
        java.lang.Integer minCount = this.minCount;
        java.lang.Integer count = this.count;
        boolean isSelected = false;
        // 0x73b is the union of 0x40b and 0x738, which are the groups whose output depends on
        // enabled. safeUnbox turns a null enabled into false.
        if ((dirtyFlags & 0x73bL) != 0) {
            isSelected = ViewDataBinding.safeUnbox(enabled);

            // 0x40b covers full invalidation, enabled, watermarkParam and sectionIndex. Exactly
            // one of 0x1000 or 0x800 is then set.
            if ((dirtyFlags & 0x40bL) != 0) {
                if(isSelected) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // 0x738 covers full invalidation, enabled, and the four background and border colors.
            if ((dirtyFlags & 0x738L) != 0) {
                if(isSelected) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        // These defaults remain only when their group is clean, and in that case the matching view
        // call is skipped.
        int currentTextColor = 0;
        java.lang.Integer currentBackgroundColor = null;
        java.lang.Integer currentBorderColor = null;
        boolean itemEnabled = false;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: enabled true with sectionIndex null gives text colour 0 through safeUnbox;
            // enabled false reads watermarkParam instead.
            currentTextColor = ViewDataBinding.safeUnbox(sectionIndex);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            currentTextColor = ViewDataBinding.safeUnbox(watermarkParam);
        }
        if ((dirtyFlags & 0x738L) != 0) {
            // Example: enabled true uses a minCount background and a count border; false or null
            // uses a selectedIndex background and a maxCount border.
            currentBackgroundColor = isSelected ? minCount : selectedIndex;
            currentBorderColor = isSelected ? count : maxCount;
        }
        // 0x480 is full invalidation or filterOption. A null filterOption leaves the name null and the rootLayout
        // disabled.
        if ((dirtyFlags & 0x480L) != 0) {
            if (filterOption != null) {
                itemEnabled = filterOption.isEnabled();
                itemName = filterOption.getName();
            }
        }
        // The text and the enabled state are applied together whenever the option bit or the full
        // bit is dirty, even when the option is null.
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemName);
            BindingAdapters.setViewEnabled(this.rootLayout, itemEnabled);
        }
        if ((dirtyFlags & 0x40bL) != 0) {
            this.titleView.setTextColor(currentTextColor);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only on full invalidation, which normally means once after construction.
            this.rootLayout.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x738L) != 0) {
            BindingAdapters.setRippleBackground(this.rootLayout, 0, 0, currentBackgroundColor, currentBorderColor, 1, 30);
        }
    }

    @Override
    public final void onItemClick(int flag, android.view.View viewClickSource) {
        // localize variables for thread safety
        java.lang.Integer position = this.position;
        com.norvitix.android.network.models.FilterBarOptionModel filterOption = this.filterOption;
        OnItemClickListener<com.norvitix.android.network.models.FilterBarOptionModel> listener = this.listener;
        // filterOption and position may be null and are passed on as they are.
        if (listener != null) {
            listener.onItemClicked(filterOption, position, viewClickSource);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is nothing to react to.
        return false;
    }

    /**
     * Stored without a dirty bit or a rebind request, so a new handler redraws nothing.
     */
    @Override
    public void setHandler(FilterOptionHandler handler) {
        this.handler = handler;
    }
}
