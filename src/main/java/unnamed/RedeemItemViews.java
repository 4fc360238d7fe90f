/*
 * Holds the views and the view model of the item_loyalty_redeem_layer binding, and makes instances
 * by inflating that layout or binding an existing view of it. RedeemItemViewsImpl maps the
 * layout's views, passes them to the constructor, and implements setViewModel. Each inflate or
 * bind overload without a component fills in DataBindingUtil.getDefaultComponent() and calls the
 * overload that takes one, which hands the layout id to ViewDataBinding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.ui.activity.emenu.item.checkout.LoyaltyRedeemItemViewModel;

/**
 * Binding for item_loyalty_redeem_layer. Written from RedeemItemViewsImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class RedeemItemViews extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout availableLayer;

  @NonNull
  public final View inputClickView;

  @NonNull
  public final ImageView disableImage;

  /**
   * RedeemItemViewsImpl sets its text from the view model's max redeem price label.
   */
  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout tagContainer;

  /**
   * This seekbar and seekbarPlaceholder have ids but no binding expression, so no rebind ever
   * writes them, and code that uses them sets them itself.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatSeekBar seekbarPlaceholder;

  @NonNull
  public final TextView selectedAmountTextView;

  /**
   * RedeemItemViewsImpl hides this layer when the view model reports a zero price, and shows it
   * otherwise.
   */
  @NonNull
  public final ConstraintLayout selectedLayer;

  @NonNull
  public final View selectedLayerSeparator;

  @NonNull
  public final EditText redeemEditText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout reduceTagContainer;

  @NonNull
  public final TextView reduceTagTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ConstraintLayout topLayer;

  @NonNull
  public final TextView zeroAvaTextView;

  @NonNull
  public final ConstraintLayout zeroAvaLayer;

  @NonNull
  public final View zeroAvaLayerSeparator;

  /**
   * May be null, and stays null until setViewModel runs. RedeemItemViewsImpl assigns it before it
   * schedules a rebind, so the next binding pass reads the new value.
   */
  @Bindable
  protected LoyaltyRedeemItemViewModel viewModel;

  /**
   * _localFieldCount is the number of LiveData ids the subclass observes. RedeemItemViewsImpl
   * passes 19.
   */
  protected RedeemItemViews(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout availableLayer,
      View inputClickView,
      ImageView disableImage,
      TextView pointsTextView,
      TextView titleTextView,
      FrameLayout tagContainer,
      AppCompatSeekBar seekbar,
      AppCompatSeekBar seekbarPlaceholder,
      TextView selectedAmountTextView,
      ConstraintLayout selectedLayer,
      View selectedLayerSeparator,
      EditText redeemEditText,
      View separatorView,
      ConstraintLayout reduceTagContainer,
      TextView reduceTagTextView,
      TextView subtitleTextView,
      ConstraintLayout topLayer,
      TextView zeroAvaTextView,
      ConstraintLayout zeroAvaLayer,
      View zeroAvaLayerSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableLayer = availableLayer;
    this.inputClickView = inputClickView;
    this.disableImage = disableImage;
    this.pointsTextView = pointsTextView;
    this.titleTextView = titleTextView;
    this.tagContainer = tagContainer;
    this.seekbar = seekbar;
    this.seekbarPlaceholder = seekbarPlaceholder;
    this.selectedAmountTextView = selectedAmountTextView;
    this.selectedLayer = selectedLayer;
    this.selectedLayerSeparator = selectedLayerSeparator;
    this.redeemEditText = redeemEditText;
    this.separatorView = separatorView;
    this.reduceTagContainer = reduceTagContainer;
    this.reduceTagTextView = reduceTagTextView;
    this.subtitleTextView = subtitleTextView;
    this.topLayer = topLayer;
    this.zeroAvaTextView = zeroAvaTextView;
    this.zeroAvaLayer = zeroAvaLayer;
    this.zeroAvaLayerSeparator = zeroAvaLayerSeparator;
  }

  /**
   * The implementation must store the field, mark the bindings dirty and request a rebind, or the
   * views keep the old model's values.
   */
  public abstract void setViewModel(@Nullable LoyaltyRedeemItemViewModel viewModel);

  @Nullable
  public LoyaltyRedeemItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RedeemItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RedeemItemViews>inflateInternal(inflater, R.layout.item_loyalty_redeem_layer, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemItemViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemItemViews inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root view is created detached and has no parent to
    // resolve its layout parameters against.
    return ViewDataBinding.<RedeemItemViews>inflateInternal(inflater, R.layout.item_loyalty_redeem_layer, null, false, component);
  }

  public static RedeemItemViews bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemItemViews bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because bind looks the binding up by the
    // item_loyalty_redeem_layer id and the result is cast to this type.
    return (RedeemItemViews) bind(component, view, R.layout.item_loyalty_redeem_layer);
  }
}
