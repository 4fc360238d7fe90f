/*
 * Concrete binding for the reset-password layout that only resolves views and binds no
 * expressions. The static table maps five layout ids to slots 1 to 5 of the array that mapBindings
 * builds, with slot 0 holding the root LinearLayout. The private constructor passes those slots to
 * the parent as its typed fields. With no variables or observed fields, the dirty flag only
 * records that a rebind was requested, and executeBindings merely clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

import com.norvitix.android.ui.activity.widget.ORTextInputLayout;
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_title, 1);
        sViewsWithIds.put(R.id.password_layout, 2);
        sViewsWithIds.put(R.id.emailInputLayout, 3);
        sViewsWithIds.put(R.id.email_hint, 4);
        sViewsWithIds.put(R.id.action_next, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are needed: the root plus the five ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (action_next) becomes submitButton and slot 1 (sub_title) becomes
        // descriptionText. The argument order must match the parent constructor, and the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.norvitix.android.ui.activity.widget.ORTextInputLayout) bindings[3]
            , (com.norvitix.android.ui.activity.widget.PasswordInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
