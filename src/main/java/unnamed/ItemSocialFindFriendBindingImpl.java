/*
 * Concrete binding for the find-friend item that only locates its views: the root layout plus four
 * children found by id, with no bound variables or expressions. The dirty flags exist just to
 * answer hasPendingBindings. invalidateAll sets bit 1, and executeBindings clears it without
 * touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSocialFindFriendBindingImpl extends ItemSocialFindFriendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root layout, which mapBindings fills from the root view; slots 1 to 4
     * come from the ids below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.tvHeaderFindFriend, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.tvSubHeaderFindFriend, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.tvSeeMoreFindFriend, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.rvFindFriend, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSocialFindFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSocialFindFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order: slot 3 becomes findFriendsText and slot 2 becomes
        // textView3 in the parent class.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first rebind pass runs, though executeBindings has
        // nothing to set.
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
        // True from construction until the first executeBindings, since invalidateAll leaves bit 1
        // set.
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
            mDirtyFlags = 0;
        }
    }
    // All bits set: every binding counts as dirty until invalidateAll() runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
