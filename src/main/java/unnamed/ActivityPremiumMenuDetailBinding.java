/*
 * Declares the typed binding for the premium menu detail layout: ten view references from it and
 * one bindable PremiumMenuDetailViewModel, whose setter a subclass supplies. The static factories
 * come in pairs: one takes an explicit binding component, and the other fills in DataBindingUtil's
 * default. inflateView and inflateViewWithComponent honour a parent and an attach flag, the
 * inflateDetached pair inflate with no parent, and the bindView pair wrap a view that is already
 * inflated. All of them use R.layout.activity_premium_menu_detail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivityPremiumMenuDetailBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final Button actionButton;

  public final FrameLayout container;

  public final TextView titleText;

  public final ImageView image;

  public final ProgressBar progressBar;

  public final View spacer;

  public final NorviTixToolBar toolbarBackground;

  public final View halfWidthView;

  public final View bottomBar;

  /**
   * Read by getViewModel and never assigned in this class, so it is null until a subclass's
   * setViewModel stores a value.
   */
  @Bindable
  protected PremiumMenuDetailViewModel viewModel;

  protected ActivityPremiumMenuDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button actionButton, FrameLayout container, TextView titleText,
      ImageView image, ProgressBar progressBar, View spacer, NorviTixToolBar toolbarBackground, View halfWidthView, View bottomBar) {
    // Arguments are stored by position, so passing the views in a different order would bind
    // different views to these names.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.container = container;
    this.titleText = titleText;
    this.image = image;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.toolbarBackground = toolbarBackground;
    this.halfWidthView = halfWidthView;
    this.bottomBar = bottomBar;
  }

  public abstract void setViewModel(PremiumMenuDetailViewModel aViewModel);

  public PremiumMenuDetailViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityPremiumMenuDetailBinding inflateView(LayoutInflater layoutInflater,
                                                     ViewGroup viewGroup, boolean z) {
    // z is passed through as the attach flag of inflateInternal: true adds the inflated tree to
    // viewGroup.
    return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumMenuDetailBinding inflateViewWithComponent(LayoutInflater layoutInflater,
                                                                  ViewGroup viewGroup, boolean z, Object bindingComponent) {
    return (ActivityPremiumMenuDetailBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_premium_menu_detail, viewGroup, z, bindingComponent);
  }

  public static ActivityPremiumMenuDetailBinding inflateDetached(LayoutInflater layoutInflater) {
    return inflateDetachedWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumMenuDetailBinding inflateDetachedWithComponent(LayoutInflater layoutInflater,
                                                                      Object bindingComponent) {
    // A null parent and false attach flag return a detached root view that the caller must add
    // itself.
    return (ActivityPremiumMenuDetailBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_premium_menu_detail, null, false, bindingComponent);
  }

  public static ActivityPremiumMenuDetailBinding bindView(View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumMenuDetailBinding bindViewWithComponent(View view, Object bindingComponent) {
    // The base bind chooses the binding by layout id and returns the general type, hence the cast.
    return (ActivityPremiumMenuDetailBinding)bind(bindingComponent, view, R.layout.activity_premium_menu_detail);
  }
}
