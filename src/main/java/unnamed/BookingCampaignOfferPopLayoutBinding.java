/*
 * Data-binding class for the campaign offer popover layout. It holds direct references to the
 * layout's views and to the bound view model. Its static factories inflate or bind that one layout
 * resource. The overloads without a component fill in the default binding component and delegate
 * to the deprecated variants, which do the inflating or binding. A concrete subclass supplies
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingCampaignOfferPopViewModel;

public abstract class BookingCampaignOfferPopLayoutBinding extends ViewDataBinding {
  /**
   * Views from the layout, assigned once in the constructor from the slots the subclass passes in;
   * they are final, so they stay fixed for the life of the binding.
   */
  public final ImageView actionButton;
  
  public final View cardHeaderBg;
  
  public final Button closeIcon;
  
  public final View footerView;
  
  public final CardView loyaltyCardCV;
  
  public final TextView loyaltyCardTitle;
  
  public final ImageView loyaltyLogo;
  
  public final TextView message;
  
  public final TextView offerContent;
  
  public final FrameLayout popoverContainer;

  public final View actionView;
  
  /**
   * Bound view model returned by getViewModel; this class never writes it, so it stays null until
   * a subclass's setViewModel stores a value.
   */
  @Bindable
  protected BookingCampaignOfferPopViewModel mViewModel;
  
  protected BookingCampaignOfferPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionButton, View cardHeaderBg, Button closeIcon, View footerView, CardView loyaltyCardCV, TextView loyaltyCardTitle, ImageView loyaltyLogo, TextView message, TextView offerContent, FrameLayout popoverContainer, View actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardHeaderBg = cardHeaderBg;
    this.closeIcon = closeIcon;
    this.footerView = footerView;
    this.loyaltyCardCV = loyaltyCardCV;
    this.loyaltyCardTitle = loyaltyCardTitle;
    this.loyaltyLogo = loyaltyLogo;
    this.message = message;
    this.offerContent = offerContent;
    this.popoverContainer = popoverContainer;
    this.actionView = actionView;
  }
  
  public abstract void setViewModel(BookingCampaignOfferPopViewModel paramBookingCampaignOfferPopViewModel);
  
  public BookingCampaignOfferPopViewModel getViewModel() {
    return this.mViewModel;
  }
  
  /**
   * Inflates with the default component; attachToRoot decides whether the new views are added to
   * root or root only supplies layout parameters.
   */
  public static BookingCampaignOfferPopLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static BookingCampaignOfferPopLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (BookingCampaignOfferPopLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.booking_campaign_offer_pop_layout, root, attachToRoot, component);
  }
  
  /**
   * Inflates without a parent, so the layout is never attached and gets no parent layout
   * parameters.
   */
  public static BookingCampaignOfferPopLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static BookingCampaignOfferPopLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return (BookingCampaignOfferPopLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.booking_campaign_offer_pop_layout, null, false, component);
  }
  
  /**
   * Wraps an already inflated view of this layout instead of creating new views; the result is
   * cast, so the view must come from this layout.
   */
  public static BookingCampaignOfferPopLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static BookingCampaignOfferPopLayoutBinding bind(View view, Object component) {
    return (BookingCampaignOfferPopLayoutBinding)bind(component, view, com.norvitix.android.R.layout.booking_campaign_offer_pop_layout);
  }
}
