/*
 * Holds direct references to the views of the item_reward_timeout layout, plus a bindable
 * RewardTimeoutViewModel, so callers can inflate or bind that layout and hand it a view model. The
 * overloads that take no component fill in DataBindingUtil's default component and forward to the
 * component overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_reward_timeout layout id. Storing a new view model is left to a subclass, while the getter
 * only reads the field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.adapter.RewardTimeoutViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public abstract class ItemRewardTimeoutBinding extends ViewDataBinding {
  public final Button button;

  public final TextView titleView;

  public final LinearLayout contentLayout;

  public final ImageView iconView;

  public final TextView timeView;

  public final TextView descriptionView;

  public final NumberPicker numberPicker;

  /**
   * Written only by a subclass through setViewModel; getViewModel returns it as it stands, so it
   * is null until that happens.
   */
  @Bindable
  protected RewardTimeoutViewModel mViewModel;

  /**
   * Takes the root and each child view already resolved by the caller, and keeps them in the
   * public final fields; the superclass keeps the component, root and local field count.
   */
  protected ItemRewardTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView titleView, LinearLayout contentLayout, ImageView iconView,
      TextView timeView, TextView descriptionView, NumberPicker numberPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.timeView = timeView;
    this.descriptionView = descriptionView;
    this.numberPicker = numberPicker;
  }

  public abstract void setViewModel(RewardTimeoutViewModel viewModel);

  public RewardTimeoutViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemRewardTimeoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root; root then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardTimeoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRewardTimeoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_reward_timeout, root, attachToRoot, component);
  }

  public static ItemRewardTimeoutBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardTimeoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemRewardTimeoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_reward_timeout, null, false, component);
  }

  public static ItemRewardTimeoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardTimeoutBinding bind(View view, Object component) {
    // The cast holds only when view is the root of an item_reward_timeout layout, since the layout
    // id decides which binding bind returns.
    return (ItemRewardTimeoutBinding)bind(component, view, com.norvitix.android.R.layout.item_reward_timeout);
  }
}
