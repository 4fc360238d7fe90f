/*
 * Binds an offer card. A ui state fills the titles, prices, counts, photo and badge list along
 * with their visibilities, while a label, a margin value and an icon each drive one more view.
 * Each setter sets its own bit and requests a rebind. executeBindings copies and clears the bits
 * and updates only the groups whose mask contains that bit or the full-rebind bit 16, which
 * invalidateAll sets. Two ClickCallback instances with ids 1 and 2 route clicks from the item and
 * footer layouts to onItemClick, which runs the offer or price-coupon function from the current ui
 * state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Binding that fills the mapped views from uiState, addressText, marginValue and icon. Work
 * is batched through mDirtyFlags and applied in executeBindings.
 */
public class LayoutSr1OfferItemBindingImpl extends LayoutSr1OfferItemBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 uiState, 2 addressText, 4 marginValue, 8 icon, 16 static bindings
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout footerLayout;
    private final ConstraintLayout itemLayout;
    /**
     * Created in the constructor with ids 1 (item) and 2 (footer); onItemClick tells them apart by
     * that id.
     */
    private final View.OnClickListener footerClickListener;
    private final View.OnClickListener itemClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views 17 to 22 are looked up by id. mapBindings fills slots 0 to 16 without an entry
        // here.
        sparseIntArray.put(com.norvitix.android.R.id.pricecoupon_top, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.pricecoupon_divider, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.pricecoupon_bottom, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_bookmark_img, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.iv_voucher_offer_tag_start, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.iv_voucher_offer_tag_end, 22);
    }

    public LayoutSr1OfferItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 23 slots, indices 0 to 22, matching the casts in the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private LayoutSr1OfferItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The cast order must match the parent constructor's parameters, so changing a slot index
        // changes which view a field points to.
        super(dataBindingComponent, view, 0, (RecyclerView) views[4], (ConstraintLayout) views[13], (View) views[12], (AppCompatTextView) views[5], (AppCompatImageView) views[2], (AppCompatImageView) views[22], (AppCompatImageView) views[21], (AppCompatTextView) views[14], (AnimationSwitch) views[20], (AppCompatTextView) views[16], (ConstraintLayout) views[15], (AppCompatTextView) views[9], (AppCompatTextView) views[8], (ShadowLayout) views[6], (AppCompatImageView) views[19], (AppCompatTextView) views[11], (AppCompatImageView) views[18], (AppCompatImageView) views[17], (AppCompatTextView) views[10], (AppCompatTextView) views[3]);
        this.mDirtyFlags = -1;
        this.recyclerView.setTag((Object) null);
        this.container.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.photoImage.setTag((Object) null);
        // Slots 0, 1 and 7 are not passed to the parent, so this class keeps its own references.
        // Slots 1 and 7 receive the click listeners.
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) views[1];
        this.itemLayout = constraintLayout2;
        constraintLayout2.setTag((Object) null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) views[7];
        this.footerLayout = constraintLayout3;
        constraintLayout3.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.distanceText.setTag((Object) null);
        this.ratingText.setTag((Object) null);
        this.shadowLayout.setTag((Object) null);
        this.discountText.setTag((Object) null);
        this.originalPriceText.setTag((Object) null);
        this.tagText.setTag((Object) null);
        setRootTag(view);
        // Both callbacks exist before invalidateAll, and the static block of the first rebind
        // attaches them.
        this.itemClickListener = new ClickCallback(this, 1);
        this.footerClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16, yet every mask in executeBindings (0x11, 0x12, 0x14, 0x18, 0x10)
            // contains it, so the first pass after this refreshes every view group.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 347 uiState, 41 addressText, 268 marginValue, 248 icon. An unknown id returns
        // false. A value of the wrong type throws ClassCastException.
        if (347 == variableId) {
            setCustomHttpHeaders((OfferSr1UiState.OfferSr1OfferItemUiState) variable);
        } else if (41 == variableId) {
            setLabel((String) variable);
        } else if (268 == variableId) {
            setAmount((Float) variable);
        } else if (248 != variableId) {
            return false;
        } else {
            setIcon((Drawable) variable);
        }
        return true;
    }

    @Override
    public void setCustomHttpHeaders(OfferSr1UiState.OfferSr1OfferItemUiState uiState) {
        // Bit 1 makes the next rebind rerun the ui-state group under mask 0x11.
        this.uiState = uiState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setLabel(String addressText) {
        // Bit 2 makes the next rebind refresh priceText and its visibility under mask 0x12.
        this.label = addressText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setAmount(Float marginValue) {
        // Bit 4 makes the next rebind reapply the shadow layout margin under mask 0x14.
        this.amount = marginValue;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable drawable) {
        // Bit 8 makes the next rebind reset the photo background under mask 0x18.
        this.icon = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read after the flags are cleared. A setter racing with this pass sets its bit
        // again, so its value is picked up on a later pass.
        OfferSr1UiState.OfferSr1OfferItemUiState uiState = this.uiState;
        String addressText = this.label;
        Float marginValue = this.amount;
        Drawable icon = this.icon;
        // 0x11 is the ui-state bit 1 or the full-rebind bit 16.
        long uiStateDirty = dirtyFlags & 0x11L;
        String soldCount;
        String callingPid;
        CharSequence focusLabelText;
        int highlightTextColor;
        int highlightVisibility;
        int soldCountVisibility;
        String priceCouponBtnText;
        String imageUrl;
        CharSequence serializationText;
        CharSequence unsignedShort;
        int listVisibility;
        int callingPidVisibility;
        SpannableStringBuilder highlightText;
        int unsignedShortVisibility;
        int tintVisibility;
        if (uiStateDirty != 0L) {
            boolean supportButtonTintMode;
            List<?> items;
            boolean createPeriod;
            // With a null ui state every text is null, both booleans are false and the list counts
            // as empty. All optional views then end up GONE, and the price text ends up INVISIBLE.
            if (uiState != null) {
                soldCount = uiState.getSoldCount();
                callingPid = uiState.getBookmarkedCount();
                priceCouponBtnText = uiState.getPriceCouponBtnText();
                imageUrl = uiState.getDoorPhotoUrl();
                serializationText = uiState.getDiscountTag();
                supportButtonTintMode = uiState.getBookmarkVisible();
                unsignedShort = uiState.getSubTitle();
                items = uiState.getOfferSr1BadgeItemUiState();
                createPeriod = uiState.isPremium();
                highlightText = uiState.getPrice();
                focusLabelText = uiState.getTitle();
            } else {
                focusLabelText = null;
                soldCount = null;
                callingPid = null;
                priceCouponBtnText = null;
                imageUrl = null;
                serializationText = null;
                supportButtonTintMode = false;
                unsignedShort = null;
                items = null;
                createPeriod = false;
                highlightText = null;
            }
            if (uiStateDirty != 0L) {
                dirtyFlags |= supportButtonTintMode ? 64L : 32L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= createPeriod ? 1024L : 512L;
            }
            boolean soldCountEmpty = TextUtils.isEmpty(soldCount);
            boolean callingPidEmpty = TextUtils.isEmpty(callingPid);
            // Both tint views show only when getSupportButtonTintMode
            // is true.
            tintVisibility = supportButtonTintMode ? View.VISIBLE : View.GONE;
            boolean unsignedShortEmpty = TextUtils.isEmpty(unsignedShort);
            // isPremium picks the colour: premium_bg when true, otherwise g.
            highlightTextColor = getColorFromResource(ratingText,
                    createPeriod ? com.norvitix.android.R.color.premium_bg : com.norvitix.android.R.color.g);
            boolean highlightTextEmpty = TextUtils.isEmpty(highlightText);
            // A null list counts as 0 items, so the recycler view is hidden with GONE.
            int itemCount = items != null ? items.size() : 0;
            boolean hasSoldCount = !soldCountEmpty;
            boolean hasCallingPid = !callingPidEmpty;
            boolean hasUnsignedShort = !unsignedShortEmpty;
            boolean hasHighlightText = !highlightTextEmpty;
            boolean hasItems = itemCount > 0;
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= hasSoldCount ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= hasCallingPid ? 256L : 128L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= hasUnsignedShort ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= hasHighlightText ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= hasItems ? 4096L : 2048L;
            }
            // The price text uses INVISIBLE rather than GONE when empty, so it keeps its space.
            // For example, an empty getPrice hides it but leaves the row's layout unchanged, while
            // an empty sold count collapses its view.
            highlightVisibility = hasHighlightText ? View.VISIBLE : View.INVISIBLE;
            soldCountVisibility = hasSoldCount ? View.VISIBLE : View.GONE;
            listVisibility = hasItems ? View.VISIBLE : View.GONE;
            callingPidVisibility = hasCallingPid ? View.VISIBLE : View.GONE;
            unsignedShortVisibility = hasUnsignedShort ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied: the view block below tests the same 0x11 mask
            // and is skipped whenever this branch runs.
            focusLabelText = null;
            soldCount = null;
            callingPid = null;
            highlightTextColor = 0;
            highlightVisibility = View.VISIBLE;
            soldCountVisibility = View.VISIBLE;
            priceCouponBtnText = null;
            imageUrl = null;
            serializationText = null;
            tintVisibility = View.VISIBLE;
            unsignedShort = null;
            listVisibility = View.VISIBLE;
            callingPidVisibility = View.VISIBLE;
            highlightText = null;
            unsignedShortVisibility = View.VISIBLE;
        }
        // 0x12 is the label bit 2 or the full-rebind bit 16.
        long addressDirty = dirtyFlags & 0x12L;
        int addressVisibility;
        if (addressDirty != 0L) {
            // A null or empty label hides priceText with GONE. For example, a label of "" gives
            // GONE and a non-empty label gives VISIBLE.
            boolean hasAddress = !TextUtils.isEmpty(addressText);
            if (addressDirty != 0L) {
                dirtyFlags |= hasAddress ? 262144L : 131072L;
            }
            addressVisibility = hasAddress ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder only; priceText is updated under the same 0x12 mask, so this value is
            // not applied.
            addressVisibility = View.VISIBLE;
        }
        // Applies every value computed from the ui state in one step, so texts and their
        // visibilities always change together.
        if ((0x11L & dirtyFlags) != 0L) {
            recyclerView.setVisibility(listVisibility);
            container.setVisibility(tintVisibility);
            divider.setVisibility(tintVisibility);
            TextViewBindingAdapter.setText(titleText, focusLabelText);
            ImageBindingAdapter.loadImage(photoImage, imageUrl, null, null,
                    photoImage.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp),
                    0.0F, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(subtitleText, unsignedShort);
            contentLayout.setVisibility(unsignedShortVisibility);
            TextViewBindingAdapter.setText(distanceText, callingPid);
            distanceText.setVisibility(callingPidVisibility);
            TextViewBindingAdapter.setText(ratingText, highlightText);
            ratingText.setTextColor(highlightTextColor);
            ratingText.setVisibility(highlightVisibility);
            TextViewBindingAdapter.setText(discountText, priceCouponBtnText);
            TextViewBindingAdapter.setText(originalPriceText, soldCount);
            originalPriceText.setVisibility(soldCountVisibility);
            TextViewBindingAdapter.setText(tagText, serializationText);
        }
        // 0x18 is icon (8) plus the static bit.
        if ((0x18L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(photoImage, icon);
        }
        // The static group depends only on resources and the final callbacks, so it runs only on a
        // full rebind. The two shapes differ only in the first colour: w for the item and
        // transparent for the footer.
        if ((0x10L & dirtyFlags) != 0L) {
            itemLayout.setOnClickListener(itemClickListener);
            double itemCornerRadius = itemLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp);
            BindingAdapters.setShape(itemLayout, 0, 0.0, 0.0, 0.0, 0.0, itemCornerRadius, 0.0, 0.0, 0.0, 0.0,
                    getColorFromResource(itemLayout, com.norvitix.mpsdk.R.color.w), 0,
                    getColorFromResource(itemLayout, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            footerLayout.setOnClickListener(footerClickListener);
            double footerCornerRadius = footerLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp);
            BindingAdapters.setShape(footerLayout, 0, 0.0, 0.0, 0.0, 0.0, footerCornerRadius, 0.0, 0.0, 0.0, 0.0,
                    getColorFromResource(footerLayout, com.talnenor.ui.R.color.transparent), 0,
                    getColorFromResource(footerLayout, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(priceText, addressText);
            priceText.setVisibility(addressVisibility);
        }
        // marginValue may be null and is passed as the only non-null of the four margin arguments.
        if ((dirtyFlags & 0x14L) != 0L) {
            BindingAdapters.setMargins(shadowLayout, marginValue, null, null, null);
        }
    }

    @Override
    public final void onItemClick(int listenerId, View view) {
        // Id 1 belongs to the item layout's callback and id 2 to the footer's; any other id does
        // nothing.
        if (listenerId != 1) {
            if (listenerId == 2) {
                // Reads uiState at click time. With no state or no function the click is ignored.
                OfferSr1UiState.OfferSr1OfferItemUiState uiState = this.uiState;
                if (uiState != null) {
                    Function0<kotlin.Unit> whenAvailable = uiState.getOnPriceCouponClick();
                    if (whenAvailable != null) {
                        whenAvailable.invoke();
                    }
                }
            }
        } else {
            OfferSr1UiState.OfferSr1OfferItemUiState uiState = this.uiState;
            if (uiState != null) {
                Function0<kotlin.Unit> readMicros = uiState.getOnOfferClick();
                if (readMicros != null) {
                    readMicros.invoke();
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSoldCount(OfferSr1UiState.SoldCount soldCount) {
        this.soldCount = soldCount;
    }
}
