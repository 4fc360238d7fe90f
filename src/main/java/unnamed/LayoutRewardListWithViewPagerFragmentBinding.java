/*
 * Holds typed references to a layout's constraint layout, tab strip, ViewPager2 pager and bottom
 * bar, and offers static inflate and bind factories. Each factory without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). Those twins call
 * ViewDataBinding.inflateInternal or bind with the reward-list layout id and cast the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class LayoutRewardListWithViewPagerFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final View bottomBar;

  /**
   * The view references are fixed at construction, while the root and local field count go
   * straight to ViewDataBinding.
   */
  protected LayoutRewardListWithViewPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TabLayout tabLayout, ViewPager2 viewPager, View bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
  }

  public static LayoutRewardListWithViewPagerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardListWithViewPagerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutRewardListWithViewPagerFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_reward_list_with_view_pager_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a container.
   */
  public static LayoutRewardListWithViewPagerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardListWithViewPagerFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutRewardListWithViewPagerFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_reward_list_with_view_pager_fragment, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  public static LayoutRewardListWithViewPagerFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardListWithViewPagerFragmentBinding bind(View view, Object component) {
    return (LayoutRewardListWithViewPagerFragmentBinding) bind(component, view, com.norvitix.android.R.layout.layout_reward_list_with_view_pager_fragment);
  }
}
