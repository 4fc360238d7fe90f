/*
 * Fills one booking-menu row from a BookingMenuModel: title, price, promotion tag and special note
 * texts, with a price colour that depends on whether the model's type equals the premium menu
 * value. The separate name value goes to the subtitle view. executeBindings recomputes the
 * model-derived values only when the menu bit or the full-invalidation bit is set, and writes them
 * under the same mask. Clicks on the shadow layout go through ClickCallback to onItemClick, which
 * forwards them to whatever listener is current at that moment.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;

/**
 * Generated-style binding for one booking menu row. Dirty bits: 0x1 mName, 0x2 mClickListener,
 * 0x4 mMenu, 0x8 full invalidation.
 */
public class ItemSelectedMenuBindingImpl extends ItemSelectedMenuBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final View.OnClickListener mItemClickListener;
    private long mDirtyFlags;
    @NonNull
    private final TextView promotionTagView;
    @NonNull
    private final TextView specialNoteView;

    public ItemSelectedMenuBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six views are mapped through their binding tags, indexes 0 to 5, with no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ItemSelectedMenuBindingImpl.sIncludes, ItemSelectedMenuBindingImpl.sViewsWithIds));
    }

    private ItemSelectedMenuBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 0 means no observable fields; indexes 4 and 5 are kept privately as the
        // promotion-tag and special-note views.
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (ShadowLayout)bindings[0]);
        this.mDirtyFlags = -1L;
        (this.promotionTagView = (TextView)bindings[4]).setTag((Object)null);
        (this.specialNoteView = (TextView)bindings[5]).setTag((Object)null);
        this.priceView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.shadowLayout.setTag((Object)null);
        this.setRootTag(root);
        // Clicks on the row go through this one callback, which reads mClickListener at click time.
        // Changing the listener therefore needs no rebind of the view.
        this.mItemClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is full invalidation; it is the only bit that attaches the click listener, so
            // the constructor's call wires clicks once.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids match the notifyPropertyChanged calls in the three setters; other ids return false.
        if (31 == variableId) {
            this.setName((String)variable);
        }
        else if (140 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        }
        else if (29 == variableId) {
            this.setMenu((BookingMenuModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable final String mName) {
        this.mName = mName;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setMenu(@Nullable final BookingMenuModel mMenu) {
        this.mMenu = mMenu;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String mName = this.mName;
        final View.OnClickListener mClickListener = this.mClickListener;
        final BookingMenuModel mMenu = this.mMenu;
        // Mask 0xC is the menu bit 0x4 or the full bit 0x8; a name-only change skips all model
        // reads.
        final long menuItemDirty = dirtyFlags & 0xCL;
        String priceTag;
        String promotionTag;
        String title;
        String specialNote;
        int priceViewColor;
        int specialNoteViewVisibility;
        int promotionTagViewVisibility;
        if (menuItemDirty != 0L) {
            final int premiumMenuType = BookingMenuTypeEnum.PREMIUM_MENU.getValue();
            int menuItemType;
            if (mMenu != null) {
                priceTag = mMenu.getPriceTag();
                promotionTag = mMenu.getPromotionTag();
                title = mMenu.getTitle();
                specialNote = mMenu.getSpecialNote();
                menuItemType = mMenu.getType();
            }
            else {
                priceTag = null;
                promotionTag = null;
                title = null;
                specialNote = null;
                // A null menu yields type 0 and null texts, so both optional views end up GONE and
                // the colour comes from the non-premium branch unless PREMIUM_MENU's value is 0.
                menuItemType = 0;
            }
            // TextUtils.isEmpty is true for both null and "", so either one hides the related
            // view.
            final boolean isEmptyPromotionTag = TextUtils.isEmpty((CharSequence)promotionTag);
            final boolean isEmptySpecialNote = TextUtils.isEmpty((CharSequence)specialNote);
            final boolean isPremiumMenu = menuItemType == premiumMenuType;
            if (menuItemDirty != 0L) {
                dirtyFlags |= isPremiumMenu ? 32L : 16L;
            }
            final boolean hasPromotionTag = !isEmptyPromotionTag;
            final boolean hasSpecialNote = !isEmptySpecialNote;
            if (isPremiumMenu) {
                // Example: if getType() equals PREMIUM_MENU.getValue(), the price uses premium_bg;
                // any other type uses the dr colour.
                priceViewColor = getColorFromResource(this.priceView, com.norvitix.android.R.color.premium_bg);
            }
            else {
                priceViewColor = getColorFromResource(this.priceView, com.norvitix.mpsdk.R.color.dr);
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= hasPromotionTag ? 512L : 256L;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= hasSpecialNote ? 128L : 64L;
            }
            // An empty special note or promotion tag hides
            // its view rather than leaving a blank gap.
            if (hasSpecialNote) {
                specialNoteViewVisibility = View.VISIBLE;
            }
            else {
                specialNoteViewVisibility = View.GONE;
            }
            if (hasPromotionTag) {
                promotionTagViewVisibility = View.VISIBLE;
            }
            else {
                promotionTagViewVisibility = View.GONE;
            }
        }
        else {
            // These defaults are never written to views, because the write block below uses the
            // same 0xC mask that skipped this branch.
            priceTag = null;
            specialNote = null;
            promotionTag = null;
            title = null;
            specialNoteViewVisibility = View.VISIBLE;
            priceViewColor = 0;
            promotionTagViewVisibility = View.VISIBLE;
        }
        // Visibility and text are set together, so an emptied tag is both cleared and hidden in
        // one pass.
        if ((dirtyFlags & 0xCL) != 0L) {
            this.promotionTagView.setVisibility(promotionTagViewVisibility);
            MetaIconHelper.bindMetaTextContent(this.promotionTagView, promotionTag, 14, 1.0f, null, false);
            TextViewBindingAdapter.setText(this.specialNoteView, (CharSequence)specialNote);
            this.specialNoteView.setVisibility(specialNoteViewVisibility);
            TextViewBindingAdapter.setText(this.priceView, (CharSequence)priceTag);
            this.priceView.setTextColor(priceViewColor);
            TextViewBindingAdapter.setText(this.titleView, (CharSequence)title);
        }
        // Mask 0x9 is the name bit or full invalidation; a null name clears the subtitle.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, (CharSequence)mName);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Attached only on full invalidation; later listener changes need no reattachment
            // because onItemClick reads mClickListener when the click happens.
            this.shadowLayout.setOnClickListener(this.mItemClickListener);
        }
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // A click with no listener set is ignored.
        if (this.mClickListener != null) {
            this.mClickListener.onClick(view);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
