/*
 * Binds a raw string and a raw float onto one TextView, footerView. The string becomes its text,
 * and the float becomes the first argument of BindingAdapters.setMargins. Each setter stores its
 * value, ORs one dirty bit under the object lock, notifies its property id and requests a rebind.
 * executeBindings later takes and clears the flags, then reapplies only the parts whose own bit,
 * or the full-rebind bit, is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMenuFilterTypeBindingImpl extends ItemMenuFilterTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty bits: 0x1 float value, 0x2 string value, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemMenuFilterTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemMenuFilterTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (TextView) bindings[0]);
        this.footerView.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with just the full-rebind bit 0x4, so the first
        // executeBindings writes both the text and the margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (163 == variableId) {
            setRawFloat((java.lang.Float) variable);
        } else if (345 == variableId) {
            setRawText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRawFloat(java.lang.Float FloatValue) {
        this.mRawFloat = FloatValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setRawText(java.lang.String StringValue) {
        this.mRawText = StringValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so no field change can arrive to be handled
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step matters for setters that run while
        // views are being written: they set a fresh bit for the next pass instead of having it
        // wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         java.lang.Float FloatValue = this.mRawFloat;
         java.lang.String StringValue = this.mRawText;

        // 0x6 is the string bit 0x2 plus the full bit 0x4. After only setRawFloat the flags are
        // 0x1, so the text is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, StringValue);
        }
        // 0x5 matches the float bit or the full bit. The remaining three margin arguments are
        // passed as null.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setMargins(this.footerView, FloatValue, null, null, null);
        }
    }
}
