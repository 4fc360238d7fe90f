/*
 * Maps the views of the social bottom sheet layout. The root ConstraintLayout is slot 0; through
 * the ids registered below, the handle image is slot 1 and the four recycler views are slots 2 to
 * 5, passed to the base binding in that order. It binds no variables: setVariable stores nothing,
 * onFieldChange observes nothing, and executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SocialBottomSheetBindingImpl extends SocialBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array that mapBindings fills; there are six
        // slots counting the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.handle, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.rvAddCreteSocialLayer, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.rvPublishSocialLayer, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.top_list, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.action_list, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll narrows it to the single full-rebind bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public SocialBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SocialBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4], (RecyclerView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // With nothing to bind, a rebind only clears the flag, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
