/*
 * Concrete binding that maps the inflated views into a two-slot array, with slot 0 holding the
 * root CardView and slot 1 the view with id webContainer. That second view becomes promotionLayer.
 * The layout declares no variables or expressions, so a single long of dirty flags is the only
 * state. Invalidating sets that flag and requests a rebind, and executing bindings only clears it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public class FragmentPartnerPromotionLayerBindingImpl extends FragmentPartnerPromotionLayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
		null;
    private static final android.util.SparseIntArray sViewsWithIds
		= new android.util.SparseIntArray();
    static {
        // Puts the webContainer view at array index 1, which the private constructor casts to
        // FrameLayout.
        sViewsWithIds.put(R.id.webContainer, 1);
    }
    
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView cardView;

    public FragmentPartnerPromotionLayerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                          @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills an array of size 2, with the root in slot 0.
        this(bindingComponent, root,
		mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPartnerPromotionLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        // views
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable changes can mark anything more specific.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id but keeps no variable, since the layout has nothing to bind.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all the work, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
