/*
 * Data-binding class for the item_booking_form_loyalty_point layout. It holds final references to
 * that layout's check box, root layout, separator and title text, and a bindable
 * LoyaltyPointItemUI view model. Static inflate and bind factories create instances either from a
 * LayoutInflater or from an already inflated View. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which delegate to
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookingFormLoyaltyPointBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final View separator;
    public final AppCompatTextView titleText;
    /**
     * A subclass has to implement setViewModel, and getViewModel only reads this field back.
     */
    @Bindable
    protected BookingMenuItemUI.LoyaltyPointItemUI viewModel;

    protected ItemBookingFormLoyaltyPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           CheckBox checkBox, ConstraintLayout rootLayout, View separator,
                           AppCompatTextView titleText) {
        // _localFieldCount goes to ViewDataBinding unchanged, and the view references below are
        // assigned once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.titleText = titleText;
    }

    public abstract void setViewModel(BookingMenuItemUI.LoyaltyPointItemUI viewModel);

    public BookingMenuItemUI.LoyaltyPointItemUI getViewModel() {
        return viewModel;
    }

    public static ItemBookingFormLoyaltyPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers do not need the deprecated overload that
        // takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingFormLoyaltyPointBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root or is only sized against
        // it.
        return ViewDataBinding.<ItemBookingFormLoyaltyPointBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.item_booking_form_loyalty_point, root, attachToRoot,
                component);
    }

    public static ItemBookingFormLoyaltyPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingFormLoyaltyPointBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ItemBookingFormLoyaltyPointBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.item_booking_form_loyalty_point, null, false,
                component);
    }

    public static ItemBookingFormLoyaltyPointBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingFormLoyaltyPointBinding bind(View view, Object component) {
        // ViewDataBinding.bind returns the base type, hence the cast; it binds an existing view
        // against this layout id.
        return (ItemBookingFormLoyaltyPointBinding)bind(component, view, com.norvitix.android.R.layout.item_booking_form_loyalty_point);
    }
}
