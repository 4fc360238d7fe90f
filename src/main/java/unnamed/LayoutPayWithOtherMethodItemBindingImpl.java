/*
 * Implements the pay-with-other-method item binding, whose only bound expression sets the root
 * layout's click listener from the view model. setViewModel stores the model and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings applies the listener when either bit is set. The
 * listener is read once per pass as a plain value. A listener that the view model changes later is
 * therefore applied only after the next setViewModel or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.payattable.PayWithOtherMethodViewModel;

public class LayoutPayWithOtherMethodItemBindingImpl extends LayoutPayWithOtherMethodItemBinding {
    /**
     * Maps the title id, taken from com.lihang.R, to slot 1, which becomes textView; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidate. Both are read and
     * cleared under this object's lock.
     */
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds.put(com.lihang.R.id.title, 1);
    }

    public LayoutPayWithOtherMethodItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(
                component,
                root,
                2/* numBindings */,
                sIncludes/* includes */,
                sViewsWithIds/* viewsWithIds */)
        );
    }

    private LayoutPayWithOtherMethodItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0/* localFieldCount */,
                (TextView) bindings[1]
        );
        // The -1 set here is replaced right away by invalidateAll.
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-invalidate bit, counts as a pending binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the id that setViewModel notifies. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (359 == variableId) {
            this.setViewModel((com.norvitix.android.ui.activity.payattable.PayWithOtherMethodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PayWithOtherMethodViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setViewModel call during this pass leaves its bit
            // set for the next pass.
            this.mDirtyFlags = 0;
        }
        PayWithOtherMethodViewModel vm = this.viewModel;
        android.view.View.OnClickListener viewModelClickListener = null;
        // A null view model leaves the listener null, which clears the root's click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if(vm != null) {
                viewModelClickListener = vm.getClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is observed, so there is never a field change to
        // act on.
        return false;
    }
}
