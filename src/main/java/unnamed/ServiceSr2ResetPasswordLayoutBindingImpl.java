/*
 * Binds the reset password layout. The text's click listener is the current click handler. The
 * container is shown only while ProfileStore reports a weak password and a handler is set;
 * otherwise it is GONE. Setting the handler or calling invalidateAll sets dirty bits, which
 * executeBindings reads and clears under the lock. The weak-password state is read only during
 * those rebinds, because onFieldChange observes nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.store.ProfileStore;

public class ServiceSr2ResetPasswordLayoutBindingImpl extends ServiceSr2ResetPasswordLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts includes;
    private long dirtyFlags;

    public ServiceSr2ResetPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: slot 0 is the container and slot 1 is the text, as the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private ServiceSr2ResetPasswordLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.LinearLayout) bindings[0]);
        // Every bit is set until invalidateAll narrows the flags to the full-rebind bit.
        dirtyFlags = 0xffffffffffffffffL;
        resetPasswordText.setTag(null);
        resetPasswordContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 requests a full rebind; bit 0x1 marks a changed click handler.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 289 is the variable id this binding routes to setClickHandler; any other id returns
        // false.
        if (289 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener ClickHandler = clickHandler;
        boolean showAction = false;
        int containerVisibility = 0;

        // Either dirty bit (mask 0x3) re-reads the weak-password state. Bits 0x20 or 0x10, and 0x8
        // or 0x4, only record which branch was taken.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (ProfileStore.isWeakPassword()) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
        }

        // Example: a weak password with a handler gives showAction true and visibility 0
        // (VISIBLE). A null handler or a password that is not weak leaves showAction false and the
        // container GONE.
        showAction = ((dirtyFlags & 0x20L) != 0) && (ClickHandler != null);

        if ((dirtyFlags & 0x3L) != 0) {
                    // shown only for a weak password with a click handler set
                    if (!ProfileStore.isWeakPassword()) {
                            showAction = false;
                    }
                    if (showAction) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                    }
                    if (!showAction) {
                            containerVisibility = View.GONE;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler removes the text's listener.
                this.resetPasswordText.setOnClickListener(ClickHandler);
            this.resetPasswordContainer.setVisibility(containerVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = null;

        includes = null;
    }
}
