/*
 * Binds the free-text verification layout: a LinearLayout root holding an edit text (slot 1,
 * verifyFreeText) and a continue button (slot 2), which go to the base class. No value is written
 * to any view; the dirty flag only tracks whether a pass is pending, set by invalidateAll and
 * cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VerifyFreeTextBindingImpl extends VerifyFreeTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    
    public VerifyFreeTextBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    
    private VerifyFreeTextBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 2 and slot 1 are passed in that order, the button first and then the edit text; 0
        // means no observed fields.
        super(dataBindingComponent, view, 0, (Button)array[2], (AppCompatEditText)array[1]);
        // Set after super, so the field holds all bits until the invalidateAll call below sets it
        // to 1.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, so a flag set by invalidateAll on another thread is seen.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // This layout declares no variables, so none is accepted.
        return false;
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(com.norvitix.android.R.id.verifyFreeText, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.continueButton, 2);
    }
}
