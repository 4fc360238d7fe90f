/*
 * Declares the data-binding class for the campaign_offer layout, which holds one bindable view
 * model. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload hands the same id to the base bind. The non-deprecated overloads fill in
 * DataBindingUtil's default component. Subclasses implement setViewModel, which stores into
 * mViewModel, and getViewModel returns that field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingSuccessCampaignOfferViewModel;

/**
 * Binding for layout campaign_offer: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class CampaignOfferBinding extends ViewDataBinding {
  @Bindable
  protected BookingSuccessCampaignOfferViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks.
   * CampaignOfferBindingImpl passes 0 because it observes nothing.
   */
  protected CampaignOfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BookingSuccessCampaignOfferViewModel viewModel);

  @Nullable
  public BookingSuccessCampaignOfferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CampaignOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampaignOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampaignOfferBinding>inflateInternal(inflater, com.norvitix.android.R.layout.campaign_offer, root, attachToRoot, component);
  }

  @NonNull
  public static CampaignOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampaignOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<CampaignOfferBinding>inflateInternal(inflater, com.norvitix.android.R.layout.campaign_offer, null, false, component);
  }

  public static CampaignOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from campaign_offer.
    return (CampaignOfferBinding) bind(component, view, com.norvitix.android.R.layout.campaign_offer);
  }
}
