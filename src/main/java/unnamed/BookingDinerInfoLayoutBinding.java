/*
 * Data-binding holder for the booking_diner_info_layout resource: it keeps a final reference to
 * each view of that layout plus a bindable BookingFormViewModel. Its static inflate and bind
 * methods build or attach an instance through ViewDataBinding. Each short factory passes
 * DataBindingUtil's default component to its deprecated overload, which supplies the layout id and
 * casts the result to this type. Subclasses implement setViewModel, and getViewModel returns the
 * stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.ui.activity.bookingflow.BookingFormViewModel;

/**
 * Abstract because setViewModel has no body here; the constructor is protected, so instances come
 * from subclasses built through the static factories below.
 */
public abstract class BookingDinerInfoLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor and never change, so a binding stays
     * tied to the views it was built with.
     */
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout detailsLayout;
    public final TextInputEditText nameInput;
    public final ImageView iconImage;
    public final TextInputLayout nameLayout;
    public final View dividerOne;
    public final TextInputEditText emailInput;
    public final ImageView arrowImage;
    public final TextView titleText;
    public final View dividerTwo;
    public final TextInputEditText allergiesInput;
    public final TextInputLayout allergiesLayout;
    public final TextView labelText;
    public final View dividerThree;
    public final TextView hintText;
    public final TextView descriptionText;
    public final NestedScrollView scrollView;
    public final ImageView closeImage;
    public final ImageView infoImage;
    public final TextInputLayout remarkLayout;
    public final ConstraintLayout remarkContainer;
    public final View dividerFour;
    public final TextView counterText;
    public final TextView errorText;
    @Bindable
    protected BookingFormViewModel viewModel;
    public final TextInputLayout phoneLayout;
    public final View dividerFive;
    public final TextInputEditText phoneInput;
    public final TextInputEditText zipInput;
    public final TextInputLayout zipLayout;
    public final TextView valueText;
    public final TextView amountText;
    public final View bottomSeparator;
    public final View topSeparator;
    public final RecyclerView itemsList;
    public final TextView footerText;
    public final TextInputLayout notesLayout;
    public final TextView periodText;

    /**
     * The caller finds every view and passes it in, and the constructor only copies each argument
     * into the field of the same name. obj, view and i go straight to ViewDataBinding as its
     * binding component, root view and local field count.
     */
    protected BookingDinerInfoLayoutBinding(Object obj, View view, int i, ConstraintLayout containerLayout, ConstraintLayout detailsLayout, TextInputEditText nameInput, ImageView iconImage, TextInputLayout nameLayout, View dividerOne, TextInputEditText emailInput, ImageView arrowImage, TextView titleText, View dividerTwo, TextInputEditText allergiesInput, TextInputLayout allergiesLayout, TextView labelText, View dividerThree, TextView hintText, TextView descriptionText, NestedScrollView scrollView, ImageView closeImage, ImageView infoImage, TextInputLayout remarkLayout, ConstraintLayout remarkContainer, View dividerFour, TextView counterText, TextView errorText, TextInputLayout phoneLayout, View dividerFive, TextInputEditText phoneInput, TextInputEditText zipInput, TextInputLayout zipLayout, TextView valueText, TextView amountText, View bottomSeparator, View topSeparator, RecyclerView itemsList, TextView footerText, TextInputLayout notesLayout, TextView periodText) {
        super(obj, view, i);
        this.containerLayout = containerLayout;
        this.detailsLayout = detailsLayout;
        this.nameInput = nameInput;
        this.iconImage = iconImage;
        this.nameLayout = nameLayout;
        this.dividerOne = dividerOne;
        this.emailInput = emailInput;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.dividerTwo = dividerTwo;
        this.allergiesInput = allergiesInput;
        this.allergiesLayout = allergiesLayout;
        this.labelText = labelText;
        this.dividerThree = dividerThree;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.closeImage = closeImage;
        this.infoImage = infoImage;
        this.remarkLayout = remarkLayout;
        this.remarkContainer = remarkContainer;
        this.dividerFour = dividerFour;
        this.counterText = counterText;
        this.errorText = errorText;
        this.phoneLayout = phoneLayout;
        this.dividerFive = dividerFive;
        this.phoneInput = phoneInput;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.valueText = valueText;
        this.amountText = amountText;
        this.bottomSeparator = bottomSeparator;
        this.topSeparator = topSeparator;
        this.itemsList = itemsList;
        this.footerText = footerText;
        this.notesLayout = notesLayout;
        this.periodText = periodText;
    }

    public BookingFormViewModel getViewModel() {
        return viewModel;
    }

    /**
     * z says whether the inflated root is attached to viewGroup; viewGroup may also supply layout
     * parameters for the root.
     */
    public static BookingDinerInfoLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component; inflateInternal builds the
     * binding for the layout id, and the cast assumes that id maps to this class.
     */
    @Deprecated
    public static BookingDinerInfoLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BookingDinerInfoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.booking_diner_info_layout, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root is left detached.
     */
    public static BookingDinerInfoLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parent-taking overload with viewGroup null and attach false.
     */
    @Deprecated
    public static BookingDinerInfoLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (BookingDinerInfoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.booking_diner_info_layout, null, false, obj);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static BookingDinerInfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component, view and layout id to ViewDataBinding.bind and casts the binding it
     * returns.
     */
    @Deprecated
    public static BookingDinerInfoLayoutBinding bind(View view, Object obj) {
        return (BookingDinerInfoLayoutBinding) bind(obj, view, com.norvitix.android.R.layout.booking_diner_info_layout);
    }

    /**
     * Stores the model for the layout's expressions; subclasses supply the body.
     */
    public abstract void setViewModel(BookingFormViewModel bookingFormViewModel);
}
