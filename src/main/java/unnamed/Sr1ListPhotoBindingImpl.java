/*
 * Binds the SR1 list photo card. It finds the card's root and four child views once, passes the
 * four to the superclass and keeps the root. It has no variables or expressions to apply, so each
 * bind pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class Sr1ListPhotoBindingImpl extends Sr1ListPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CardView mboundView0;
    // status bits
    private long mDirtyFlags = -1L;

    public Sr1ListPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root CardView at 0 and the four views mapped by id at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private Sr1ListPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange can always return false.
        // The arguments follow the superclass's parameter order, not the slot order, so the icon
        // at slot 3 comes first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (NetworkImageView) bindings[1]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[2]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's binding tag once mapping is done; setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids come from two R classes; a view whose id is not listed here stays out of the
        // bindings array.
        sViewsWithIds.put(com.lihang.R.id.image, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.photoCountContainer, 2);
        sViewsWithIds.put(com.lihang.R.id.icon, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.photoCount, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only marks the binding clean, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
