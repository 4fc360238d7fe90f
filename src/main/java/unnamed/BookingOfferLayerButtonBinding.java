/*
 * Abstract data-binding class for the booking_offer_layer_button layout. It holds the six views of
 * that layout and a bindable BookingOfferAndMenuViewModel. The static bind and inflate overloads
 * all lead to ViewDataBinding's bind or inflateInternal with that layout id, and the shorter forms
 * supply DataBindingUtil's default component. A concrete subclass has to implement setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferAndMenuViewModel;

public abstract class BookingOfferLayerButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final View dividerView;
    public final TextView detailText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    @Bindable
    protected BookingOfferAndMenuViewModel viewModel;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order: the
     * first TextView becomes titleText, the second subtitleText and the third detailText, while
     * localFieldCount goes straight to the superclass.
     */
    protected BookingOfferLayerButtonBinding(Object obj, View view, int localFieldCount, TextView textView, Button button, View view2, ImageView imageView, TextView textView2, TextView textView3) {
        super(obj, view, localFieldCount);
        this.titleText = textView;
        this.actionButton = button;
        this.dividerView = view2;
        this.iconImage = imageView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }

    @Deprecated
    public static BookingOfferLayerButtonBinding bind(View view, Object obj) {
        // Casts the result of the inherited static bind for this layout and passes the component
        // argument through unchanged.
        return (BookingOfferLayerButtonBinding) bind(obj, view, com.norvitix.android.R.layout.booking_offer_layer_button);
    }

    public static BookingOfferLayerButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingOfferLayerButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (BookingOfferLayerButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.booking_offer_layer_button, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static BookingOfferLayerButtonBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (BookingOfferLayerButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.booking_offer_layer_button, null, false, obj);
    }

    public static BookingOfferLayerButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BookingOfferLayerButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the viewModel field, which stays null until an implementation of setViewModel
     * assigns it.
     */
    public BookingOfferAndMenuViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(BookingOfferAndMenuViewModel bookingOfferAndMenuViewModel);
}
