/*
 * Data-binding holder for the fragment_home_quick_action_pager layout, exposing its single
 * ViewPager. The inflate overloads create the layout through inflateInternal, either under a given
 * parent or detached, and the bind overloads wrap a view already inflated from that layout.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentHomeQuickActionPagerBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  protected FragmentHomeQuickActionPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor only stores the ViewPager it is given; this class never looks the view up
    // itself.
    this.viewPager = viewPager;
  }

  public static FragmentHomeQuickActionPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeQuickActionPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomeQuickActionPagerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_quick_action_pager, root, attachToRoot, component);
  }

  public static FragmentHomeQuickActionPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeQuickActionPagerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the inflated root comes back unattached.
    return ViewDataBinding.<FragmentHomeQuickActionPagerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_quick_action_pager, null, false, component);
  }

  public static FragmentHomeQuickActionPagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeQuickActionPagerBinding bind(View view,
      Object component) {
    // Delegates to the base bind with this layout's id and casts the result to this binding type.
    return (FragmentHomeQuickActionPagerBinding)bind(component, view, com.norvitix.android.R.layout.fragment_home_quick_action_pager);
  }
}
