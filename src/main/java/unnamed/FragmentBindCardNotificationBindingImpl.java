/*
 * Binds the card notification fragment's layout to its views with no data attached. The
 * constructor fills seven view slots, passes six of them to FragmentBindCardNotificationBinding
 * and keeps the root ConstraintLayout itself. Since no variable or LiveData is observed, the dirty
 * flag only records whether a binding pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBindCardNotificationBindingImpl extends FragmentBindCardNotificationBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Maps each non-tagged view id to its slot in the array mapBindings fills. Slot 0 is left
        // for the root, so the six ids take slots 1 to 6 of the 7 requested.
        android.util.SparseIntArray sparseIntArray;
        sViewsWithIds = (sparseIntArray = new android.util.SparseIntArray());
        sparseIntArray.put(com.norvitix.android.R.id.card_view, 1);
        sViewsWithIds.put(com.lihang.R.id.image, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.close_btn, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.desc, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.next_btn, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.bind_btn, 6);
    }
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    public FragmentBindCardNotificationBindingImpl(@androidx.annotation.NonNull DataBindingComponent viewDataBinding, @androidx.annotation.NonNull View root) {
        this(viewDataBinding, root, mapBindings(viewDataBinding, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBindCardNotificationBindingImpl(DataBindingComponent viewDataBinding, View root, Object[] objArr) {
        // The 0 is the number of observation slots, which fits onFieldChange never reacting. Each
        // view is cast from the slot the id table gave it; for example, slot 6 (the bind button
        // id) becomes the first TextView argument.
        super(viewDataBinding, root, 0, (AppCompatTextView) objArr[6], (CardView) objArr[1], (AppCompatImageView) objArr[3], (AppCompatTextView) objArr[4], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[5]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit, 1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data here, so a binding pass only resets the flags to 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
}
