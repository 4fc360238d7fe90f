/*
 * Binds a partner promotion row's views from six layout variables: a promotion model, a banner
 * model, two click listeners and two Boolean visibility flags. Each setter that drives a view
 * stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Bit 0x40 is the
 * full-rebind bit that invalidateAll sets, so every view block runs on the first pass after
 * construction. The banner view gets the banner listener, while the icon and the detail container
 * share the detail listener and both carry the model as their tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPartnerPromotionBindingImpl extends ItemPartnerPromotionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views with no binding expression to their fixed slots 4 to 10 in the
     * bindings array, so mapBindings can place them by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.membership_connect_separate, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.member_ship_point_icon, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.member_ship_point_connect_message, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.view_banner_with_desc_connect_separator, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.promotion_container, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.banner_image, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.membership_view, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemPartnerPromotionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an 11-slot array whose indexes are fixed by the layout.
        // The private constructor then casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemPartnerPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[7]
        , (FrameLayout) bindings[8], (ImageView) bindings[9], (View) bindings[10]);
        // These tags were needed only to find the views during mapBindings. Clearing them frees
        // the tag slot, which executeBindings later fills with the model.
        this.bannerView.setTag(null);
        this.iconView.setTag(null);
        this.detailContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed. Every mask tested in executeBindings includes
            // 0x40, for example 0x40 & 0x44 is nonzero, so all view blocks run.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id not listed here leaves state untouched and returns false, telling the caller this
        // binding does not own that variable. A value of the wrong type makes the cast throw.
        if (220 == variableId) {
            setBannerModel((com.norvitix.android.network.manager.PartnerPromotionModel.PartnerPromotionBannerModel) variable);
        }
        else if (222 == variableId) {
            setModel((com.norvitix.android.network.manager.PartnerPromotionModel) variable);
        }
        else if (260 == variableId) {
            setBannerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (221 == variableId) {
            setDetailClickListener((android.view.View.OnClickListener) variable);
        }
        else if (305 == variableId) {
            setShowSeparator((java.lang.Boolean) variable);
        }
        else if (306 == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerModel(com.norvitix.android.network.manager.PartnerPromotionModel.PartnerPromotionBannerModel bannerModel) {
        this.mBannerModel = bannerModel;
    }

    @Override
    public void setModel(com.norvitix.android.network.manager.PartnerPromotionModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x2 feeds the tag block, which is tested with mask 0x42 = model bit plus full
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    public void setBannerClickListener(android.view.View.OnClickListener BannerClickListener) {
        this.mBannerClickListener = BannerClickListener;
        synchronized (this) {
            // Bit 0x4 feeds the banner listener block, mask 0x44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public void setDetailClickListener(android.view.View.OnClickListener DetailClickListener) {
        this.mDetailClickListener = DetailClickListener;
        synchronized (this) {
            // Bit 0x8 feeds the block that sets the icon and detail container listeners, mask
            // 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setShowSeparator(java.lang.Boolean showSeparator) {
        this.mShowSeparator = showSeparator;
        synchronized (this) {
            // Bit 0x10 feeds the detail container visibility block, mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(java.lang.Boolean value) {
        this.mShowIcon = value;
        synchronized (this) {
            // Bit 0x20 feeds the icon visibility block, mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs while views
            // are updating sets fresh bits and schedules another pass; its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvitix.android.network.manager.PartnerPromotionModel model = mModel;
        android.view.View.OnClickListener bannerClickListener = mBannerClickListener;
        android.view.View.OnClickListener detailClickListener = mDetailClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSeparator = false;
        java.lang.Boolean showSeparator = mShowSeparator;
        int mShowSeparatorVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowIcon = false;
        java.lang.Boolean showIcon = mShowIcon;
        int mShowIconVisibleGone = 0;

        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox turns a null Boolean into false. Example: with showSeparator never set,
            // the result is false and mShowSeparatorVisibleGone becomes View.GONE.
            androidxDatabindingViewDataBindingSafeUnboxShowSeparator = androidx.databinding.ViewDataBinding.safeUnbox(showSeparator);
            if((dirtyFlags & 0x50L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowSeparator) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(ShowSeparator) ? View.VISIBLE : View.GONE
            mShowSeparatorVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxShowSeparator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Same rule for showIcon: TRUE gives View.VISIBLE, while FALSE or null gives
            // View.GONE.
            androidxDatabindingViewDataBindingSafeUnboxShowIcon = androidx.databinding.ViewDataBinding.safeUnbox(showIcon);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowIcon) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(ShowIcon) ? View.VISIBLE : View.GONE
            mShowIconVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxShowIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the banner listener changed (0x4) or on a full rebind (0x40). A null listener
        // clears any listener the banner view had.
        if ((dirtyFlags & 0x44L) != 0) {

            this.bannerView.setOnClickListener(bannerClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The same model object goes into the tag of each clickable view, so a shared listener
            // can read it back from the view it is handed.
            this.bannerView.setTag(model);
            this.iconView.setTag(model);
            this.detailContainer.setTag(model);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Both views get the same listener, so a click on either one reaches one handler.
            this.iconView.setOnClickListener(detailClickListener);
            this.detailContainer.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.iconView.setVisibility(mShowIconVisibleGone);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The detail container's visibility follows showSeparator, not showIcon.
            this.detailContainer.setVisibility(mShowSeparatorVisibleGone);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local observable fields, so no field change can arrive
        // here.
        return false;
    }

    @Override
    public void setBanner(@Nullable Object banner) {
        this.mBanner = banner;
    }

    @Override
    public void setBannerVisible(@Nullable Boolean bannerVisible) {
        this.mBannerVisible = bannerVisible;
    }

    @Override
    public void setMembershipVisible(@Nullable Boolean membershipVisible) {
        this.mMembershipVisible = membershipVisible;
    }

    @Override
    public void setPartnerPromotionClickListener(@Nullable View.OnClickListener partnerPromotionClickListener) {
        this.mPartnerPromotionClickListener = partnerPromotionClickListener;
        notifyPropertyChanged(com.norvitix.android.BR.partnerPromotionClickListener);
    }

    @Override
    public void setPointConnectClickListener(@Nullable View.OnClickListener pointConnectClickListener) {
        this.mPointConnectClickListener = pointConnectClickListener;
        notifyPropertyChanged(com.norvitix.android.BR.pointConnectClickListener);
    }
}
