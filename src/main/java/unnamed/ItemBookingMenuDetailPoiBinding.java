/*
 * Holds the views of the booking-menu POI item layout, together with two click listeners and a
 * view model, for Android data binding. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, by default with DataBindingUtil's default component.
 * Subclasses supply the setters for the bindable fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;

public abstract class ItemBookingMenuDetailPoiBinding extends ViewDataBinding {
    public final TextView addressText;
    /**
     * The bindable fields are written only through the abstract setters, and this class offers
     * read-only getters for them.
     */
    @Bindable
    protected View.OnClickListener backClickListener;
    public final View divider;
    public final TextView nameText;
    @Bindable
    protected View.OnClickListener nextClickListener;
    public final TextView countText;
    @Bindable
    protected BookingMenuDetailViewModel viewModel;
    public final ImageView photoImage;
    public final TextView priceText;

    /**
     * The view arguments are stored in final fields, so they cannot be swapped after construction,
     * and localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemBookingMenuDetailPoiBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, TextView addressText, ImageView photoImage, TextView priceText, View divider, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.photoImage = photoImage;
        this.priceText = priceText;
        this.divider = divider;
        this.countText = countText;
    }

    public BookingMenuDetailViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setBackClickListener(View.OnClickListener onClickListener);

    public abstract void setNextClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(BookingMenuDetailViewModel bookingMenuDetailViewModel);

    public static ItemBookingMenuDetailPoiBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingMenuDetailPoiBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from item_booking_menu_detail_poi. This overload
        // lets a caller pass its own binding component.
        return (ItemBookingMenuDetailPoiBinding) ViewDataBinding.bind(bindingComponent, view, com.norvitix.android.R.layout.item_booking_menu_detail_poi);
    }

    public View.OnClickListener getNextClickListener() {
        return this.nextClickListener;
    }

    public View.OnClickListener getBackClickListener() {
        return this.backClickListener;
    }

    public static ItemBookingMenuDetailPoiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the root is added to viewGroup during inflation; otherwise
        // viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingMenuDetailPoiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ItemBookingMenuDetailPoiBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_booking_menu_detail_poi, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ItemBookingMenuDetailPoiBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ItemBookingMenuDetailPoiBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_booking_menu_detail_poi, null, false, bindingComponent);
    }

    public static ItemBookingMenuDetailPoiBinding bind(View view) {
        // Uses the default component, as the non-deprecated inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
