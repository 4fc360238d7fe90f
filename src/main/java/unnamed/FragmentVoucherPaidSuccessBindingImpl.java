/*
 * Binds the voucher-paid-success layout to its views and passes four values on to two included
 * layouts. The static tables map layout ids and includes to slots in a 65-entry array. The
 * constructor fills that array and gives its entries to the superclass, keeping slot 1 and the
 * reset-password include for itself. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings reads and clears those bits, pushes only the changed values into the
 * included bindings, then runs those bindings. Bits: 0x1 membership points change, 0x2 confirm
 * listener, 0x4 view model, 0x8 delete listener, 0x10 title, 0x20 full invalidation.
 */
package unnamed;

import android.view.View;
import androidx.annotation.Nullable;

public class FragmentVoucherPaidSuccessBindingImpl extends FragmentVoucherPaidSuccessBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 65 is the same count passed to mapBindings, so slot indices run from 0 to 64.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(65);
        // The membership_points_layout include sits inside the view at slot 1, and its binding
        // object lands in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"membership_points_layout"},
            new int[] {5},
            new int[] {com.norvitix.android.R.layout.membership_points_layout});
        // The reset-password include sits inside the view at slot 2, and its binding object lands
        // in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"service_sr2_reset_password_layout"},
            new int[] {4},
            new int[] {com.norvitix.android.R.layout.service_sr2_reset_password_layout});
        // Views found by id go to fixed slots from 3 to 64; slots 0, 1, 2, 4 and 5 are filled as
        // the root, the include parents and the include bindings instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.discount_offer_container, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.scrollview, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.paid_status, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.success_prompt, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_setting_layout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.view_my_voucher, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.view_voucher, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.order_one_banner_layout, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.partner_offer_template, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.membership_connect_layout, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.membership_connect_separate, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.member_ship_point_icon, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.member_ship_point_connect_button, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.member_ship_point_connect_message, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.rename_layout, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.rename_separate, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.btn_rename, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.redemption_date_layout, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.redemption_date_separate, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.tvAddCalendar, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.tvApplyDate, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.add_to_calendar, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.redemption_location_layout, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_applicable_service_group, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_applicable_poi_group, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.redemption_location_separate, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_applicable_service_title, 31);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_applicable_service_content, 32);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_applicable_service_divider, 33);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_applicable_poi_title, 34);
        sViewsWithIds.put(com.norvitix.android.R.id.view_applicable_poi, 35);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_block, 36);
        sViewsWithIds.put(com.norvitix.android.R.id.door_img, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_name, 38);
        sViewsWithIds.put(com.norvitix.android.R.id.address, 39);
        sViewsWithIds.put(com.norvitix.android.R.id.map_img, 40);
        sViewsWithIds.put(com.norvitix.android.R.id.tvMyVoucherDetailQuantity, 41);
        sViewsWithIds.put(com.norvitix.android.R.id.tvMyVoucherDetailDiscountPrice, 42);
        sViewsWithIds.put(com.norvitix.android.R.id.tvMyVoucherDetailVoucherTitle, 43);
        sViewsWithIds.put(com.norvitix.android.R.id.rvMyVoucherDetailOfferList, 44);
        sViewsWithIds.put(com.norvitix.android.R.id.vMyVoucherDetailOfferSeparate, 45);
        sViewsWithIds.put(com.norvitix.android.R.id.tvMyVoucherDetailFinalPrice, 46);
        sViewsWithIds.put(com.norvitix.android.R.id.tips, 47);
        sViewsWithIds.put(com.norvitix.android.R.id.tvRemark, 48);
        sViewsWithIds.put(com.norvitix.android.R.id.layoutMyVoucherDetailPaymentMethod, 49);
        sViewsWithIds.put(com.norvitix.android.R.id.tvMyVoucherDetailPaymentMethod, 50);
        sViewsWithIds.put(com.norvitix.android.R.id.imMyVoucherDetailPaymentMethodIcon, 51);
        sViewsWithIds.put(com.norvitix.android.R.id.tvMyVoucherDetailPaymentTitle, 52);
        sViewsWithIds.put(com.norvitix.android.R.id.order_info, 53);
        sViewsWithIds.put(com.norvitix.android.R.id.order_info_separate, 54);
        sViewsWithIds.put(com.norvitix.android.R.id.order_detail_title, 55);
        sViewsWithIds.put(com.norvitix.android.R.id.user_name, 56);
        sViewsWithIds.put(com.norvitix.android.R.id.user_email, 57);
        sViewsWithIds.put(com.norvitix.android.R.id.order_ref, 58);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_time, 59);
        sViewsWithIds.put(com.norvitix.android.R.id.user_sepcail_request, 60);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark_separate_line, 61);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark_poi_switch_layout, 62);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark_poi_switch, 63);
        sViewsWithIds.put(com.norvitix.android.R.id.view_other_voucher, 64);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // included bindings
    private final ServiceSr2ResetPasswordLayoutBinding mboundView2;

    public FragmentVoucherPaidSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root view and fills the 65-slot array using the two
        // static tables; the private constructor then reads slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherPaidSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the membership points binding,
        // watched as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.SwitchCompat) bindings[63]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.view.View) bindings[61]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (MembershipPointsLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.view.View) bindings[54]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.view.View) bindings[45]
            , (android.widget.TextView) bindings[35]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Slot 1 is the parent of the membership include and is kept here rather than passed to
        // the superclass; its tag is cleared once mapping is done.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mboundView2 = (ServiceSr2ResetPasswordLayoutBinding) bindings[4];
        // Both included bindings are marked as contained in this one, so their rebinds run through
        // this binding's executeBindings.
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.membershipPointsLayout);
        this.actionLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // This sets bit 0x20, and every mask in executeBindings includes 0x20, so the first pass
        // pushes all four values into the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending single bits are replaced by 0x20
                // alone, which still covers every check.
                mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty flags, so they must be invalidated separately to
        // redraw fully.
        mboundView2.invalidateAll();
        membershipPointsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or either include has any bit set; own flags
        // are read under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (membershipPointsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id makes this return false, so the caller knows the variable was not taken. A
        // value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (289 == variableId) {
            setConfirmClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel) variable);
        }
        else if (264 == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (292 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmClickListener(android.view.View.OnClickListener ConfirmClickListener) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // observers, then request a rebind. For example, this one sets 0x2, which the 0x22 check
        // in executeBindings catches.
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(android.view.View.OnClickListener DeleteClickListener) {
        this.deleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String WatermarkParam) {
        this.title = WatermarkParam;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so that both includes observe with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        membershipPointsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false, meaning no change was
        // recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeMembershipPoints((MembershipPointsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMembershipPoints(MembershipPointsLayoutBinding MembershipPoints, int fieldId) {
        // Only field id 0 (a change of the whole object) sets bit 0x1 and returns true; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a setter that runs after this
            // point sets bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a setter running during this pass cannot change
        // the values halfway through.
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener deleteClickListener = this.deleteClickListener;
        java.lang.String title = this.title;
        // Each value is pushed only if its own bit or the full-invalidation bit is set. For
        // example, after setViewModel alone the flags are 0x4, so only the 0x24 check passes.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView2.setClickHandler(confirmClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.membershipPointsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.membershipPointsLayout.setDeleteClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.membershipPointsLayout.setWatermarkParam(title);
        }
        // The includes' own pending bindings run only after the new values have been pushed into
        // them.
        executeBindingsOn(mboundView2);
        executeBindingsOn(membershipPointsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public void setStatus(ScreenState status) {
        // Unlike the four setters above, this and the setters below only store their value: they
        // set no dirty bit, send no notification and request no rebind, and executeBindings never
        // reads these values.
        this.status = status;
    }

    @Override
    public void setRewardAdapter(@Nullable MultiTypeAdapter rewardAdapter) {
        this.mRewardAdapter = rewardAdapter;
    }

    @Override
    public void setRewardInfoClickListener(@Nullable View.OnClickListener rewardInfoClickListener) {
        this.mRewardInfoClickListener = rewardInfoClickListener;
    }

    @Override
    public void setRewardTitle(@Nullable String rewardTitle) {
        this.mRewardTitle = rewardTitle;
    }

    @Override
    public void setSettingsClickListener(@Nullable View.OnClickListener settingsClickListener) {
        this.mSettingsClickListener = settingsClickListener;
    }
}
