package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a String to the text and a Float to the text view's first margin argument.
 */
public class SingleTextBinding extends SingleTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty bits: 0x1 float value, 0x2 string value, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // No observed fields, because both variables are plain values. onFieldChange therefore
        // always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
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
        // 163 is the float variable and 345 is the string variable. Any other id returns false.
        if (163 == variableId) {
            setFloatValue((java.lang.Float) variable);
        } else if (345 == variableId) {
            setStringValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFloatValue(java.lang.Float FloatValue) {
        this.mFloatValue = FloatValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setStringValue(java.lang.String StringValue) {
        this.mStringValue = StringValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         // Both values are read every pass, but each is applied only where its dirty bit or the
         // full bit is set.
         java.lang.Float FloatValue = this.mFloatValue;
         java.lang.String StringValue = this.mStringValue;

        // 0x6 = string 0x2 | full 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, StringValue);
        }
        // 0x5 = float 0x1 | full 0x4. Only the first margin argument is passed, and the other
        // three stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingAdapters.setMargins(this.textView, FloatValue, null, null, null);
        }
    }
}
