/*
 * Holds references to the eleven views of the fragment_home_rank_host layout, bound to an Android
 * data binding. The constructor stores each view once in a final field. The static inflate and
 * bind factories create an instance either from a new inflation or from an existing view. The
 * overloads without a component fill in DataBindingUtil's default component. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so a change of layout resource
 * must be made at all three of those calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;

public abstract class FragmentHomeRankHostBinding extends ViewDataBinding {
  public final ImageView rankTab;

  public final AppCompatTextView titleText;

  public final View topDivider;

  public final View bottomDivider;

  public final View footerView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final View refreshButton;

  public final View eatWhereTab;

  public final View searchButton;

  public final View backButton;

  /**
   * A subclass must pass the views in exactly this parameter order, because each argument is
   * assigned by position to the field of the same name. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentHomeRankHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rankTab, AppCompatTextView titleText, View topDivider, View bottomDivider,
      View footerView, TabLayout tabLayout, ViewPager2 viewPager, View refreshButton, View eatWhereTab, View searchButton, View backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTab = rankTab;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.footerView = footerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.refreshButton = refreshButton;
    this.eatWhereTab = eatWhereTab;
    this.searchButton = searchButton;
    this.backButton = backButton;
  }

  /**
   * Inflates with no parent and no attachment, through the component overload with the default
   * component.
   */
  public static FragmentHomeRankHostBinding inflate(LayoutInflater inflater) {
    return FragmentHomeRankHostBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated root to root at once. Pass false
   * when a fragment or adapter adds the view itself later.
   */
  public static FragmentHomeRankHostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return FragmentHomeRankHostBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRankHostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomeRankHostBinding>inflateInternal(inflater, R.layout.fragment_home_rank_host, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentHomeRankHostBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false, so layout
    // params from a parent are not applied.
    return ViewDataBinding.<FragmentHomeRankHostBinding>inflateInternal(inflater, R.layout.fragment_home_rank_host, null, false, component);
  }

  public static FragmentHomeRankHostBinding bind(View view) {
    return FragmentHomeRankHostBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRankHostBinding bind(View view, Object component) {
    // The view must be the root of this layout. The cast throws ClassCastException if the binding
    // returned for it is of another type.
    return (FragmentHomeRankHostBinding)bind(component, view, R.layout.fragment_home_rank_host);
  }
}
