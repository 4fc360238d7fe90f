/*
 * Binds the reward offer layout to the view fields of AbstractRewardOfferBinding. mapBindings
 * walks the view tree once and fills a 14-slot array. Slot 0 is the root, and slots 1 to 13 come
 * from the id table built in the static block. The constructor casts each slot to its view type
 * and passes them in the order the base class expects. executeBindings only clears the dirty flag
 * and changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public class RewardOfferBinding extends AbstractRewardOfferBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; any renumbering must match the index
     * cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding counts as dirty before invalidateAll first runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.top_separate, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.reward_offer_root_layout, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.reward_offer_image, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.reward_offer_layout_container, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.reward_offer_layout, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.reward_title_layout, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.earn_moreinfo_icon, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.earn_point_layout, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.earn_point_icon, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.earn_point_title, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.aml_connect_prompt_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.connect_to_aml, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_space, 13);
    }

    public RewardOfferBinding(DataBindingComponent dataBindingComponent, View view) {
        // 14 is the slot count: the root at 0 plus the thirteen ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private RewardOfferBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order differs from argument order: the base's first view is slot 11
        // (aml_connect_prompt_layout), and the root ConstraintLayout is slot 0.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[11], (Space) objArr[13], (TextView) objArr[12], (FrameLayout) objArr[7], (ImageView) objArr[9], (ConstraintLayout) objArr[8], (TextView) objArr[10], (ConstraintLayout) objArr[0], (ImageView) objArr[3], (LinearLayout) objArr[5], (ShadowLayout) objArr[4], (RelativeLayout) objArr[2], (RelativeLayout) objArr[6], (View) objArr[1]);
        // Clearing the root's tag and then calling setRootTag marks the view as owned by this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Accepts any variable id, ignores the value and reports it as handled.
     */
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public void invalidateAll() {
        // The flag is read and written under this object's lock in all three methods.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
