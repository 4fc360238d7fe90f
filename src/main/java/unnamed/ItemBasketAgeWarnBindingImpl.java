/*
 * Ties a checkbox in a basket row to a MutableLiveData<Boolean>, ageOver18, in both directions.
 * The LiveData is watched as local field 0, so a new value sets dirty bit 1, and a rebind copies
 * that value into the checkbox. A user toggle runs checkedListener, which writes the box's state
 * back into the same LiveData. Dirty bit 2 comes only from invalidateAll, which the constructor
 * calls, and that full pass is the one that attaches the listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class ItemBasketAgeWarnBindingImpl extends ItemBasketAgeWarnBinding {
    private InverseBindingListener checkedListener;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_item_basket_age has no expressions; mapBindings places it at slot 2, while slots 0 and 1
     * are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.tv_item_basket_age, 2);
    }

    public ItemBasketAgeWarnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBasketAgeWarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the LiveData at slot 0.
        super(bindingComponent, root, 1, (CheckBox) bindings[1], (TextView) bindings[2]);
        // Writes user toggles back into mAgeOver18; this does nothing while no LiveData is set.
        this.checkedListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean checked = ItemBasketAgeWarnBindingImpl.this.actionView.isChecked();
                MutableLiveData<java.lang.Boolean> mutableLiveData = ItemBasketAgeWarnBindingImpl.this.mAgeOver18;
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(checked);
                }
            }
        };
        // Every bit is set until invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.actionView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Variable id 128 is routed to setAgeOver18; any other id reports false.
        if (128 == variableId) {
            setAgeOver18((MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // unnamed.ItemBasketAgeWarnBinding
    public void setAgeOver18(MutableLiveData<java.lang.Boolean> isChecked) {
        // Observes the new LiveData at slot 0 and drops any earlier one, so only the current
        // LiveData can mark the binding dirty.
        updateLiveDataRegistration(0, isChecked);
        this.mAgeOver18 = isChecked;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onFieldChangeForValue((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeForValue(MutableLiveData<java.lang.Boolean> sensitiveValue, int crossbinding) {
        // Only field id 0, the whole value, counts as a change; returning true tells the caller a
        // rebind is needed.
        if (crossbinding == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        MutableLiveData<java.lang.Boolean> mutableLiveData;
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under one lock, so changes made during the pass wait for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isChecked = false;
        if ((3 & dirtyFlags) != 0) {
            mutableLiveData = this.mAgeOver18;
        }
        else {
            mutableLiveData = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // A null LiveData and a null value both unbox to false, leaving the box unchecked.
            isChecked = ViewDataBinding.safeUnbox(mutableLiveData != null ? mutableLiveData.getValue() : null);
        }
        if ((dirtyFlags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actionView, isChecked);
        }
        if ((dirtyFlags & 2) != 0) {
            // The listener is attached only on a full pass, after construction or a later
            // invalidateAll; the null argument means no plain change listener is set.
            CompoundButtonBindingAdapter.setListeners(this.actionView, null, this.checkedListener);
        }
    }
}
