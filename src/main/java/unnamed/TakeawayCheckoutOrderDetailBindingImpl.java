/*
 * Binds a takeaway order-detail layout to its view model. The constructor maps 108 views by index,
 * hands them to the superclass and schedules a first full pass. Eight observed sources report
 * changes through onFieldChange: seven LiveData getters on the view model, plus the included
 * membership-points binding. Each change sets one bit in the shared dirtyFlags word.
 * executeBindings takes and clears that word, re-reads only the sources whose bit is set, and
 * writes the help text, two visibilities, a click listener and three included-layout variables.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

public class TakeawayCheckoutOrderDetailBindingImpl extends TakeawayCheckoutOrderDetailBinding {

    /**
     * Slots for all 108 mapped views. The single include sits under the parent view in slot 1, and
     * its binding lands in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(108);
    /**
     * Maps layout view ids to their slot in the bindings array. Slots 0 to 6 and slot 9, the
     * include, are not listed in this map.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        // Ties the include to its parent in slot 1. The layout named membership_points_layout
        // becomes the binding stored in slot 9, which the private constructor casts to
        // MembershipPointsLayoutBinding.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"membership_points_layout"},
                new int[]{9}, new int[]{com.norvitix.android.R.layout.membership_points_layout});
        // Every index below must agree with the casts in the private constructor, since a view
        // whose type differs from its cast fails with ClassCastException at construction.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.norvitix.android.R.id.discount_offer_container, 7);
        VIEW_IDS.put(com.norvitix.android.R.id.rename_layout, 8);
        VIEW_IDS.put(com.norvitix.android.R.id.swipe_refresh_layout, 10);
        VIEW_IDS.put(com.norvitix.android.R.id.order_detail_layout, 11);
        VIEW_IDS.put(com.norvitix.android.R.id.take_away_paid_success_layout, 12);
        VIEW_IDS.put(com.norvitix.android.R.id.awaiting_layout, 13);
        VIEW_IDS.put(com.norvitix.android.R.id.awaiting_icon, 14);
        VIEW_IDS.put(com.norvitix.android.R.id.awaiting, 15);
        VIEW_IDS.put(com.norvitix.android.R.id.paid_time, 16);
        VIEW_IDS.put(com.norvitix.android.R.id.preparing_progress, 17);
        VIEW_IDS.put(com.norvitix.android.R.id.preparing_layout, 18);
        VIEW_IDS.put(com.norvitix.android.R.id.preparing_icon, 19);
        VIEW_IDS.put(com.norvitix.android.R.id.preparing, 20);
        VIEW_IDS.put(com.norvitix.android.R.id.preparing_time, 21);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_progress, 22);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_layout, 23);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_icon, 24);
        VIEW_IDS.put(com.norvitix.android.R.id.ready, 25);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_time, 26);
        VIEW_IDS.put(com.norvitix.android.R.id.completed_progress, 27);
        VIEW_IDS.put(com.norvitix.android.R.id.completed_icon, 28);
        VIEW_IDS.put(com.norvitix.android.R.id.completed, 29);
        VIEW_IDS.put(com.norvitix.android.R.id.completed_time, 30);
        VIEW_IDS.put(com.norvitix.android.R.id.paid_success_separate, 31);
        VIEW_IDS.put(com.norvitix.android.R.id.failed_layout, 32);
        VIEW_IDS.put(com.norvitix.android.R.id.failed_image, 33);
        VIEW_IDS.put(com.norvitix.android.R.id.failed_status, 34);
        VIEW_IDS.put(com.norvitix.android.R.id.status_sub_title, 35);
        VIEW_IDS.put(com.norvitix.android.R.id.take_away_status_layout, 36);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_pick_info_layout, 37);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_pickup_number_pro, 38);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_pickup_number, 39);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_pickup_location_separate, 40);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_pickup_location_pro, 41);
        VIEW_IDS.put(com.norvitix.android.R.id.ready_pickup_location, 42);
        VIEW_IDS.put(com.norvitix.android.R.id.time_dec, 43);
        // This one id is taken from the com.lihang R class rather than the app's. Slot 44 is
        // passed to the superclass as a TextView.
        VIEW_IDS.put(com.lihang.R.id.time, 44);
        VIEW_IDS.put(com.norvitix.android.R.id.thanks_order, 45);
        VIEW_IDS.put(com.norvitix.android.R.id.space, 46);
        VIEW_IDS.put(com.norvitix.android.R.id.status_separate_i, 47);
        VIEW_IDS.put(com.norvitix.android.R.id.status_dec, 48);
        VIEW_IDS.put(com.norvitix.android.R.id.scan_2_order_status_layout, 49);
        VIEW_IDS.put(com.norvitix.android.R.id.scan_2_order_status_icon, 50);
        VIEW_IDS.put(com.norvitix.android.R.id.scan_2_order_status, 51);
        VIEW_IDS.put(com.norvitix.android.R.id.submited_status_text, 52);
        VIEW_IDS.put(com.norvitix.android.R.id.scan_qr_code_payment, 53);
        VIEW_IDS.put(com.norvitix.android.R.id.scan_2_order_separate, 54);
        VIEW_IDS.put(com.norvitix.android.R.id.separate_i, 55);
        VIEW_IDS.put(com.norvitix.android.R.id.pick_info_layout, 56);
        VIEW_IDS.put(com.norvitix.android.R.id.pickup_number_pro, 57);
        VIEW_IDS.put(com.norvitix.android.R.id.pickup_number, 58);
        VIEW_IDS.put(com.norvitix.android.R.id.pickup_location_separate, 59);
        VIEW_IDS.put(com.norvitix.android.R.id.pickup_location_pro, 60);
        VIEW_IDS.put(com.norvitix.android.R.id.pickup_location, 61);
        VIEW_IDS.put(com.norvitix.android.R.id.action_layout, 62);
        VIEW_IDS.put(com.norvitix.android.R.id.btnAction, 63);
        VIEW_IDS.put(com.norvitix.android.R.id.btnNewOtherPayment, 64);
        VIEW_IDS.put(com.norvitix.android.R.id.btnCancel, 65);
        VIEW_IDS.put(com.norvitix.android.R.id.tvResumeOrderForPendingStatus, 66);
        VIEW_IDS.put(com.norvitix.android.R.id.order_one_banner_layout, 67);
        VIEW_IDS.put(com.norvitix.android.R.id.partner_offer_template, 68);
        VIEW_IDS.put(com.norvitix.android.R.id.membership_connect_layout, 69);
        VIEW_IDS.put(com.norvitix.android.R.id.membership_connect_separate, 70);
        VIEW_IDS.put(com.norvitix.android.R.id.member_ship_point_icon, 71);
        VIEW_IDS.put(com.norvitix.android.R.id.member_ship_point_connect_button, 72);
        VIEW_IDS.put(com.norvitix.android.R.id.member_ship_point_connect_message, 73);
        VIEW_IDS.put(com.norvitix.android.R.id.banners, 74);
        VIEW_IDS.put(com.norvitix.android.R.id.indicator, 75);
        VIEW_IDS.put(com.norvitix.android.R.id.space_view, 76);
        VIEW_IDS.put(com.norvitix.android.R.id.poi_info_layout, 77);
        VIEW_IDS.put(com.norvitix.android.R.id.map_image, 78);
        VIEW_IDS.put(com.norvitix.android.R.id.poi_img, 79);
        VIEW_IDS.put(com.norvitix.android.R.id.poi_name, 80);
        VIEW_IDS.put(com.norvitix.android.R.id.poi_address, 81);
        VIEW_IDS.put(com.norvitix.android.R.id.combol_set_items_layout, 82);
        VIEW_IDS.put(com.norvitix.android.R.id.total_price_layout, 83);
        VIEW_IDS.put(com.norvitix.android.R.id.total_price, 84);
        VIEW_IDS.put(com.norvitix.android.R.id.offer_separate, 85);
        VIEW_IDS.put(com.norvitix.android.R.id.billing_detail_list, 86);
        VIEW_IDS.put(com.norvitix.android.R.id.finally_price_separate, 87);
        VIEW_IDS.put(com.norvitix.android.R.id.finally_price_title, 88);
        VIEW_IDS.put(com.norvitix.android.R.id.finally_price, 89);
        VIEW_IDS.put(com.norvitix.android.R.id.text_view_takeaway_checkout_success_remark, 90);
        VIEW_IDS.put(com.norvitix.android.R.id.layoutMyOrderDetailPaymentMethod, 91);
        VIEW_IDS.put(com.norvitix.android.R.id.tvMyOrderDetailPaymentMethod, 92);
        VIEW_IDS.put(com.norvitix.android.R.id.imMyOrderDetailPaymentMethodIcon, 93);
        VIEW_IDS.put(com.norvitix.android.R.id.tvMyOrderDetailPaymentTitle, 94);
        VIEW_IDS.put(com.norvitix.android.R.id.fs_billing_remark1, 95);
        VIEW_IDS.put(com.norvitix.android.R.id.fs_billing_remark2, 96);
        VIEW_IDS.put(com.norvitix.android.R.id.contact_us, 97);
        VIEW_IDS.put(com.norvitix.android.R.id.dinein_paid_time, 98);
        VIEW_IDS.put(com.norvitix.android.R.id.user_info, 99);
        VIEW_IDS.put(com.norvitix.android.R.id.order_number, 100);
        VIEW_IDS.put(com.norvitix.android.R.id.special_request, 101);
        VIEW_IDS.put(com.norvitix.android.R.id.bookmark_poi_layout, 102);
        VIEW_IDS.put(com.norvitix.android.R.id.bookmark_poi_switch, 103);
        VIEW_IDS.put(com.norvitix.android.R.id.layout_back_to_third_party, 104);
        VIEW_IDS.put(com.norvitix.android.R.id.third_party_container, 105);
        VIEW_IDS.put(com.norvitix.android.R.id.third_party_name, 106);
        VIEW_IDS.put(com.norvitix.android.R.id.view_other_pois, 107);
    }

    /**
     * View from slot 5, kept privately rather than as a superclass field. The shown code only
     * clears its tag, and no binding writes to it.
     */
    private final LinearLayout containerAuthLayout;
    /**
     * Root view of the layout, slot 0, kept so its tag can be cleared before setRootTag runs.
     */
    private final ConstraintLayout rootConstraintLayout;
    // Bit set of bindings that need to be re-evaluated
    private long dirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated view tree once and returns a 108-element
     * array indexed by the slots above, which the private constructor then unpacks.
     */
    public TakeawayCheckoutOrderDetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 108, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    /**
     * Unpacks the mapped array into the superclass fields and the two private views, then
     * schedules the first bind.
     */
    private TakeawayCheckoutOrderDetailBindingImpl(DataBindingComponent component, View view,
                                                   Object[] bindings) {
        // The 8 passed first is the number of local field ids, 0 to 7, that onFieldChange handles.
        // Each following cast assumes the slot holds exactly that view type.
        super(component, view, 8, (LinearLayout) bindings[62], (TextView) bindings[15], (ImageView) bindings[14],
                (LinearLayout) bindings[13], (RMSSr2HeadViewPager) bindings[74], (RecyclerView) bindings[86],
                (RelativeLayout) bindings[102], (SwitchCompat) bindings[103], (Button) bindings[63],
                (Button) bindings[65], (Button) bindings[64], (LinearLayout) bindings[82], (TextView) bindings[29],
                (ImageView) bindings[28], (NetworkImageView) bindings[27], (TextView) bindings[30],
                (Button) bindings[97], (LinearLayout) bindings[1], (TextView) bindings[98], (View) bindings[7],
                (NetworkImageView) bindings[33], (LinearLayout) bindings[32], (TextView) bindings[34],
                (TextView) bindings[89], (View) bindings[87], (TextView) bindings[88], (TextView) bindings[95],
                (TextView) bindings[96], (Button) bindings[6], (ImageView) bindings[93],
                (InfiniteCirclePageIndicator) bindings[75], (CardView) bindings[104],
                (ConstraintLayout) bindings[91], (ImageView) bindings[78], (TextView) bindings[72],
                (TextView) bindings[73], (ImageView) bindings[71], (ConstraintLayout) bindings[69],
                (View) bindings[70], (View) bindings[85], (MembershipPointsLayoutBinding) bindings[9],
                (LinearLayout) bindings[11], (LinearLayout) bindings[2], (TextView) bindings[100],
                (LinearLayout) bindings[67], (View) bindings[31], (TextView) bindings[16],
                (ImageView) bindings[68], (LinearLayout) bindings[56], (TextView) bindings[61],
                (TextView) bindings[60], (View) bindings[59], (TextView) bindings[58], (TextView) bindings[57],
                (TextView) bindings[81], (NetworkImageView) bindings[79], (RelativeLayout) bindings[77],
                (TextView) bindings[80], (TextView) bindings[20], (ImageView) bindings[19],
                (LinearLayout) bindings[18], (NetworkImageView) bindings[17], (TextView) bindings[21],
                (ImageView) bindings[24], (LinearLayout) bindings[23],
                (LinearLayout) bindings[37], (TextView) bindings[25], (TextView) bindings[42], (TextView) bindings[41],
                (View) bindings[40], (TextView) bindings[39], (TextView) bindings[38],
                (NetworkImageView) bindings[22], (TextView) bindings[26], (View) bindings[8],
                (TextView) bindings[4], (View) bindings[54], (TextView) bindings[51], (ImageView) bindings[50],
                (LinearLayout) bindings[49], (Button) bindings[53], (ImageView) bindings[55],
                (LinearLayout) bindings[3], (Space) bindings[46], (Space) bindings[76], (TextView) bindings[101],
                (TextView) bindings[48], (ImageView) bindings[47], (TextView) bindings[35],
                (TextView) bindings[52], (SwipeRefreshLayout) bindings[10], (RelativeLayout) bindings[12],
                (LinearLayout) bindings[36], (TextView) bindings[90], (TextView) bindings[45],
                (RelativeLayout) bindings[105], (TextView) bindings[106], (TextView) bindings[44],
                (TextView) bindings[43], (TextView) bindings[84], (RelativeLayout) bindings[83],
                (TextView) bindings[92], (TextView) bindings[94], (TextView) bindings[66],
                (TextView) bindings[99], (TextView) bindings[107]);
        // Clears the tags mapBindings used on views that carry bindings. Among them, button5 gets
        // the help text, textView28 the action listener and linearLayout14 the section visibility
        // in executeBindings.
        linearLayout4.setTag(null);
        button5.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.containerAuthLayout = (LinearLayout) bindings[5];
        this.containerAuthLayout.setTag(null);
        // Links the included membership binding to this binding as its parent. The same object is
        // the one cast in onFieldChange case 6.
        setContainedBinding(includedLayout);
        linearLayout7.setTag(null);
        textView28.setTag(null);
        linearLayout14.setTag(null);
        setRootTag(view);
        // Must run last, because it touches includedLayout and requests a rebind that reads the
        // views assigned above.
        invalidateAll();
    }

    /**
     * Forces a full re-evaluation of this binding and of the included one.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200 outright instead of ORing it in. Every mask tested in executeBindings
            // contains 0x200, so the next pass re-reads every LiveData and rewrites every target.
            // For example, 0x200 & 0x304 is non-zero, so the help text is recomputed.
            dirtyFlags = 512L;
        }
        // The included binding is invalidated too, so it redoes all of its own bindings when
        // executeBindingsOn runs it.
        includedLayout.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or the included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of dirtyFlags holds.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the view-model id. Any other id is left unapplied and reported as
        // false, so the caller knows this layout does not declare that variable.
        boolean variableSet = true;
        // 359 is the generated id of the view model variable
        if (359 == variableId) {
            // A value that is not a TakeawayCheckoutOrderDetailViewModel throws ClassCastException
            // here.
            setViewModel((TakeawayCheckoutOrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Installs a new model and marks every section for re-evaluation.
     */
    @Override
    public void setViewModel(TakeawayCheckoutOrderDetailViewModel viewModel) {
        // Assigned before the flag is set, so a pass triggered by the flag sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is part of every section mask, so a new model makes all seven LiveData be
            // fetched again. updateLiveDataRegistration then swaps each observer over to the new
            // model's instances.
            dirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 359 changed; the
        // rebind request then schedules the pass.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local field id to its handler; that id is the first argument of
        // updateLiveDataRegistration, or the contained binding for id 6. An id outside 0 to 7
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onMembershipDetailChanged((MutableLiveData<RuntimeExecutionException>) object, fieldId);
            case 1:
                return onMembershipTitleChanged((LiveData<String>) object, fieldId);
            case 2:
                return onHelpFaqChanged((LiveData<String>) object, fieldId);
            case 3:
                return onSectionVisibleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onMembershipPointsChanged((LiveData<Integer>) object, fieldId);
            case 5:
                return onMembershipClickListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 6:
                return onMembershipPointsLayoutChanged((MembershipPointsLayoutBinding) object, fieldId);
            case 7:
                return onActionClickListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    private boolean onMembershipDetailChanged(MutableLiveData<RuntimeExecutionException> membershipDetail, int fieldId) {
        // All handlers share one pattern. Only fieldId 0, the id for any change to the observed
        // object, sets bit 1 << localFieldId (here 0x1) and returns true to request a rebind; any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onMembershipTitleChanged(LiveData<String> membershipTitle, int fieldId) {
        // Bit 0x2 selects only the title section, whose mask is 0x302.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHelpFaqChanged(LiveData<String> helpFaq, int fieldId) {
        // Bit 0x4 recomputes the help button text, mask 0x304.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSectionVisibleChanged(MutableLiveData<java.lang.Boolean> sectionVisible, int fieldId) {
        // Bit 0x8 recomputes the visibility of linearLayout14, mask 0x308.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onMembershipPointsChanged(LiveData<Integer> membershipPoints, int fieldId) {
        // Bit 0x10 recomputes the included layout's root visibility, mask 0x310.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onMembershipClickListenerChanged(MutableLiveData<View.OnClickListener> clickListener, int fieldId) {
        // Bit 0x20 re-reads the listener passed to the included layout, mask 0x320.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onMembershipPointsLayoutChanged(MembershipPointsLayoutBinding layoutBinding, int fieldId) {
        // Local field 6, the included binding, uses bit 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onActionClickListenerChanged(MutableLiveData<View.OnClickListener> clickListener, int fieldId) {
        // Bit 0x80 re-reads the listener set on textView28, mask 0x380. Local field 7 follows
        // field 5 because field 6 is the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written then sets fresh bits and causes a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        TakeawayCheckoutOrderDetailViewModel viewModel = this.viewModel;
        RuntimeExecutionException membershipDetailValue;
        String helpText;
        View.OnClickListener membershipClickListener;
        int visibilityFromPoints;
        View.OnClickListener actionClickListener;
        String membershipTitleValue;
        int visibilityFromSection;

        // 0x3bf is the union of all section masks: bits 0 to 5, bit 7, the model bit 0x100 and the
        // invalidate bit 0x200. Each section tests its own bit plus 0x100 and 0x200. For example,
        // a title change alone gives 0x2, so only the 0x302 section runs and only
        // setMembershipTitle is called.
        if ((0x3bfL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<RuntimeExecutionException> membershipDetail;
                if (viewModel != null) {
                    // With a null model every LiveData below is null, so each value falls back to
                    // null, false or zero.
                    membershipDetail = viewModel.getRuntimeError();
                } else {
                    membershipDetail = null;
                }
                // Registers this LiveData under local field 0, so its changes reach
                // onMembershipDetailChanged. A null argument drops the earlier registration, and a
                // different instance from a new model replaces it.
                updateLiveDataRegistration(0, membershipDetail);
                if (membershipDetail != null) {
                    membershipDetailValue = membershipDetail.getValue();
                } else {
                    membershipDetailValue = null;
                }
            } else {
                membershipDetailValue = null;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> membershipTitle;
                if (viewModel != null) {
                    membershipTitle = viewModel.getRewardTitle();
                } else {
                    membershipTitle = null;
                }
                updateLiveDataRegistration(1, membershipTitle);
                if (membershipTitle != null) {
                    membershipTitleValue = membershipTitle.getValue();
                } else {
                    membershipTitleValue = null;
                }
            } else {
                membershipTitleValue = null;
            }

            long helpFaqDirty = dirtyFlags & 0x304L;
            if (helpFaqDirty != 0) {
                LiveData<String> helpFaq;
                if (viewModel != null) {
                    helpFaq = viewModel.getFaqUrl();
                } else {
                    helpFaq = null;
                }
                updateLiveDataRegistration(2, helpFaq);
                // A null LiveData and a LiveData holding null both count as having no FAQ. Only
                // null is tested, so any non-null value selects the FAQ text.
                boolean helpFaqEmpty = (helpFaq != null ? (String) helpFaq.getValue() : null) == null;

                if (helpFaqDirty != 0) {
                    if (helpFaqEmpty) {
                        // The 0x800 and 0x400 bits are set on the local copy only; the field
                        // this.dirtyFlags is not touched.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                Resources resources;
                int helpTextId;
                // Example: getFaqUrl holding null gives takeaway_detail_get_help, while holding
                // any string gives takeaway_detail_get_help_faq. Resources come from button5, the
                // view that receives the text.
                if (helpFaqEmpty) {
                    resources = button5.getResources();
                    helpTextId = com.daltelor.R.string.takeaway_detail_get_help;
                } else {
                    resources = button5.getResources();
                    helpTextId = com.daltelor.R.string.takeaway_detail_get_help_faq;
                }
                helpText = resources.getString(helpTextId);
            } else {
                helpText = null;
            }

            long sectionVisibleDirty = dirtyFlags & 0x308L;
            if (sectionVisibleDirty != 0) {
                MutableLiveData<java.lang.Boolean> sectionVisible;
                if (viewModel != null) {
                    sectionVisible = viewModel.getToggle();
                } else {
                    sectionVisible = null;
                }
                updateLiveDataRegistration(3, sectionVisible);
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // hides the section.
                boolean sectionVisibleValue = ViewDataBinding.safeUnbox(sectionVisible != null ? sectionVisible.getValue() : null);

                if (sectionVisibleDirty != 0) {
                    if (sectionVisibleValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // false gives GONE rather than INVISIBLE, so the hidden section takes no space in
                // the layout.
                visibilityFromSection = sectionVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                // This default of 0 is never applied. linearLayout14 is only updated when the
                // 0x308 test passes, the same condition under which the real value was computed.
                visibilityFromSection = 0;
            }

            long membershipPointsDirty = dirtyFlags & 0x310L;
            if (membershipPointsDirty != 0) {
                LiveData<Integer> membershipPoints;
                if (viewModel != null) {
                    membershipPoints = viewModel.getPointCount();
                } else {
                    membershipPoints = null;
                }
                updateLiveDataRegistration(4, membershipPoints);
                // safeUnbox maps a null Integer to 0. Example: 3 points gives true, while 0 or a
                // negative count gives false.
                boolean hasMembershipPoints = ViewDataBinding.safeUnbox(membershipPoints != null ? membershipPoints.getValue() : null) > 0;

                if (membershipPointsDirty != 0) {
                    if (hasMembershipPoints) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // Applied to the included layout's root, so the whole membership points block
                // disappears when the count is not positive.
                visibilityFromPoints = hasMembershipPoints ? View.VISIBLE : View.GONE;
            } else {
                visibilityFromPoints = 0;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData<View.OnClickListener> membershipClick;
                if (viewModel != null) {
                    // The listener from getClickListener is handed to the included layout rather
                    // than bound to a view in this binding.
                    membershipClick = viewModel.getClickListener();
                } else {
                    membershipClick = null;
                }
                updateLiveDataRegistration(5, membershipClick);
                if (membershipClick != null) {
                    membershipClickListener = membershipClick.getValue();
                } else {
                    membershipClickListener = null;
                }
            } else {
                membershipClickListener = null;
            }

            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData<View.OnClickListener> actionClick;
                if (viewModel != null) {
                    // getSecondClickListener supplies the listener set on textView28; it is
                    // registered as local field 7.
                    actionClick = viewModel.getSecondClickListener();
                } else {
                    actionClick = null;
                }
                updateLiveDataRegistration(7, actionClick);
                if (actionClick != null) {
                    actionClickListener = actionClick.getValue();
                } else {
                    actionClickListener = null;
                }
            } else {
                actionClickListener = null;
            }
        } else {
            // Defaults for a pass with none of the watched bits, such as one run only for 0x40. No
            // view is written in that case, because every later test fails as well.
            membershipTitleValue = null;
            membershipDetailValue = null;
            helpText = null;
            visibilityFromSection = 0;
            membershipClickListener = null;
            visibilityFromPoints = 0;
            actionClickListener = null;
        }

        if ((dirtyFlags & 0x304L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(button5, helpText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The included root's visibility is set from this binding, while its variables below
            // are set on the included binding itself.
            includedLayout.getRoot().setVisibility(visibilityFromPoints);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Each setter on the included binding only marks its own dirty bits; its views change
            // when executeBindingsOn runs it at the end.
            includedLayout.setMembershipDetail(membershipDetailValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            includedLayout.setMembershipClickListener(membershipClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            includedLayout.setMembershipTitle(membershipTitleValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // A null listener here clears any listener previously set on textView28.
            textView28.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Reached only on a section-flag change, a new model or invalidateAll.
            this.linearLayout14.setVisibility(visibilityFromSection);
        }

        // Runs the included binding's pending work after all of its variables were set in this
        // pass, so it sees the new title, detail and listener together.
        executeBindingsOn(includedLayout);
    }
}
