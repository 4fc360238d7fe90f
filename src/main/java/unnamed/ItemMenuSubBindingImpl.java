/*
 * Binds one sub-item row whose layout is driven by a BookingMenuModel plus separate text, color,
 * drawable, padding and listener inputs. Most setters store a value, OR a dirty bit under the lock
 * and request a rebind. executeBindings takes and clears the flags and derives visibilities, a
 * line count and colors from the flagged inputs. It then writes only the views whose bit, or the
 * full bit 0x1000, is set. The model's price badges decide whether recyclerView and footerView
 * show and whether titleView gets one or two lines. Its price tag decides descriptionView's
 * visibility. One click listener is shared by footerView, actionButton and rootLayout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.OfferBadgeModel;

import java.util.List;

public class ItemMenuSubBindingImpl extends ItemMenuSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView titleView;
    /**
     * Bits: 0x1 click listener, 0x2 mSubtitle color, 0x4 mSubtitle, 0x8 description mSubtitle, 0x10 background,
     * 0x40 booking menu, 0x100 secondary color, 0x200 icon, 0x400 title mSubtitle, 0x800 line spacing.
     * 0x1000 means every view.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: 0 is the outer ConstraintLayout and 6 is this class's own
        // titleView. The other six go to the superclass in the order its constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMenuSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[5], (TextView) bindings[2], (RecyclerView) bindings[3],
                (View) bindings[4], (Button) bindings[7],
                (ConstraintLayout) bindings[1]);
        constraintLayout = (ConstraintLayout) bindings[0];
        // The binding tag is cleared on each mapped view once the view is held in a field.
        constraintLayout.setTag(null);
        titleView = (TextView) bindings[6];
        titleView.setTag(null);
        descriptionView.setTag(null);
        titleView.setTag(null);
        recyclerView.setTag(null);
        footerView.setTag(null);
        actionButton.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every view field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is included in every mask in executeBindings, so a full rebind writes all
            // views in one pass.
            mDirtyFlags = 0x1000L;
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
     * Integer, Float, String and Drawable variables are cast as given. A value of the wrong type
     * throws ClassCastException instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (168 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (328 == variableId) {
            setTextColor((Integer) variable);
        } else if (343 == variableId) {
            setSubtitle((String) variable);
        } else if (176 == variableId) {
            setDescriptionText((SpannableStringBuilder) variable);
        } else if (27 == variableId) {
            setBackgroundDrawable((Drawable) variable);
        } else if (148 == variableId) {
            setIconResId((Integer) variable);
        } else if (28 == variableId) {
            setMenuModel((BookingMenuModel) variable);
        } else if (144 == variableId) {
            setBadgeCount((Integer) variable);
        } else if (38 == variableId) {
            setMaxLines((Integer) variable);
        } else if (177 == variableId) {
            setIconDrawable((Drawable) variable);
        } else if (333 == variableId) {
            setTitleText((SpannableString) variable);
        } else if (336 == variableId) {
            setScale((Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setTextColor(@Nullable Integer mTextColor) {
        this.mTextColor = mTextColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String mSubtitle) {
        this.mSubtitle = mSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }

    @Override
    public void setDescriptionText(@Nullable SpannableStringBuilder mDescriptionText) {
        this.mDescriptionText = mDescriptionText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setBackgroundDrawable(@Nullable Drawable mBackgroundDrawable) {
        this.mBackgroundDrawable = mBackgroundDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setIconResId(@Nullable Integer mIconResId) {
        this.mIconResId = mIconResId;
    }

    @Override
    public void setMenuModel(@Nullable BookingMenuModel mMenuModel) {
        this.mMenuModel = mMenuModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer mBadgeCount) {
        this.mBadgeCount = mBadgeCount;
    }

    @Override
    public void setMaxLines(@Nullable Integer mMaxLines) {
        this.mMaxLines = mMaxLines;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable Drawable mIconDrawable) {
        this.mIconDrawable = mIconDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable SpannableString mTitleText) {
        this.mTitleText = mTitleText;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setScale(@Nullable Float mScale) {
        this.mScale = mScale;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading every field once into locals keeps each value fixed for this pass, even if a
        // setter runs concurrently.
        View.OnClickListener mClickListener = this.mClickListener;
        Integer mTextColor = this.mTextColor;
        String mSubtitle = this.mSubtitle;
        SpannableStringBuilder mDescriptionText = this.mDescriptionText;
        Drawable mBackgroundDrawable = this.mBackgroundDrawable;
        BookingMenuModel mMenuModel = this.mMenuModel;
        Integer mMaxLines = this.mMaxLines;
        Drawable mIconDrawable = this.mIconDrawable;
        SpannableString mTitleText = this.mTitleText;
        Float mScale = this.mScale;

        int textColorIntValue = 0;
        String bookingMenuPriceTag = null;
        int secondaryColor = 0;
        // These defaults reach a view only when the same mask that computes them matches. For
        // example, titleMaxLines 0 is never applied.
        int bookingActionbuttonVisibility = 0;
        boolean emptyText = false;

        List<OfferBadgeModel> menuPriceBadges = null;
        boolean hasMenuPriceBadge = false;

        if ((dirtyFlags & 0x1002L) != 0) {
            // safeUnbox turns a null Integer into 0, and a color int of 0 is fully transparent.
            textColorIntValue = safeUnbox(mTextColor);
        }

        boolean emptyDescription = false;

        if ((dirtyFlags & 0x1004L) != 0) {
            emptyDescription = TextUtils.isEmpty(mSubtitle);
            if ((dirtyFlags & 0x1004L) != 0) {
                if (emptyDescription) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // 8 is View.GONE, so empty or null mSubtitle hides titleView. The value is only applied when
        // bit 0x4 or 0x1000 is set.
        int textVisibility = emptyDescription ? View.GONE : View.VISIBLE;
        // Starts VISIBLE and is replaced only inside the menu branch. It reaches descriptionView
        // only under that same mask.
        int subTitleVisibility = View.VISIBLE;
        int titleMaxLines = 0;
        if ((dirtyFlags & 0x1040L) != 0) {
            // A null booking menu leaves both the badges and the price tag null. This hides
            // descriptionView, recyclerView and footerView, and allows two description lines.
            if (mMenuModel != null) {
                menuPriceBadges = mMenuModel.getMenuPriceBadges();
                bookingMenuPriceTag = mMenuModel.getPriceTag();
            }

            // This only checks for a non-null list. An empty list still counts here and is ruled
            // out by the size check further down.
            hasMenuPriceBadge = menuPriceBadges != null;
            // The price tag decides descriptionView's visibility: null or "" hides it.
            final boolean emptyPriceTag = TextUtils.isEmpty(bookingMenuPriceTag);

            if ((dirtyFlags & 0x1040L) != 0) {
                if (hasMenuPriceBadge) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // Example: price tag "12" gives emptyText false, so descriptionView becomes VISIBLE.
            emptyText = emptyPriceTag;
            if ((dirtyFlags & 0x1040L) != 0) {
                if (emptyText) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }

            subTitleVisibility = emptyText ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x1100L) != 0) {
            // safeUnbox of a null max-lines value gives 0. This value becomes actionButton's text
            // color.
            secondaryColor = safeUnbox(mMaxLines);
        }

        boolean hasMenuPriceBadges = false;

        // Bit 0x4000 is set above only when the badge list is non-null, so size() never runs on
        // null. A non-empty list gives true.
        if ((dirtyFlags & 0x4000L) != 0 && hasMenuPriceBadge) {
            hasMenuPriceBadges = menuPriceBadges.size() > 0;
        }

        if ((dirtyFlags & 0x1040L) != 0) {
            if (!hasMenuPriceBadge) {
                hasMenuPriceBadges = false;
            }

            if ((dirtyFlags & 0x1040L) != 0) {
                if (hasMenuPriceBadges) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }

                if (hasMenuPriceBadges) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            // Example: a menu with two badges gives VISIBLE and 1 line. A non-null but empty list
            // gives GONE and 2 lines.
            bookingActionbuttonVisibility = hasMenuPriceBadges ? View.VISIBLE : View.GONE;
            titleMaxLines = hasMenuPriceBadges ? 1 : 2;
        }

        // The text color goes to titleView and descriptionView. A change to it alone, bit 0x2,
        // leaves the other views as they are.
        if ((dirtyFlags & 0x1002L) != 0) {
            titleView.setTextColor(textColorIntValue);
            descriptionView.setTextColor(textColorIntValue);
            titleView.setTextColor(textColorIntValue);
        }

        if ((dirtyFlags & 0x1004L) != 0) {
            titleView.setVisibility(textVisibility);
            MetaIconHelper.bindMetaTextContent(titleView, mSubtitle, 14, 1.0f, null, false);
        }

        if ((dirtyFlags & 0x1008L) != 0) {
            // descriptionView takes its mSubtitle from mDescriptionText, but its visibility follows the
            // booking menu's price tag.
            TextViewBindingAdapter.setText(descriptionView, mDescriptionText);
        }

        // These four writes share the menu mask. For example, a menu with price tag "" and one
        // badge hides descriptionView but shows recyclerView and footerView, with titleView
        // limited to 1 line.
        if ((dirtyFlags & 0x1040L) != 0) {
            descriptionView.setVisibility(subTitleVisibility);
            titleView.setMaxLines(titleMaxLines);
            recyclerView.setVisibility(bookingActionbuttonVisibility);
            footerView.setVisibility(bookingActionbuttonVisibility);
        }

        if ((dirtyFlags & 0x1400L) != 0) {
            // super.titleView is the superclass's field. It is not this class's titleView from
            // slot 6, which the other writes in this method use.
            TextViewBindingAdapter.setText(super.titleView, mTitleText);
        }

        if ((dirtyFlags & 0x1800L) != 0) {
            // mScale is passed as the second padding argument, and the other three arguments
            // are null.
            BindingAdapters.setPadding(titleView, null, mScale, null, null);
        }

        if ((dirtyFlags & 0x1001L) != 0) {
            // One listener serves all three views. Setting it to null removes the listener from
            // each of them.
            footerView.setOnClickListener(mClickListener);
            actionButton.setOnClickListener(mClickListener);
            rootLayout.setOnClickListener(mClickListener);
        }

        if ((dirtyFlags & 0x1100L) != 0) {
            // Applies the value derived from mMaxLines as a color, under the max-lines bit 0x100
            // or the full bit.
            actionButton.setTextColor(secondaryColor);
        }

        if ((dirtyFlags & 0x1010L) != 0) {
            BindingAdapters.setBackgroundDrawable(actionButton, mBackgroundDrawable);
        }

        if ((dirtyFlags & 0x1200L) != 0) {
            // rootLayout's background comes from mIconDrawable, while actionButton's comes from
            // mBackgroundDrawable.
            BindingAdapters.setBackgroundDrawable(rootLayout, mIconDrawable);
        }
    }

    /**
     * The superclass is told there are 0 observable fields, so there is no field change to react
     * to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
