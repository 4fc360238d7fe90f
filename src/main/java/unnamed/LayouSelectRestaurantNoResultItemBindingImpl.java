/*
 * Binds a no-result row. The constructor takes the four views mapped from the layout (root at slot
 * 0, icon 1, subtitle 2, title 3), resets their tags and schedules a full bind. setModel or
 * setVariable stores the model and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set it loads the
 * model's icon value into the image and writes the two texts, using 0 and null when the model is
 * null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayouSelectRestaurantNoResultItemBindingImpl extends LayouSelectRestaurantNoResultItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootLayout;

    /**
     * Starts as -1 but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayouSelectRestaurantNoResultItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayouSelectRestaurantNoResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to title and slot 2 to subtitle, the reverse of the order the base
        // constructor declares them in.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        icon.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setModel or invalidateAll until executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
        // 347 is the binding variable id of the model
        if (347 == variable) {
            setModel((UiState.NoResultState) variableValue);
        } else {
            // Unknown ids return false so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(UiState.NoResultState Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change on the model's property id so observers of this binding hear it.
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a setModel racing with this pass sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubtitleLoadingLayoutRequest = null;
        int modelImg = 0;
        java.lang.String modelTitleLoadingLayoutRequest = null;
        UiState.NoResultState model = this.model;

        // 0x3 covers the model bit and the full-rebind bit. With a null model the icon receives 0
        // and both texts null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // title shows the title, subtitle the subtitle, and the image value comes from
                // getCount.
                modelSubtitleLoadingLayoutRequest = model.getTitle();
                modelImg = model.getIcon();
                modelTitleLoadingLayoutRequest = model.getSubTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.icon, modelImg, null, null, 0f, 0f, false, null, 0, 0, null, null);
            // The title view receives model.getTitle() and the subtitle view model.getSubTitle(),
            // whatever the local variable names say.
            TextViewBindingAdapter.setText(this.title, modelSubtitleLoadingLayoutRequest);
            TextViewBindingAdapter.setText(this.subtitle, modelTitleLoadingLayoutRequest);
        }
    }

    @Override
    public boolean onFieldChange(int localGenerateReference, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

}
