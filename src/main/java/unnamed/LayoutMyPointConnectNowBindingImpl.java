/*
 * Drives one binding from the selected flag: setSelected stores the value, sets dirty bit 0x1,
 * notifies the property id and requests a rebind. executeBindings takes and clears the dirty bits
 * under the lock. If bit 0x1 or the full-refresh bit 0x2 from invalidateAll is set, it picks the
 * selected or unselected checkout background and puts it on the root LinearLayout. The view model
 * setter only stores its value and marks nothing dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.R;

public class LayoutMyPointConnectNowBindingImpl extends LayoutMyPointConnectNowBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks selected as changed and 0x2 marks a full refresh; the setters and
     * executeBindings read and write it only while holding the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rewardBg;

    public LayoutMyPointConnectNowBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // Three slots: 0 for the root, 1 and 2 for the two text views found by id.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMyPointConnectNowBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The slot order is crossed: the base class gets slot 2 (reward name) as textFirst and
        // slot 1 (reward value) as textSecond.
        super(component, view,  0, (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        rewardBg = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view does not keep the
        // binding marker.
        rewardBg.setTag(null);
        setRootTag(view);
        // Schedules the first bind, so the background is set even if selected is never assigned.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // These two ids map to slots 1 and 2, so views without binding tags can still be found.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_reward_value, 1);
        sViewsWithIds.put(R.id.text_view_reward_name, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them; 0x2 alone is enough
            // because every binding checks the mask 0x3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the same id that setSelected notifies; any other id returns false and changes
        // nothing.
        if (132 == variableId) {
            this.setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // The OR keeps a pending full refresh (0x2) set while adding the selected bit.
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        // Observers of property 132 hear about the change before the views are rebound.
        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs while binding goes on sets its
            // bit again, and the next pass picks it up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so the check and the drawable choice use the same value.
        java.lang.Boolean Selected = this.selected;

        boolean selectedJavaLangObjectNull = false;
        int rewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgAndroidDrawableDrawableCheckoutRewardBgUnselected = 0;
        android.graphics.drawable.Drawable rewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgAndroidDrawableDrawableCheckoutRewardBgUnselectedAndroidAppCompatResourcesGetDrawableRewardBgGetContextRewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgGetContextRewardBgTempAndroidDrawableDrawableCheckoutRewardBgUnselectedJavaLangObjectNull = null;

        // Runs when selected changed (0x1) or on a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                    // read selected
                    selectedJavaLangObjectNull = (ViewDataBinding.safeUnbox(Selected));
                if((dirtyFlags & 0x3L) != 0) {
                    // Bits 0x8 and 0x4 note which branch was taken; they live only in this local
                    // copy of the flags.
                    if(selectedJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read selected ? R.drawable.checkout_reward_bg_selected : R.drawable.checkout_reward_bg_unselected
                    rewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgAndroidDrawableDrawableCheckoutRewardBgUnselected = ((selectedJavaLangObjectNull) ? (R.drawable.checkout_reward_bg_selected) : (R.drawable.checkout_reward_bg_unselected));


                // read AppCompatResources.getDrawable(rewardBg.getContext(), selected ? R.drawable.checkout_reward_bg_selected : R.drawable.checkout_reward_bg_unselected)
                rewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgAndroidDrawableDrawableCheckoutRewardBgUnselectedAndroidAppCompatResourcesGetDrawableRewardBgGetContextRewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgGetContextRewardBgTempAndroidDrawableDrawableCheckoutRewardBgUnselectedJavaLangObjectNull = AppCompatResources.getDrawable(((selectedJavaLangObjectNull) ? (rewardBg.getContext()) : (rewardBg.getContext())), rewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgAndroidDrawableDrawableCheckoutRewardBgUnselected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the computation above, so the drawable is never null when it
            // is applied.
            ViewBindingAdapter.setBackground(this.rewardBg, rewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgAndroidDrawableDrawableCheckoutRewardBgUnselectedAndroidAppCompatResourcesGetDrawableRewardBgGetContextRewardBgTempAndroidDrawableDrawableCheckoutRewardBgSelectedRewardBgGetContextRewardBgTempAndroidDrawableDrawableCheckoutRewardBgUnselectedJavaLangObjectNull);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 local fields), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void setViewModel(PointConnectNowViewModel viewModel) {
        // Nothing is bound from the view model, so no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }
}
