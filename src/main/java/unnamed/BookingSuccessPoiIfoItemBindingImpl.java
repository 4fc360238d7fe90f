/*
 * Binds an inflated booking-result layout of 43 mapped views to a CheckInViewModel, with two
 * nested layouts: a double-booking status layout and a check-in QR code layout. The constructor
 * maps views by id and include slot, hands them to the base binding, registers both nested
 * bindings and forces a first full bind. setViewModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears those bits under the same lock, passes
 * the view model on to the QR code binding only, and then runs both nested bindings. No observable
 * fields are watched, so only explicit calls cause work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.CheckInViewModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class BookingSuccessPoiIfoItemBindingImpl extends BookingSuccessPoiIfoItemBinding {

    /**
     * Records which include tags sit inside which parent views, so mapBindings can place each
     * nested binding at a known slot of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 4 are taken by the root, the two
     * include parents and the two nested bindings, so id slots start at 5.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    /**
     * Held in slot 3; it receives no variable here, but it is invalidated, checked and executed
     * together with this binding.
     */
    private final BookingStatusDoubleBookingLayoutBinding mboundView1;
    /**
     * Held in slot 4; this is the nested binding that receives the view model.
     */
    private final CheckInQrcodeBinding mboundView10;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Slot 1, the rootConstraint view, hosts the double-booking layout, whose binding lands in
        // slot 3.
        sIncludes.setIncludes(1, new String[]{"booking_status_double_booking_layout"}, new int[]{3},
                new int[]{com.norvitix.android.R.layout.booking_status_double_booking_layout});
        // Slot 2, the frameContainer view, hosts the QR code layout, whose binding lands in slot
        // 4.
        sIncludes.setIncludes(2, new String[]{"check_in_qrcode"}, new int[]{4},
                new int[]{com.norvitix.android.R.layout.check_in_qrcode});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.booking_result_title, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.status_dec, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.user_booking_level_info_layout, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.user_booking_star_layout, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.user_booking_star, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.user_booking_level_desc, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_level_reward_list_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_level_reward_list, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_rename_layout, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.btn_rename, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.shadow_layout, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.space, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.deposit_reminder, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.deposit_record_button, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.deposit_separate, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_info_layout, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_photo, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.map_image, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_name, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_address, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.time_slot_info_layout, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.date, 26);
        // This id comes from the com.lihang R class rather than the app's own, yet it still maps
        // to slot 27, the time view.
        sViewsWithIds.put(com.lihang.R.id.time, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.seat_count, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.seat_zone_info, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.re_booking, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.view_JP_details_to_staff, 31);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_action_layout, 32);
        sViewsWithIds.put(com.norvitix.android.R.id.edit_booking, 33);
        sViewsWithIds.put(com.norvitix.android.R.id.edit_text, 34);
        sViewsWithIds.put(com.norvitix.android.R.id.cancel_booking, 35);
        sViewsWithIds.put(com.norvitix.android.R.id.cancel_text, 36);
        sViewsWithIds.put(com.norvitix.android.R.id.add_calendar, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.add_calendar_text, 38);
        sViewsWithIds.put(com.norvitix.android.R.id.send_invite, 39);
        sViewsWithIds.put(com.norvitix.android.R.id.send_invite_text, 40);
        sViewsWithIds.put(com.norvitix.android.R.id.cancel_prompt, 41);
        sViewsWithIds.put(com.norvitix.android.R.id.view_tabelog_policy, 42);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs. Bit 0x1 means the view model changed and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public BookingSuccessPoiIfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 43-element array in which each view or
        // nested binding sits at the slot named in sIncludes or sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private BookingSuccessPoiIfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[37]
                , (AppCompatTextView) bindings[38]
                , (LinearLayout) bindings[32]
                , (RecyclerView) bindings[12]
                , (LinearLayoutCompat) bindings[11]
                , (RelativeLayout) bindings[13]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[14]
                , (LinearLayout) bindings[35]
                , (AppCompatTextView) bindings[41]
                , (AppCompatTextView) bindings[36]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[17]
                , (View) bindings[19]
                , (LinearLayout) bindings[33]
                , (AppCompatTextView) bindings[34]
                , (AppCompatImageView) bindings[22]
                , (AppCompatTextView) bindings[24]
                , (RelativeLayout) bindings[20]
                , (AppCompatTextView) bindings[23]
                , (NetworkImageView) bindings[21]
                , (Button) bindings[30]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[29]
                , (LinearLayout) bindings[39]
                , (AppCompatTextView) bindings[40]
                , (ShadowLayout) bindings[15]
                , (View) bindings[16]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[27]
                , (LinearLayout) bindings[25]
                , (AppCompatTextView) bindings[10]
                , (LinearLayoutCompat) bindings[7]
                , (RatingBar) bindings[9]
                , (LinearLayoutCompat) bindings[8]
                , (AppCompatTextView) bindings[31]
                , (AppCompatTextView) bindings[42]
        );
        // Clears the binding tags that mapBindings read, so the mapped views carry no leftover
        // tag.
        this.rootConstraint.setTag(null);
        this.frameContainer.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (BookingStatusDoubleBookingLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (CheckInQrcodeBinding) bindings[4];
        setContainedBinding(this.mboundView10);
        setRootTag(root);
        // Must come after both nested bindings are assigned, because invalidateAll calls into them
        // and would fail on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
            // test in executeBindings, so the view model is still handed on.
            mDirtyFlags = 0x2L;
        }
        // Nested layouts are invalidated too, so a full rebind also refreshes their own views.
        mboundView1.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in either nested binding counts; this binding's own flags are
            // checked first, under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the binding id of the check-in view model variable
        if (51 == variableId) {
            setViewModel((CheckInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CheckInViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // ORed so that a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down, so the nested bindings' lifecycle-bound work
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a setViewModel arriving during the
        // bind sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInViewModel Viewmodel = viewModel;
        // Mask 0x3 covers both bits. After setViewModel the flags are 0x1, and after invalidateAll
        // they are 0x2. Either way the QR code binding gets the current model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView10.setViewModel(Viewmodel);
        }
        // Nested bindings run after the hand-over, so the QR code layout binds the new model in
        // this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView10);
    }
}
