/*
 * Declares the views of the checkout rewards item layout as public final fields, plus a bindable
 * view model slot and static factories that inflate or bind that layout. The constructor takes the
 * views by position, so the argument order a subclass uses decides which view lands in which
 * field. The inflate overloads end in inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, each with R.layout.item_checkout_or_rewards. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the subclass
 * decides how a new model reaches the views.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutORRewardsItemViewModel;

/**
 * Binding for item_checkout_or_rewards. Written from ItemCheckoutOrRewardsBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemCheckoutOrRewardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final ConstraintLayout buttonHead;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView benefitsRecyclerView;

  @NonNull
  public final ConstraintLayout membershipContainer;

  @NonNull
  public final TextView promoContainer;

  @NonNull
  public final ImageView promoContainerIcon;

  @NonNull
  public final ConstraintLayout rewardButton;

  @NonNull
  public final ChipGroup membershipPointsGroup;

  @NonNull
  public final TextView membershipPointsLabel;

  @NonNull
  public final View membershipSeparator;

  @NonNull
  public final ConstraintLayout rewardContainer;

  @NonNull
  public final TextView riceDollarsLabel;

  @NonNull
  public final ImageView riceDollarsIcon;

  @NonNull
  public final TextView rewardIcon;

  /**
   * Protected so the subclass's setViewModel can store into it. getViewModel returns it as is,
   * which is null until a model is set.
   */
  @Bindable
  protected CheckoutORRewardsItemViewModel viewModel;

  /**
   * Parameters are assigned in the order they are declared. Swapping two of the same type, such as
   * the two RecyclerViews or the ConstraintLayouts, still compiles but wires the wrong view.
   */
  protected ItemCheckoutOrRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rewardsRecyclerView,
      ConstraintLayout buttonHead,
      ImageView icon,
      RecyclerView benefitsRecyclerView,
      ConstraintLayout membershipContainer,
      TextView promoContainer,
      ImageView promoContainerIcon,
      ConstraintLayout rewardButton,
      ChipGroup membershipPointsGroup,
      TextView membershipPointsLabel,
      View membershipSeparator,
      ConstraintLayout rewardContainer,
      TextView riceDollarsLabel,
      ImageView riceDollarsIcon,
      TextView rewardIcon) {
    // _localFieldCount tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.buttonHead = buttonHead;
    this.icon = icon;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.membershipContainer = membershipContainer;
    this.promoContainer = promoContainer;
    this.promoContainerIcon = promoContainerIcon;
    this.rewardButton = rewardButton;
    this.membershipPointsGroup = membershipPointsGroup;
    this.membershipPointsLabel = membershipPointsLabel;
    this.membershipSeparator = membershipSeparator;
    this.rewardContainer = rewardContainer;
    this.riceDollarsLabel = riceDollarsLabel;
    this.riceDollarsIcon = riceDollarsIcon;
    this.rewardIcon = rewardIcon;
  }

  public abstract void setViewModel(@Nullable CheckoutORRewardsItemViewModel viewModel);

  @Nullable
  public CheckoutORRewardsItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemCheckoutOrRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckoutOrRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemCheckoutOrRewardsBinding>inflateInternal(inflater, R.layout.item_checkout_or_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckoutOrRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckoutOrRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the view comes back detached from any container.
    return ViewDataBinding.<ItemCheckoutOrRewardsBinding>inflateInternal(inflater, R.layout.item_checkout_or_rewards, null, false, component);
  }

  public static ItemCheckoutOrRewardsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckoutOrRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the result this layout's binding, which is then cast to this
    // type.
    return (ItemCheckoutOrRewardsBinding) bind(component, view, R.layout.item_checkout_or_rewards);
  }
}
