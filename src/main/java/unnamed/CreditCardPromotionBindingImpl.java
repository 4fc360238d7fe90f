package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.CreditCardPromotionModel;

public class CreditCardPromotionBindingImpl extends CreditCardPromotionBinding {
    /**
     * There are no ids or includes, so all three views are found through their binding tags in
     * slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    public CreditCardPromotionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CreditCardPromotionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (RadioButton) bindings[2], (TextView) bindings[1]);
        // -1 sets every bit; invalidateAll below then narrows it to 16.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.textID.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 means rebind everything. Each mask in executeBindings includes 16, so a full
            // invalidation refreshes every view.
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
        // These ids must match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows it was not consumed.
        if (132 == i) {
            setSelected(((Boolean) obj).booleanValue());
            return true;
        } else if (291 == i) {
            setPromotion((CreditCardPromotionModel) obj);
            return true;
        } else if (300 == i) {
            setBackgroundResId((Integer) obj);
            return true;
        } else if (52 != i) {
            return false;
        } else {
            setButtonDrawable((Integer) obj);
            return true;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(132);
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
    public void setBackgroundResId(Integer backgroundResId) {
        this.backgroundResId = backgroundResId;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setButtonDrawable(Integer buttonDrawable) {
        this.buttonDrawable = buttonDrawable;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a setter that runs after this point
        // sets a bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        CreditCardPromotionModel promotion = this.promotion;
        Integer backgroundResId = this.backgroundResId;
        Integer buttonDrawable = this.buttonDrawable;
        // 18 = 2 (promotion) | 16 (all). A null promotion yields null text.
        long promotionDirty = dirtyFlags & 18;
        String name = promotionDirty != 0 && promotion != null ? promotion.getName() : null;
        // 24 = 8 (buttonDrawable) | 16. safeUnbox turns a null Integer into 0.
        long buttonDrawableDirty = dirtyFlags & 24;
        int buttonDrawableResId = buttonDrawableDirty != 0 ? ViewDataBinding.safeUnbox(buttonDrawable) : 0;
        // 20 = 4 (backgroundResId) | 16.
        if ((dirtyFlags & 20) != 0) {
            ViewBindingAdapters.setBackgroundResource2(this.rootLayout, backgroundResId);
        }
        // 17 = 1 (selected) | 16. Selection drives both the root's selected state and the radio
        // button's checked state.
        if ((dirtyFlags & 17) != 0) {
            this.rootLayout.setSelected(selected);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
        }
        if (buttonDrawableDirty != 0) {
            this.radioButton.setButtonDrawable(buttonDrawableResId);
        }
        if (promotionDirty != 0) {
            TextViewBindingAdapter.setText(this.textID, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
