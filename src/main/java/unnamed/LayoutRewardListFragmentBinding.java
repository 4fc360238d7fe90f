/*
 * Declares the abstract binding for the reward-list fragment layout. It holds final references to
 * eight of the layout's views and the bound RewardListViewModel, and leaves setViewModel to a
 * concrete subclass. The static inflate and bind overloads all hand the same layout resource to
 * ViewDataBinding; the short forms fill in the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.viewModel.RewardListViewModel;

public abstract class LayoutRewardListFragmentBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final Button retryButton;

  public final LinearLayout container;

  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final View applyButton;

  /**
   * Assigned by the subclass's setViewModel and returned as-is by getViewModel; null by default.
   */
  @Bindable
  protected RewardListViewModel mViewModel;

  protected LayoutRewardListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, Button retryButton, LinearLayout container, ConstraintLayout rootLayout,
      ImageView imageView, RecyclerView recyclerView, TextView titleText, View applyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.retryButton = retryButton;
    this.container = container;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.applyButton = applyButton;
  }

  /**
   * In LayoutRewardListFragmentBindingImpl this stores the model, marks every view for refresh and
   * requests a rebind.
   */
  public abstract void setViewModel(RewardListViewModel viewModel);

  public RewardListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  public static LayoutRewardListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutRewardListFragmentBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_reward_list_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back detached and without parent layout parameters.
   */
  public static LayoutRewardListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutRewardListFragmentBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_reward_list_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating one; the cast assumes the view came
   * from layout_reward_list_fragment.
   */
  public static LayoutRewardListFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardListFragmentBinding bind(View view, Object component) {
    return (LayoutRewardListFragmentBinding)bind(component, view, com.norvitix.android.R.layout.layout_reward_list_fragment);
  }
}
