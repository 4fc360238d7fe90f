/*
 * Binds one payment-reward row from four variables: a ConstraintLayout root, a radio button, a
 * title text and a view found by id. Each setter stores its value, sets one dirty bit (checked 1,
 * promotion 2, points 4, level 8) and requests a rebind, while invalidateAll sets bit 16.
 * executeBindings takes and clears the bits, then updates only the views whose bit, or bit 16, is
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.CreditCardPromotionModel;

public class ListItemPaymentRewardBindingImpl extends ListItemPaymentRewardBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // reward_item is found by id into slot 3; slots 0 to 2 come from the layout's binding
        // tags.
        sViewsWithIds.put(com.norvitix.android.R.id.reward_item, 3);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    public ListItemPaymentRewardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 root, 1 title text, 2 radio button, 3 reward_item, in the order the
        // private constructor casts them.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ListItemPaymentRewardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (RadioButton) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        // All bits are set at first; invalidateAll below narrows this to bit 16, which every mask
        // in executeBindings includes.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.rewardCheckbox.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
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
    public boolean setVariable(int i, Object obj) {
        if (132 == i) {
            setChecked(((Boolean) obj).booleanValue());
            return true;
        } else if (291 == i) {
            setPromotion((CreditCardPromotionModel) obj);
            return true;
        } else if (300 == i) {
            setPoints((Integer) obj);
            return true;
        } else if (52 != i) {
            return false;
        } else {
            setLevel((Integer) obj);
            return true;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(132);
        // Several setter calls before the next frame share one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setPromotion(CreditCardPromotionModel creditCardPromotionModel) {
        this.promotion = creditCardPromotionModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    public void setPoints(Integer points) {
        this.points = points;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLevel(Integer level) {
        this.level = level;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step lets a setter that runs during binding
        // mark the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        CreditCardPromotionModel promotion = this.promotion;
        Integer points = this.points;
        Integer level = this.level;
        // Example: setPoints then setLevel(null) leave 12. Since 12&18 is 0, the title stays;
        // 12&24 is 8, so the button drawable becomes resource 0; 12&20 is 4, so the background
        // follows points; and 12&17 is 0, so the checked state stays.
        long promotionDirty = dirtyFlags & 18;
        // A null promotion still clears the title, because name stays null while the bit is set.
        String name = promotionDirty != 0 && promotion != null ? promotion.getName() : null;
        // 24 = 8 (level) | 16. safeUnbox turns a null Integer into 0.
        long buttonDrawableDirty = dirtyFlags & 24;
        int buttonDrawableResId = buttonDrawableDirty != 0 ? ViewDataBinding.safeUnbox(level) : 0;
        // 20 = 4 (points) | 16.
        if ((dirtyFlags & 20) != 0) {
            BindingAdapters.setBackgroundResource2(this.rootLayout, points);
        }
        // 17 = 1 (checked) | 16. Selection drives both the root's checked state and the radio
        // button's checked state.
        if ((dirtyFlags & 17) != 0) {
            this.rootLayout.setSelected(checked);
            CompoundButtonBindingAdapter.setChecked(this.rewardCheckbox, checked);
        }
        if (buttonDrawableDirty != 0) {
            this.rewardCheckbox.setButtonDrawable(buttonDrawableResId);
        }
        if (promotionDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so this never triggers a
        // rebind.
        return false;
    }

    @Override
    public void setCheckboxBackground(@Nullable Integer checkboxBackground) {
        this.mCheckboxBackground = checkboxBackground;
    }

    @Override
    public void setSelectorBackground(@Nullable Integer selectorBackground) {
        this.mSelectorBackground = selectorBackground;
        notifyPropertyChanged(com.norvitix.android.BR.selectorBackground);
    }

    @Override
    public void setReward(@Nullable CreditCardPromotionModel reward) {
        this.mReward = reward;
        notifyPropertyChanged(com.norvitix.android.BR.reward);
    }

    @Override
    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
    }
}
