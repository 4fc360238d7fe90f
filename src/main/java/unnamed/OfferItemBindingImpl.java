package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

public class OfferItemBindingImpl extends OfferItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression; their slots 8 to 10 in the bindings array come from these
     * ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_badge_list, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_badge_list_click_area, 10);
    }

    public OfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers, so a slot change in the layout must be mirrored here.
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[2], (FlowLayout) bindings[3], (ImageView) bindings[8],
            (TextView) bindings[1],
            (RecyclerView) bindings[9], (View) bindings[10], (TextView) bindings[5],
            (TextView) bindings[4],
            (TextView) bindings[6], (RelativeLayout) bindings[0],
            (AppCompatTextView) bindings[7]);
        // Clears the tags data binding set on the bound views.
        this.offerSeatCount.setTag(null);
        this.flowContainer.setTag(null);
        this.showAllBtn.setTag(null);
        this.offerSeatCountTips.setTag(null);
        this.offerSeatCountna.setTag(null);
        this.frontSpecal.setTag(null);
        this.highlightedCusine.setTag(null);
        this.offerSeatCountDensityDefaultRenderType.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 marks a full rebind, and every block in executeBindings tests it.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter. Unknown ids return false so the caller can tell the variable
        // is not part of this layout.
        if (166 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (269 == variableId) {
            setContainerMargin((java.lang.Float) variable);
        } else if (233 == variableId) {
            setItemCount((java.lang.Integer) variable);
        } else if (270 == variableId) {
            setOfferTitle((SpannableStringBuilder) variable);
        } else if (335 == variableId) {
            setMaxLines((java.lang.Integer) variable);
        } else if (343 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (350 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (130 == variableId) {
            setPremium((java.lang.Boolean) variable);
        } else if (333 == variableId) {
            setDescription((SpannableString) variable);
        } else if (219 == variableId) {
            setTipsText((SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Position, item count and subtitle are only stored; they set no dirty bit and trigger no
     * rebind.
     */
    @Override
    public void setPosition(java.lang.Integer position) {
        this.mPosition = position;
    }

    @Override
    public void setContainerMargin(java.lang.Float containerMargin) {
        this.mContainerMargin = containerMargin;
        synchronized (this) {
            // Dirty bits: 0x2 margin, 0x8 title, 0x10 max lines, 0x20 label, 0x80 premium, 0x100
            // description, 0x200 tips text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void setItemCount(java.lang.Integer itemCount) {
        this.mItemCount = itemCount;
    }

    @Override
    public void setOfferTitle(SpannableStringBuilder offerTitle) {
        this.mOfferTitle = offerTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public void setMaxLines(java.lang.Integer MaxLines) {
        this.mMaxLines = MaxLines;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    public void setPremium(java.lang.Boolean premium) {
        this.mPremium = premium;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setDescription(SpannableString description) {
        this.mDescription = description;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setTipsText(SpannableString tipsText) {
        this.mTipsText = tipsText;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setter called during binding therefore
        // marks its bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float containerMargin = mContainerMargin;
        SpannableStringBuilder offerTitle = mOfferTitle;
        java.lang.Integer maxLines = mMaxLines;
        java.lang.String label = mLabel;
        java.lang.Boolean premium = mPremium;
        SpannableString description = mDescription;
        SpannableString tipsText = mTipsText;
        // A null max lines unboxes to 0.
        int maxLinesValue = (dirtyFlags & 0x410L) != 0 ? ViewDataBinding.safeUnbox(maxLines) : 0;
        Drawable badgeBackground = null;
        int badgeTextColor = 0;
        int titleTextColor = 0;
        int tipsVisibility = 0;

        // A null premium unboxes to false and gets the non-premium drawable and colours.
        if ((dirtyFlags & 0x480L) != 0) {
            boolean isPremium = ViewDataBinding.safeUnbox(premium);
            if (isPremium) {
                dirtyFlags |= 0x11000L | 0x40000L;
            } else {
                dirtyFlags |= 0x8800L | 0x20000L;
            }
            // premium items get the premium background and text colours
            badgeBackground = isPremium
                    ? AppCompatResources.getDrawable(offerSeatCountDensityDefaultRenderType.getContext(),
                    com.norvitix.android.R.drawable.ripple_premium_bg_radius4)
                    : AppCompatResources.getDrawable(offerSeatCountDensityDefaultRenderType.getContext(),
                    com.norvitix.android.R.drawable.ripple_g_radius4);
            badgeTextColor = getColorFromResource(offerSeatCountDensityDefaultRenderType,
                    isPremium ? com.norvitix.android.R.color.premium_gold_text : com.norvitix.mpsdk.R.color.w);
            titleTextColor = getColorFromResource(offerSeatCountna,
                    isPremium ? com.norvitix.android.R.color.premium_bg : com.norvitix.mpsdk.R.color.dr);
        }
        // Null or empty tips text hides the tips view.
        if ((dirtyFlags & 0x600L) != 0) {
            // tips are hidden when there is no text
            boolean hasTips = !TextUtils.isEmpty(tipsText);
            dirtyFlags |= hasTips ? 0x4000L : 0x2000L;
            tipsVisibility = hasTips ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x402L) != 0) {
            LayoutBindingAdapters.setMargins(offerSeatCount, containerMargin, null, null, null);
        }
        // Gravity is applied only on a full rebind, never on later partial ones.
        if ((dirtyFlags & 0x400L) != 0) {
            FlowLayout.setGravity(flowContainer, 16);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            showAllBtn.setMaxLines(maxLinesValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(showAllBtn, description);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(offerSeatCountTips, tipsText);
            offerSeatCountTips.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(offerSeatCountna, offerTitle);
        }
        // Title colour, badge colour and background are applied together whenever premium changes
        // or on a full rebind.
        if ((dirtyFlags & 0x480L) != 0) {
            offerSeatCountna.setTextColor(titleTextColor);
            offerSeatCountDensityDefaultRenderType.setTextColor(badgeTextColor);
            ViewBindingAdapter.setBackground(offerSeatCountDensityDefaultRenderType, badgeBackground);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextBindingAdapters.setText(frontSpecal, label, 10, 1.0F, null, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }
}
