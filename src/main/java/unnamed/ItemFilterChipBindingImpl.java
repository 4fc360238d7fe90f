package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFilterChipBindingImpl extends ItemFilterChipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatTextView textView;

    /**
     * Bit 0x1 marks a changed customHttpHeaders; bit 0x2 is set by invalidateAll. Starting at -1 marks
     * everything dirty until the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemFilterChipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of views in the layout; bindings[0] is the customHttpHeaders view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemFilterChipBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning, not OR-ing, replaces any pending bits; 0x2 alone still passes the 0x3
            // check in executeBindings.
            mDirtyFlags = 0x2L;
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

        boolean variableSet = false;
        // Only id 294 is accepted, the same id setCustomHttpHeaders notifies; any other id returns false and
        // changes nothing.
        if (294 == variableId) {
            setCustomHttpHeaders((String) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setCustomHttpHeaders(String customHttpHeaders) {
        this.customHttpHeaders = customHttpHeaders;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setCustomHttpHeaders that arrives during binding
        // marks the binding dirty again rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String customHttpHeaders = this.customHttpHeaders;

        // Either a customHttpHeaders change or a full invalidate pushes the customHttpHeaders, null included, to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, customHttpHeaders);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCompatVectorEnabled(java.lang.Boolean compatVectorEnabled) {
        this.compatVectorEnabled = compatVectorEnabled;
    }
}
