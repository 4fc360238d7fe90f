/*
 * Binds an offer sub-item row: a title, a description with a line limit, an optional tips line, a
 * price label and a badge whose colours depend on a premium flag. Setters that affect views store
 * the value, OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, derives colours, drawables and visibility, and then writes only the views whose mask
 * matches. Bit 0x400 is full invalidation and is part of every mask, so the first pass after
 * construction writes everything. Bits above 0x400 only record which branch a pass took.
 */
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

public class LayoutBookingWithMenuSubItemBindingImpl extends LayoutBookingWithMenuSubItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 0x2 weight, 0x8 title builder, 0x10 badge count, 0x20 label, 0x80 enabled, 0x100
     * title text, 0x200 subtitle text and 0x400 full invalidation. Position, duration and hint
     * have no bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // The photo, the badge list and its click area are found by id rather than by tag, at
        // indices 8 to 10. This is why their tags are not cleared in the constructor.
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_badge_list, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_badge_list_click_area, 10);
    }

    public LayoutBookingWithMenuSubItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutBookingWithMenuSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[2], (FlowLayout) bindings[3], (ImageView) bindings[8],
            (TextView) bindings[1],
            (RecyclerView) bindings[9], (View) bindings[10], (TextView) bindings[5],
            (TextView) bindings[4],
            (TextView) bindings[6], (RelativeLayout) bindings[0],
            (AppCompatTextView) bindings[7]);
        this.container.setTag(null);
        this.flowLayout.setTag(null);
        this.textView.setTag(null);
        this.timeView.setTag(null);
        this.dateView.setTag(null);
        this.priceView.setTag(null);
        this.relativeLayout.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Each id matches the one its setter announces through notifyPropertyChanged, where the setter
     * announces one. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (166 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (269 == variableId) {
            setWeight((java.lang.Float) variable);
        } else if (233 == variableId) {
            setDuration((java.lang.Integer) variable);
        } else if (270 == variableId) {
            setTitleBuilder((SpannableStringBuilder) variable);
        } else if (335 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        } else if (343 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (350 == variableId) {
            setHint((java.lang.String) variable);
        } else if (130 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (333 == variableId) {
            setTitleText((SpannableString) variable);
        } else if (219 == variableId) {
            setSubtitleText((SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value. No bit is set and executeBindings never reads mPosition; setDuration
     * and setHint behave the same way.
     */
    @Override
    public void setPosition(java.lang.Integer position) {
        this.mPosition = position;
    }

    @Override
    public void setWeight(java.lang.Float containerMargin) {
        this.mWeight = containerMargin;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void setDuration(java.lang.Integer itemCount) {
        this.mDuration = itemCount;
    }

    @Override
    public void setTitleBuilder(SpannableStringBuilder offerTitle) {
        this.mTitleBuilder = offerTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(java.lang.Integer MaxLines) {
        this.mBadgeCount = MaxLines;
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
    public void setHint(java.lang.String subtitle) {
        this.mHint = subtitle;
    }

    @Override
    public void setEnabled(java.lang.Boolean premium) {
        this.mEnabled = premium;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setTitleText(SpannableString description) {
        this.mTitleText = description;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(SpannableString tipsText) {
        this.mSubtitleText = tipsText;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float containerMargin = mWeight;
        SpannableStringBuilder offerTitle = mTitleBuilder;
        java.lang.Integer maxLines = mBadgeCount;
        java.lang.String label = mLabel;
        java.lang.Boolean premium = mEnabled;
        SpannableString description = mTitleText;
        SpannableString tipsText = mSubtitleText;
        // safeUnbox maps a null badge count to 0, so textView.setMaxLines receives 0 in that case.
        int maxLinesValue = (dirtyFlags & 0x410L) != 0 ? ViewDataBinding.safeUnbox(maxLines) : 0;
        Drawable badgeBackground = null;
        int badgeTextColor = 0;
        int titleTextColor = 0;
        int tipsVisibility = 0;

        // 0x480 means enabled or full invalidation. A null enabled value unboxes to false and gets
        // the non-premium drawable and colours.
        if ((dirtyFlags & 0x480L) != 0) {
            boolean isPremium = ViewDataBinding.safeUnbox(premium);
            if (isPremium) {
                dirtyFlags |= 0x11000L | 0x40000L;
            } else {
                dirtyFlags |= 0x8800L | 0x20000L;
            }
            // premium items get the premium background and text colours
            badgeBackground = isPremium
                    ? AppCompatResources.getDrawable(textLabel.getContext(),
                    com.norvitix.android.R.drawable.ripple_premium_bg_radius4)
                    : AppCompatResources.getDrawable(textLabel.getContext(),
                    com.norvitix.android.R.drawable.ripple_g_radius4);
            // getColorFromResource reads each colour through the given view's context.
            badgeTextColor = getColorFromResource(textLabel,
                    isPremium ? com.norvitix.android.R.color.premium_gold_text : com.norvitix.mpsdk.R.color.w);
            titleTextColor = getColorFromResource(dateView,
                    isPremium ? com.norvitix.android.R.color.premium_bg : com.norvitix.mpsdk.R.color.dr);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // tips are hidden when there is no text
            boolean hasTips = !TextUtils.isEmpty(tipsText);
            // 0x600 means subtitle text or full invalidation. TextUtils.isEmpty is true for both
            // null and zero length, so either case sets 0x2000 and GONE, while any non-empty text
            // sets 0x4000 and VISIBLE.
            dirtyFlags |= hasTips ? 0x4000L : 0x2000L;
            tipsVisibility = hasTips ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x402L) != 0) {
            // The weight is passed as the first margin value, and the other three are null.
            BindingAdapters.setMargins(container, containerMargin, null, null, null);
        }
        // Only full invalidation sets the flow layout's gravity, so it is reapplied only after
        // invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            FlowLayout.setGravity(flowLayout, 16);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            textView.setMaxLines(maxLinesValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(textView, description);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(timeView, tipsText);
            timeView.setVisibility(tipsVisibility);
        }
        // The title builder goes to dateView, which also receives titleTextColor below.
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(dateView, offerTitle);
        }
        // Text colours and background are written together under the mask they were computed
        // under, so all three come from the same premium value.
        if ((dirtyFlags & 0x480L) != 0) {
            dateView.setTextColor(titleTextColor);
            textLabel.setTextColor(badgeTextColor);
            ViewBindingAdapter.setBackground(textLabel, badgeBackground);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The label text goes to priceView along with fixed arguments.
            MetaIconHelper.bindMetaTextContent(priceView, label, 10, 1.0F, null, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
