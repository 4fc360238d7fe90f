/*
 * Holds typed references to the views of the campaign offer item layout and to the view model
 * bound to it. It offers static factories that inflate that layout or bind an already inflated
 * view. The overloads without a component argument pass the data binding library's default
 * component to the deprecated overloads. Those call into ViewDataBinding with the fixed layout
 * resource, and a concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingSuccessCampaignOfferViewModel;

public abstract class ItemBookingCampaignOfferBinding extends ViewDataBinding {

    public final TextView offerTitle;
    public final ConstraintLayout rootLayout;
    public final ImageView imageIcon;
    public final ImageView imageBackground;
    public final View divider;

    @Bindable
    protected BookingSuccessCampaignOfferViewModel mViewModel;

    /**
     * The three leading arguments go unchanged to ViewDataBinding, and each view argument is
     * stored as given.
     */
    protected ItemBookingCampaignOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView offerTitle, ConstraintLayout rootLayout,  ImageView imageIcon, ImageView imageBackground, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerTitle = offerTitle;
        this.rootLayout = rootLayout;
        this.imageIcon = imageIcon;
        this.imageBackground = imageBackground;
        this.divider = divider;
    }

    public abstract void setViewModel(BookingSuccessCampaignOfferViewModel viewModel);

    public BookingSuccessCampaignOfferViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemBookingCampaignOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingCampaignOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemBookingCampaignOfferBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_campaign_offer, root, attachToRoot, component);
    }

    public static ItemBookingCampaignOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingCampaignOfferBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the root of the returned binding is
        // not attached to any view group.
        return ViewDataBinding.<ItemBookingCampaignOfferBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_campaign_offer, null, false, component);
    }

    public static ItemBookingCampaignOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingCampaignOfferBinding bind(View view, Object component) {
        // The cast assumes the view came from the item_booking_campaign_offer layout.
        return (ItemBookingCampaignOfferBinding)bind(component, view, com.norvitix.android.R.layout.item_booking_campaign_offer);
    }

}
