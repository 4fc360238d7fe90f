/*
 * Declares the data-binding class for the prepaid-menu booking layout: it holds final references
 * to the layout's views, a bindable BookingOfferLayerViewModel, and static factories that inflate
 * or bind that layout through ViewDataBinding. Subclasses supply setViewModel. Every factory
 * passes the same layout id, so the binding it returns matches that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel;

public abstract class FragmentBookingPrepaidMenuBinding extends ViewDataBinding {
    public final RecyclerView addonList;
    public final LinearLayout bottomContainer;
    public final LinearLayoutCompat cartContainer;
    public final Button checkoutButton;
    public final ConstraintLayout contentLayout;
    public final TextView descriptionText;
    public final View divider;
    public final TextView emptyText;
    public final TextView hintText;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView noteText;
    public final RecyclerView offerList;
    @Bindable
    protected BookingOfferLayerViewModel viewModel;
    public final RecyclerView optionList;
    public final LinearLayout priceContainer;
    public final TextView priceText;
    public final RecyclerView menuList;
    public final NestedScrollView scrollView;
    public final TextView subtitle;
    public final LinearLayoutCompat summaryContainer;
    public final TextView totalPriceText;
    public final TextView totalText;

    public abstract void setViewModel(BookingOfferLayerViewModel bookingOfferLayerViewModel);

    /**
     * The arguments arrive in a different order from the field declarations, so each one is
     * matched by name; localFieldCount goes to ViewDataBinding for its count of observed local
     * fields.
     */
    protected FragmentBookingPrepaidMenuBinding(Object bindingComponent, View view, int localFieldCount, TextView emptyText, Button checkoutButton, LinearLayoutCompat cartContainer, RecyclerView offerList, LinearLayout priceContainer, View divider, ImageView icon, TextView subtitle, RecyclerView menuList, TextView totalText, NestedScrollView scrollView, LinearLayout bottomContainer, RecyclerView addonList, TextView hintText, TextView priceText, TextView nameText, ConstraintLayout contentLayout, RecyclerView optionList, TextView descriptionText, TextView noteText, LinearLayoutCompat summaryContainer, TextView totalPriceText) {
        super(bindingComponent, view, localFieldCount);
        this.emptyText = emptyText;
        this.checkoutButton = checkoutButton;
        this.cartContainer = cartContainer;
        this.offerList = offerList;
        this.priceContainer = priceContainer;
        this.divider = divider;
        this.icon = icon;
        this.subtitle = subtitle;
        this.menuList = menuList;
        this.totalText = totalText;
        this.scrollView = scrollView;
        this.bottomContainer = bottomContainer;
        this.addonList = addonList;
        this.hintText = hintText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.optionList = optionList;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.summaryContainer = summaryContainer;
        this.totalPriceText = totalPriceText;
    }

    public BookingOfferLayerViewModel getViewModel() {
        return this.viewModel;
    }

    public static FragmentBookingPrepaidMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component, the usual entry point when no custom binding
        // component is set.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookingPrepaidMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // With attachToParent true, the view is added to viewGroup; the cast throws
        // ClassCastException if the layout yields a different binding class.
        return (FragmentBookingPrepaidMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_booking_prepaid_menu, viewGroup, attachToParent, component);
    }

    public static FragmentBookingPrepaidMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookingPrepaidMenuBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, so layout params from a container are not
        // applied.
        return (FragmentBookingPrepaidMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_booking_prepaid_menu, null, false, component);
    }

    public static FragmentBookingPrepaidMenuBinding bind(View view) {
        // Meant for a view already inflated from this layout; it connects the existing views
        // instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookingPrepaidMenuBinding bind(View view, Object component) {
        // Resolves the binding for the view under this layout id through ViewDataBinding.
        return (FragmentBookingPrepaidMenuBinding) bind(component, view, com.norvitix.android.R.layout.fragment_booking_prepaid_menu);
    }
}
