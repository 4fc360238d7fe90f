/*
 * Binds the checkout form layout to a CheckoutFormViewModel. The static block describes 55 view
 * slots and two included layouts; the constructor collects those views through mapBindings, hands
 * them to CheckoutFormBinding and keeps the two nested bindings. Setting the view model, a change
 * of its showDeliveryCode LiveData, or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then observes showDeliveryCode as local field 0, shows or hides the
 * indicator view from its value, passes the view model to the delivery code binding and runs both
 * nested bindings. The flags are shared between the setters and the binding pass and are only
 * touched under synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormViewModel;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;

public class CheckoutFormBindingImpl extends CheckoutFormBinding {

    /**
     * Describes which slots host included layouts, so mapBindings creates their nested bindings
     * instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slot indices for mapBindings; slots 0 to 3 have no entry and are
     * found through tags that the constructor later clears.
     */
    private static final SparseIntArray viewIndexById;
    /**
     * Nested binding for the included delivery code layout (slot 5); it receives this binding's
     * view model in executeBindings.
     */
    private final LayoutCheckoutDeliveryCodeBinding deliveryCodeBinding;
    /**
     * Nested binding for the included age warning layout (slot 6); it is invalidated and executed
     * with this binding but gets no variable here.
     */
    private final AgeWaringLayoutBinding ageWaringBinding;
    /**
     * Slot 3 view whose visibility follows showDeliveryCode.
     */
    private final View deliveryIndicatorView;
    /**
     * Slot 2 container that hosts the delivery code include.
     */
    private final LinearLayout linearLayout;
    // 0x1: indicator visibility LiveData changed, 0x2: view model set, 0x4: everything invalidated
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts;
        // 55 matches the slot count given to mapBindings, covering indices 0 to 54.
        includedLayouts = new ViewDataBinding.IncludedLayouts(55);
        sIncludes = includedLayouts;
        // Slot 1 (bottomBar) hosts the age warning include, whose binding lands in slot
        // 6.
        includedLayouts.setIncludes(1, new String[]{"age_waring_layout"}, new int[]{6}, new int[]{com.norvitix.android.R.layout.age_waring_layout});
        // Slot 2 (the linearLayout field) hosts the delivery code include, whose binding lands in
        // slot 5.
        includedLayouts.setIncludes(2, new String[]{"layout_checkout_delivery_code"}, new int[]{5}, new int[]{com.norvitix.android.R.layout.layout_checkout_delivery_code});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        // Slot 4 is passed to the super constructor as secondDivider.
        sparseIntArray.put(com.norvitix.android.R.id.takeaway_checkout_form_user_info_item, 4);
        viewIndexById.put(com.norvitix.android.R.id.scroll_view, 7);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_layout, 8);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_time_layout, 9);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_time_icon, 10);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_time, 11);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_separate, 12);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_location_layout, 13);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_location_icon, 14);
        viewIndexById.put(com.norvitix.android.R.id.edit_delivery_pick_up_location, 15);
        viewIndexById.put(com.norvitix.android.R.id.delivery_checkout_deliverto, 16);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_location, 17);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_up_location_dec, 18);
        viewIndexById.put(com.norvitix.android.R.id.delivery_location_error_layout, 19);
        viewIndexById.put(com.norvitix.android.R.id.delivery_location_error, 20);
        viewIndexById.put(com.norvitix.android.R.id.delivery_pick_location_separate, 21);
        viewIndexById.put(com.norvitix.android.R.id.pick_time_layout, 22);
        viewIndexById.put(com.norvitix.android.R.id.image_view_pick_up_time_icon, 23);
        viewIndexById.put(com.norvitix.android.R.id.linear_layout_time_container, 24);
        viewIndexById.put(com.norvitix.android.R.id.pick_time, 25);
        viewIndexById.put(com.norvitix.android.R.id.title_estimate_pickup, 26);
        viewIndexById.put(com.norvitix.android.R.id.view_asap_separator, 27);
        viewIndexById.put(com.norvitix.android.R.id.relative_layout_asap, 28);
        viewIndexById.put(com.norvitix.android.R.id.text_view_asap_title, 29);
        viewIndexById.put(com.norvitix.android.R.id.text_view_asap_desc, 30);
        viewIndexById.put(com.norvitix.android.R.id.switch_asap, 31);
        viewIndexById.put(com.norvitix.android.R.id.edit_order_item, 32);
        viewIndexById.put(com.norvitix.android.R.id.order_type, 33);
        viewIndexById.put(com.norvitix.android.R.id.edit_item, 34);
        viewIndexById.put(com.norvitix.android.R.id.combol_set_items_layout, 35);
        viewIndexById.put(com.norvitix.android.R.id.total_price_layout, 36);
        viewIndexById.put(com.norvitix.android.R.id.total_price, 37);
        viewIndexById.put(com.norvitix.android.R.id.flexible_price_layout, 38);
        viewIndexById.put(com.norvitix.android.R.id.offer_list, 39);
        viewIndexById.put(com.norvitix.android.R.id.layout_promo_code, 40);
        viewIndexById.put(com.norvitix.android.R.id.promo_code_layout, 41);
        viewIndexById.put(com.norvitix.android.R.id.promo_code_price, 42);
        viewIndexById.put(com.norvitix.android.R.id.promo_code_title_container, 43);
        viewIndexById.put(com.norvitix.android.R.id.promo_code, 44);
        viewIndexById.put(com.norvitix.android.R.id.promo_code_forfeit_value, 45);
        viewIndexById.put(com.norvitix.android.R.id.title_promo_code_edit_remove, 46);
        viewIndexById.put(com.norvitix.android.R.id.promo_code_error_layout, 47);
        viewIndexById.put(com.norvitix.android.R.id.remove_promo_code, 48);
        viewIndexById.put(com.norvitix.android.R.id.promo_code_error_text, 49);
        viewIndexById.put(com.norvitix.android.R.id.age_separate, 50);
        viewIndexById.put(com.norvitix.android.R.id.vote_widget_layout_top_margin6, 51);
        viewIndexById.put(com.norvitix.android.R.id.vote_widget_layout_top_margin13, 52);
        viewIndexById.put(com.norvitix.android.R.id.vote_widget_layout_top_margin2, 53);
        viewIndexById.put(com.norvitix.android.R.id.vote_widget_layout, 54);
    }

    public CheckoutFormBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree once and fills a 55-entry array by tag and by
        // the id table above.
        this(dataBindingComponent, view, CheckoutFormBinding.mapBindings(dataBindingComponent, view, 55, sIncludes, viewIndexById));
    }

    private CheckoutFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 1 as localFieldCount because exactly one LiveData, showDeliveryCode, is observed;
        // each cast must match the view type actually at that slot or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 1, (View) bindings[50], (LinearLayout) bindings[35], (RelativeLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[16], (TextView) bindings[20], (LinearLayout) bindings[19], (View) bindings[21], (ConstraintLayout) bindings[8], (TextView) bindings[17], (TextView) bindings[18], (ImageView) bindings[14], (RelativeLayout) bindings[13], (View) bindings[12], (TextView) bindings[11], (ImageView) bindings[10], (ConstraintLayout) bindings[9], (TextView) bindings[15], (TextView) bindings[34], (RelativeLayout) bindings[32], (LinearLayout) bindings[38], (ImageView) bindings[23], (LinearLayout) bindings[40], (RelativeLayout) bindings[24], (RecyclerView) bindings[39], (TextView) bindings[33], (TextView) bindings[25], (RelativeLayout) bindings[22], (TextView) bindings[44], (LinearLayout) bindings[47], (TextView) bindings[49], (TextView) bindings[45], (ConstraintLayout) bindings[41], (TextView) bindings[42], (FrameLayout) bindings[43], (RelativeLayout) bindings[28], (TextView) bindings[48], (NestedScrollView) bindings[7], (SwitchCompat) bindings[31], (View) bindings[4], (TextView) bindings[30], (TextView) bindings[29], (TextView) bindings[26], (TextView) bindings[46], (TextView) bindings[37], (RelativeLayout) bindings[36], (View) bindings[27], (Sr2VoteWidget) bindings[54], (Space) bindings[52], (Space) bindings[53], (Space) bindings[51]);
        // Sets every bit; invalidateAll at the end of the constructor then replaces this with 4.
        this.mDirtyFlags = -1L;
        // Clears the binding tag mapBindings used to locate the view, leaving the tag free for
        // other code.
        this.addressRow.setTag(null);
        this.bottomBar.setTag(null);
        // Slot 6 holds the age warning binding; setContainedBinding links it to this binding so
        // lifecycle and rebinding reach it.
        AgeWaringLayoutBinding cancellableContinuationImpl = (AgeWaringLayoutBinding) bindings[6];
        this.ageWaringBinding = cancellableContinuationImpl;
        setContainedBinding(cancellableContinuationImpl);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.linearLayout = linearLayout;
        linearLayout.setTag(null);
        // Slot 5 holds the delivery code binding created from the include registered for slot 2.
        LayoutCheckoutDeliveryCodeBinding tlsVersion = (LayoutCheckoutDeliveryCodeBinding) bindings[5];
        this.deliveryCodeBinding = tlsVersion;
        setContainedBinding(tlsVersion);
        View indicatorView = (View) bindings[3];
        this.deliveryIndicatorView = indicatorView;
        indicatorView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(view);
        // Schedules the first binding pass with all bits set, so the indicator and the nested
        // bindings are filled even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: bit 4 alone forces both the visibility and view
        // model branches in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Nested bindings are invalidated too, since a full refresh of this binding must refresh
        // their views as well.
        this.deliveryCodeBinding.invalidateAll();
        AgeWaringLayoutBinding cancellableContinuationImpl = this.ageWaringBinding;
        cancellableContinuationImpl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own flags under the lock, then asks each nested binding; any pending work in one
        // of them counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.deliveryCodeBinding.hasPendingBindings()) {
            return true;
        }
        return this.ageWaringBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 359 is the same id setViewModel announces with notifyPropertyChanged; any other id is
        // reported as unknown by returning false.
        if (359 != variableId) {
            return false;
        }
        // A variable that is not a CheckoutFormViewModel throws ClassCastException here.
        setViewModel((CheckoutFormViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CheckoutFormViewModel checkoutFormViewModel) {
        this.viewModel = checkoutFormViewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings re-read showDeliveryCode and re-pass the view model to
            // the delivery code binding.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(359);
        // Rebinding is deferred; the views update in the next binding pass, not within this
        // setter.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The super call makes LiveData observation follow this owner; the nested bindings get the
        // same owner so their own LiveData observation follows it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.deliveryCodeBinding.setLifecycleOwner(lifecycleOwner);
        this.ageWaringBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the showDeliveryCode LiveData registered in executeBindings, is
        // observed; returning false means no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelSeparatorStateChanged((MutableLiveData) object, fieldId);
    }

    private boolean onViewModelSeparatorStateChanged(MutableLiveData<java.lang.Boolean> mutableLiveData, int fieldId) {
        // Only field id 0 counts; setting bit 1 and returning true lets the base class request a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        java.lang.Boolean isVisible;
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a change arriving during this pass
        // sets new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CheckoutFormViewModel checkoutFormViewModel = this.viewModel;
        int visibility = View.VISIBLE;
        // 7 covers bits 1, 2 and 4, so a LiveData change, a new view model or a full invalidation
        // all recompute visibility.
        long indicatorFlags = 7 & dirtyFlags;
        if (indicatorFlags != 0) {
            // With no view model the LiveData is null, which drops any earlier registration for
            // field 0 below.
            MutableLiveData<java.lang.Boolean> indicatorVisible = checkoutFormViewModel != null ? checkoutFormViewModel.getShowDeliveryCode() : null;
            // Swaps the observed LiveData in slot 0 for the current one, so changes to it arrive
            // through onFieldChange.
            updateLiveDataRegistration(0, indicatorVisible);
            if (indicatorVisible != null) {
                isVisible = indicatorVisible.getValue();
            } else {
                isVisible = null;
            }
            // safeUnbox turns null into false, so a missing view model or an unset LiveData value
            // hides the view.
            boolean safeUnbox = ViewDataBinding.safeUnbox(isVisible);
            if (indicatorFlags != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: value true keeps VISIBLE; false or null gives GONE.
            if (!safeUnbox) {
                visibility = View.GONE;
            }
        }
        // 6 covers bits 2 and 4 only: a change of showDeliveryCode alone (bit 1) does not re-pass
        // the view model.
        if ((dirtyFlags & 6) != 0) {
            this.deliveryCodeBinding.setViewModel(checkoutFormViewModel);
        }
        // Visibility is written only when computed in the branch above, so a pass with only bit 2
        // or 4 clear leaves the view untouched.
        if ((dirtyFlags & 7) != 0) {
            this.deliveryIndicatorView.setVisibility(visibility);
        }
        // Nested bindings run after this binding's updates, so the delivery code binding sees a
        // newly passed view model in the same pass.
        executeBindingsOn(this.deliveryCodeBinding);
        executeBindingsOn(this.ageWaringBinding);
    }
}
