/*
 * Binds a take-away special list row to its view model; the only bound view is imageLeft, which
 * shows a pickup badge or a delivery badge depending on the view model's isDelivery LiveData. The
 * LiveData is registered as local field 0, so a change to its value reaches onFieldChange, sets
 * bit 0x1 and leads to a rebind. setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * picks the drawable again whenever any of these three bits is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.customviews.OfferBadge;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeAwaySpecialListItemViewModel;

public class ItemTakeAwaySpecialListItemBindingImpl extends ItemTakeAwaySpecialListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.poi_image, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_badge_layout, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.gradient_overlay, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_bookmark_img, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_bookmark_count, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.restaurant_info_layout, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_date, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_status, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_name, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_desc, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.smile_img, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.smile_count, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.cry_img, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.cry_count, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.linear_layout_offer_container, 16);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Bits: 0x1 means the LiveData value changed, 0x2 the view model was replaced, 0x4 a full
     * rebind; all bits are set until invalidateAll narrows them.
     */
    private long dirtyFlags = -1;

    public ItemTakeAwaySpecialListItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemTakeAwaySpecialListItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 reserves one local field id, used for the isDelivery LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[15], (ImageView) bindings[14], (ImageView) bindings[4], (LinearLayout) bindings[16], (OfferBadge) bindings[3], (TextView) bindings[6], (AnimationSwitch) bindings[5], (TextView) bindings[8], (TextView) bindings[11], (ImageView) bindings[2], (TextView) bindings[10], (TextView) bindings[9], (ImageView) bindings[1], (ConstraintLayout) bindings[7], (TextView) bindings[13], (ImageView) bindings[12]);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Only the root and imageLeft carry binding tags, so only their tags are cleared.
        this.imageLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 359 is accepted; any other id returns false and leaves the view model untouched.
        if (359 == variableId) {
            setViewModel((TakeAwaySpecialListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TakeAwaySpecialListItemViewModel Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isDelivery LiveData registered in executeBindings; no other id is
        // registered.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true lets the base class request a rebind for the new value.
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // vm
        final TakeAwaySpecialListItemViewModel vm = this.viewModel;
        Drawable badgeDrawable = null;
        // batch flag
        final long vmFlag0 = dirtyFlags & 0x7L;
        if (vmFlag0 != 0) {
            MutableLiveData<java.lang.Boolean> isDeliveryLiveData;
            if (vm != null) {
                isDeliveryLiveData = vm.isDelivery();
            } else {
                isDeliveryLiveData = null;
            }
            // Registers slot 0 again on every pass, so the LiveData of a replaced view model is
            // observed instead of the old one; passing null drops the observation.
            updateLiveDataRegistration(0, isDeliveryLiveData);
            // A null LiveData or a null value unboxes to false and so counts as pickup. Example:
            // true gives the delivery badge, while false or null gives the pickup badge.
            boolean isPickup = !ViewDataBinding.safeUnbox(isDeliveryLiveData != null
                    ? isDeliveryLiveData.getValue() : null);
            if (vmFlag0 != 0) {
                // These bits only record the branch taken; nothing later reads them.
                dirtyFlags |= isPickup ? 0x10L : 0x8L;
            }
            Context context;
            int drawableRes;
            if (isPickup) {
                context = this.imageLeft.getContext();
                drawableRes = com.norvitix.android.R.drawable.sr_1_badge_pickup;
            } else {
                context = this.imageLeft.getContext();
                drawableRes = com.norvitix.android.R.drawable.sr_1_badge_delivery;
            }
            badgeDrawable = AppCompatResources.getDrawable(context, drawableRes);
        }
        // Uses the same mask as above, so badgeDrawable has been computed before it is applied.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLeft, badgeDrawable);
        }
    }
}
