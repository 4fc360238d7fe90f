/*
 * Binds the point-card layout. Four setters store the card view model, the title, the enabled flag
 * and the subtitle; each sets one dirty bit (0x1, 0x2, 0x4, 0x8), notifies its property id and
 * requests a rebind. executeBindings takes and clears the bits, then recomputes only the groups
 * whose bit, or the full-refresh bit 0x10, is set. The card drives the listeners, images, texts
 * and colours, title drives the arrow and the price visibility, enabled drives the title
 * visibility, and subtitle drives the subtitle text. The other setters only store values and never
 * request a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.CountryModel;

public class LayoutMyPointConnectedBindingImpl extends LayoutMyPointConnectedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two views without binding tags are found by id, clPartner in slot 11 and barrier_point
        // in slot 12, which is why 13 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.clPartner, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.barrier_point, 12);
    }

    /**
     * Slots 1 and 2 are kept only here, not on the base class; one gets a fixed background, the
     * other the card logo.
     */
    private final ImageView mBackgroundView;
    private final ImageView mIconView;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = -1;

    public LayoutMyPointConnectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutMyPointConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view each base field gets; for example, slot 10 becomes
        // tvSubtitle and slot 4 becomes tvNote.
        super(bindingComponent, root, 0
                , (Barrier) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (ShadowLayout) bindings[0]
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.shadowLayout.setTag(null);
        this.ivLogo.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.mBackgroundView = (ImageView) bindings[1];
        this.mBackgroundView.setTag(null);
        this.mIconView = (ImageView) bindings[2];
        this.mIconView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNote.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; this also loads the background image, which is bound only
        // on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every group mask (0x11, 0x12, 0x14, 0x18), so a full refresh rebinds
            // all groups.
            mDirtyFlags = 0x10L;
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
        // Other ids, including those of the untyped values, return false and change nothing.
        if (319 == variableId) {
            setPointCard((PartnerDetailViewModel) variable);
        } else if (262 == variableId) {
            setTitle((String) variable);
        } else if (303 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (43 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPointCard(PartnerDetailViewModel PointCard) {
        this.mItem = PointCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean IsShown) {
        // The parameter is named IsShown but is stored as enabled; it controls tvTitle visibility.
        this.enabled = IsShown;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter that runs during binding sets its bit again
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent even if a setter replaces a field meanwhile.
        PartnerDetailViewModel item = mItem;
        java.lang.String title = this.title;
        java.lang.Boolean isShown = enabled;
        java.lang.String subtitle = this.subtitle;

        // Nonzero when the card changed (0x1) or on a full refresh (0x10).
        long itemDirtyFlags = dirtyFlags & 0x11L;
        View.OnClickListener secondaryClickListener;
        java.lang.Integer pointValue;
        boolean isAmlCard;
        java.lang.String pointPrefix;
        int actionVisibility;
        int secondaryButtonVisibility;
        java.lang.Object logo;
        View.OnClickListener primaryClickListener;
        java.lang.Object icon;
        java.lang.String description;
        java.lang.String textColor;
        if (itemDirtyFlags != 0) {
            java.lang.Integer valueType;
            java.lang.Boolean actionShown;
            java.lang.Boolean partner;
            CountryModel.UserPointPartnerModel card;
            // With no card, every value is null; the unboxing below then gives 0 or false, so the
            // card counts as not cash, not bound, verified and not AML.
            if (item != null) {
                secondaryClickListener = item.getSecondaryClickListener();
                pointValue = item.getPoint();
                primaryClickListener = item.getPrimaryClickListener();
                valueType = item.getPartnerTypeId();
                icon = item.getPointIconUrl();
                description = item.getDescription();
                card = item.getPartnerMetaData();
                logo = item.getLogoUrl();
                actionShown = item.isBinded();
                partner = item.isUnverified();
                textColor = item.getTextColor();
            } else {
                secondaryClickListener = null;
                pointValue = null;
                card = null;
                logo = null;
                primaryClickListener = null;
                valueType = null;
                icon = null;
                description = null;
                actionShown = null;
                partner = null;
                textColor = null;
            }
            int valueTypeValue = ViewDataBinding.safeUnbox(valueType);
            boolean actionShownValue = ViewDataBinding.safeUnbox(actionShown);
            boolean partnerValue = ViewDataBinding.safeUnbox(partner);
            // Without partner metadata, pointType is 0, so the card is treated as not AML.
            int pointType = card != null ? card.pointType : 0;
            // Partner type 6 gets a "$" prefix on the point value; any other type gets none.
            boolean isCashValue = valueTypeValue == 6;
            // Verified cards (isUnverified false or null) show the secondary button, ivLogo.
            boolean showSecondaryButton = !partnerValue;
            isAmlCard = pointType == 1;
            if (itemDirtyFlags != 0) {
                // These high bits only record which branch was taken in this local copy. Bit 0x800
                // (not AML) is the one read later, when the card's title is picked.
                dirtyFlags |= isCashValue ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= actionShownValue ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= showSecondaryButton ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (isAmlCard) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Example: type 6, bound, unverified and pointType 1 give prefix "$", tvSubtitle
            // VISIBLE, ivLogo GONE, and the AML resource string in tvNote.
            pointPrefix = isCashValue ? "$" : null;
            actionVisibility = actionShownValue ? View.VISIBLE : View.GONE;
            secondaryButtonVisibility = showSecondaryButton ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the card views below are set only under
            // the same mask.
            pointPrefix = null;
            secondaryClickListener = null;
            pointValue = null;
            primaryClickListener = null;
            description = null;
            textColor = null;
            logo = null;
            icon = null;
            actionVisibility = 0;
            secondaryButtonVisibility = 0;
            isAmlCard = false;
        }

        // Nonzero when title changed (0x2) or on a full refresh.
        long titleDirtyFlags = dirtyFlags & 0x12L;
        int smallImageVisibility;
        if (titleDirtyFlags != 0) {
            boolean hasTitle = title != null;
            if (titleDirtyFlags != 0) {
                dirtyFlags |= hasTitle ? 0x40L : 0x20L;
            }
            // A non-null title, even an empty one, makes the arrow and the price visible; null
            // makes both GONE.
            smallImageVisibility = hasTitle ? View.VISIBLE : View.GONE;
        } else {
            smallImageVisibility = 0;
        }

        // Nonzero when enabled changed (0x4) or on a full refresh.
        long shownDirtyFlags = dirtyFlags & 0x14L;
        int titleVisibility;
        if (shownDirtyFlags != 0) {
            boolean isShownValue = ViewDataBinding.safeUnbox(isShown);
            if (shownDirtyFlags != 0) {
                dirtyFlags |= isShownValue ? 0x4000L : 0x2000L;
            }
            titleVisibility = isShownValue ? View.VISIBLE : View.GONE;
        } else {
            titleVisibility = 0;
        }

        // the item's own point title is only read when the card is not an AML card (flag 0x800)
        java.lang.String pointTitle = (((dirtyFlags & 0x800L) != 0) && (item != null)) ? item.getTitle() : null;
        // Same mask as the card group, so pointTitle is resolved whenever tvNote is about to be
        // set.
        long pointTitleDirtyFlags = dirtyFlags & 0x11L;
        if (pointTitleDirtyFlags != 0) {
            if (isAmlCard) {
                // Cards with pointType 1 show a fixed string from resources instead of the card's
                // title.
                pointTitle = this.tvNote.getResources().getString(com.daltelor.R.string.mypoint_card_aml_title);
            }
        } else {
            // Set to null only when the card group is not dirty, in which case tvNote is not
            // touched.
            pointTitle = null;
        }

        if (pointTitleDirtyFlags != 0) {
            this.shadowLayout.setOnClickListener(primaryClickListener);
            this.ivLogo.setOnClickListener(secondaryClickListener);
            this.ivLogo.setVisibility(secondaryButtonVisibility);
            // ivIcon loads the point icon; mIconView loads the logo URL with CENTER_CROP; both use
            // 10dp corners.
            ImageBindingAdapter.loadImage(this.ivIcon, icon, null, null,
                    this.ivIcon.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_10dp), 0.0F, false, null, 0, 0, null, null);
            ImageBindingAdapter.loadImage(this.mIconView, logo, null, null,
                    this.mIconView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_10dp), 0.0F, false, android.widget.ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            TextViewBindingAdapters.bindTextColor(this.tvTitle, textColor);
            this.tvSubtitle.setOnClickListener(secondaryClickListener);
            this.tvSubtitle.setVisibility(actionVisibility);
            TextViewBindingAdapters.bindTextColor(this.tvPrice, textColor);
            // Example: 1234 points on a type 6 card are passed with the "$" prefix; any other type
            // passes a null prefix.
            TextViewBindingAdapters.bindEnforceFourDigitPoint(this.tvPrice, pointValue, pointPrefix);
            TextViewBindingAdapter.setText(this.tvDescription, description);
            TextViewBindingAdapters.bindTextColor(this.tvDescription, textColor);
            TextViewBindingAdapter.setText(this.tvNote, pointTitle);
            TextViewBindingAdapters.bindTextColor(this.tvNote, textColor);
        }
        // Runs when title changed or on a full refresh; the arrow image reloads from the title
        // each time.
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivArrow.setVisibility(smallImageVisibility);
            ImageBindingAdapter.loadImage(this.ivArrow, title, null, null,
                    this.ivArrow.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_4dp), 0.0F, false, null, 0, 0, null, null);
            this.tvPrice.setVisibility(smallImageVisibility);
        }
        // Only the full-refresh bit applies, because the white background drawable depends on no
        // variable.
        if ((dirtyFlags & 0x10L) != 0) {
            ImageBindingAdapter.loadImage(this.mBackgroundView, AppCompatResources.getDrawable(this.mBackgroundView.getContext(), com.norvitix.android.R.drawable.shape_white_bg), null, null,
                    this.mBackgroundView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_10dp), 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvTitle.setVisibility(titleVisibility);
        }
        // Subtitle text is set whenever subtitle changes (0x8) or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }
    }

    @Override
    public void setRotation(PointConnectedInfo rotation) {
        // Only stored: no dirty bit, no notification, and nothing in executeBindings reads it.
        this.rotation = rotation;
    }

    @Override
    public void setButtonText(@Nullable Object buttonText) {
        this.mButtonText = buttonText;
        // Notifies observers of the buttonText property but marks nothing dirty, so the views do
        // not change.
        notifyPropertyChanged(com.norvitix.android.BR.buttonText);
    }

    @Override
    public void setInfo(@Nullable Object info) {
        this.mInfo = info;
        notifyPropertyChanged(com.norvitix.android.BR.info);
    }

    @Override
    public void setShowButton(@Nullable Object showButton) {
        // Only stored; unlike the neighbouring setters, it sends no notification.
        this.mShowButton = showButton;
    }

    @Override
    public void setStatusText(@Nullable Object statusText) {
        this.mStatusText = statusText;
        notifyPropertyChanged(com.norvitix.android.BR.statusText);
    }
}
