/*
 * Holds typed references to the views of the fragment_takeaway_checkout layout and the
 * CheckoutFormViewModel bound to it, and offers static factories that inflate or bind that layout.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with the same layout id, so the
 * object returned is the concrete subclass that data binding maps to that layout, such as
 * CheckoutFormBindingImpl. A subclass supplies setViewModel and fills every view field once,
 * through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormViewModel;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;

/**
 * Abstract because dirty tracking and executeBindings live in the subclass; callers keep this type
 * and reach views through its public final fields.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
    /**
     * Stays null until setViewModel runs; the subclass reads it on every binding pass and treats
     * null as no data.
     */
    @Bindable
    protected CheckoutFormViewModel viewModel;
    /**
     * Each field is filled by position from CheckoutFormBindingImpl's slot array, e.g.
     * bottomDivider from slot 50, the view with id age_separate; read that constructor call to
     * learn which layout view a field really holds.
     */
    public final View bottomDivider;
    public final LinearLayout addressLayout;
    public final RelativeLayout addressRow;
    public final LinearLayout bottomBar;
    public final TextView amountText;
    public final TextView bottomHint;
    public final LinearLayout contactLayout;
    public final View contactDivider;
    public final ConstraintLayout bottomLayout;
    public final TextView chargeText;
    public final TextView couponText;
    public final ImageView arrowIcon;
    public final RelativeLayout couponRow;
    public final View middleDivider;
    public final TextView dateText;
    public final ImageView closeIcon;
    public final ConstraintLayout contentLayout;
    public final TextView deliveryFeeText;
    public final TextView deliveryText;
    public final RelativeLayout deliveryRow;
    public final LinearLayout detailLayout;
    public final ImageView infoIcon;
    public final LinearLayout infoLayout;
    public final RelativeLayout memberRow;
    /**
     * CheckoutFormBindingImpl fills this from slot 39, the view with id offer_list.
     */
    public final RecyclerView itemList;
    public final TextView discountText;
    public final TextView headerText;
    public final RelativeLayout paymentRow;
    public final TextView invoiceText;
    public final LinearLayout paymentLayout;
    public final TextView nameText;
    public final TextView noteText;
    public final ConstraintLayout summaryLayout;
    public final TextView pointsText;
    public final FrameLayout progressContainer;
    public final RelativeLayout remarkRow;
    public final TextView priceText;
    public final NestedScrollView scrollView;
    /**
     * Filled from slot 31, the view with id switch_asap.
     */
    public final SwitchCompat optionSwitch;
    public final View secondDivider;
    public final TextView remarkText;
    public final TextView subtitleText;
    public final TextView taxText;
    public final TextView timeText;
    public final TextView titleText;
    public final RelativeLayout timeLayout;
    public final View topDivider;
    /**
     * Filled from slot 54, the view with id vote_widget_layout, the highest slot in the layout.
     */
    public final Sr2VoteWidget voteWidget;
    public final Space bottomSpace;
    public final Space middleSpace;
    public final Space topSpace;

    /**
     * Views arrive in the fields' declaration order and a subclass must pass them by position;
     * swapping two views of the same type still compiles but binds the wrong view. localFieldCount
     * sizes the table of observed fields that onFieldChange indexes, and CheckoutFormBindingImpl
     * passes 1.
     */
    protected CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount, View bottomDivider, LinearLayout addressLayout, RelativeLayout addressRow, LinearLayout bottomBar, TextView amountText, TextView bottomHint, LinearLayout contactLayout, View contactDivider, ConstraintLayout bottomLayout, TextView chargeText, TextView couponText, ImageView arrowIcon, RelativeLayout couponRow, View middleDivider, TextView dateText, ImageView closeIcon, ConstraintLayout contentLayout, TextView deliveryFeeText, TextView deliveryText, RelativeLayout deliveryRow, LinearLayout detailLayout, ImageView infoIcon, LinearLayout infoLayout, RelativeLayout memberRow, RecyclerView itemList, TextView discountText, TextView headerText, RelativeLayout paymentRow, TextView invoiceText, LinearLayout paymentLayout, TextView nameText, TextView noteText, ConstraintLayout summaryLayout, TextView pointsText, FrameLayout progressContainer, RelativeLayout remarkRow, TextView priceText, NestedScrollView scrollView, SwitchCompat optionSwitch, View secondDivider, TextView remarkText, TextView subtitleText, TextView taxText, TextView timeText, TextView titleText, RelativeLayout timeLayout, View topDivider, Sr2VoteWidget voteWidget, Space bottomSpace, Space middleSpace, Space topSpace) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.addressLayout = addressLayout;
        this.addressRow = addressRow;
        this.bottomBar = bottomBar;
        this.amountText = amountText;
        this.bottomHint = bottomHint;
        this.contactLayout = contactLayout;
        this.contactDivider = contactDivider;
        this.bottomLayout = bottomLayout;
        this.chargeText = chargeText;
        this.couponText = couponText;
        this.arrowIcon = arrowIcon;
        this.couponRow = couponRow;
        this.middleDivider = middleDivider;
        this.dateText = dateText;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.deliveryFeeText = deliveryFeeText;
        this.deliveryText = deliveryText;
        this.deliveryRow = deliveryRow;
        this.detailLayout = detailLayout;
        this.infoIcon = infoIcon;
        this.infoLayout = infoLayout;
        this.memberRow = memberRow;
        this.itemList = itemList;
        this.discountText = discountText;
        this.headerText = headerText;
        this.paymentRow = paymentRow;
        this.invoiceText = invoiceText;
        this.paymentLayout = paymentLayout;
        this.nameText = nameText;
        this.noteText = noteText;
        this.summaryLayout = summaryLayout;
        this.pointsText = pointsText;
        this.progressContainer = progressContainer;
        this.remarkRow = remarkRow;
        this.priceText = priceText;
        this.scrollView = scrollView;
        this.optionSwitch = optionSwitch;
        this.secondDivider = secondDivider;
        this.remarkText = remarkText;
        this.subtitleText = subtitleText;
        this.taxText = taxText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.timeLayout = timeLayout;
        this.topDivider = topDivider;
        this.voteWidget = voteWidget;
        this.bottomSpace = bottomSpace;
        this.middleSpace = middleSpace;
        this.topSpace = topSpace;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views change in
     * a later binding pass rather than inside this call.
     */
    public abstract void setViewModel(CheckoutFormViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    public CheckoutFormViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses DataBindingUtil's default binding component; with attachToRoot true the inflated root
     * is added to root, as with LayoutInflater.inflate.
     */
    public static CheckoutFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit binding component, passed unchanged to
     * inflateInternal.
     */
    @Deprecated
    public static CheckoutFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id picks which binding class inflateInternal builds, and the type argument
        // casts it to this type.
        return ViewDataBinding.<CheckoutFormBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_takeaway_checkout, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container and the caller must add the view itself.
     */
    public static CheckoutFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutFormBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<CheckoutFormBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_takeaway_checkout, null, false, bindingComponent);
    }

    /**
     * The layout id used in the overload below selects the binding class, so the view must be the
     * root of an inflated fragment_takeaway_checkout layout.
     */
    public static CheckoutFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutFormBinding bind(View view, Object bindingComponent) {
        // The inherited bind returns the base ViewDataBinding, hence the cast.
        return (CheckoutFormBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_takeaway_checkout);
    }
}
