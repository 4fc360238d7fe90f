/*
 * Declares the abstract data-binding base for the home chart view pager layout, holding its
 * TabLayout and ViewPager2 and one bindable view model variable.
 * FragmentHomeChartViewpagerBindingImpl passes the two views to the protected constructor and
 * implements setViewModel, which there only stores the field without requesting a rebind. The
 * static inflate and bind overloads inflate or attach R.layout.fragment_home_chart_viewpager.
 * Where no component is given, they fill in DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.HomeChartViewPagerFragmentViewModel;

/**
 * Binding for fragment_home_chart_viewpager. Written from FragmentHomeChartViewpagerBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentHomeChartViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  protected HomeChartViewPagerFragmentViewModel mViewModel;

  /**
   * tabLayout comes before pager, and the subclass passes slots 1 and 2 of its bindings array in
   * that order. It passes 0 as the local field count because it observes no fields.
   */
  protected FragmentHomeChartViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable HomeChartViewPagerFragmentViewModel mViewModel);

  @Nullable
  public HomeChartViewPagerFragmentViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeChartViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChartViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeChartViewpagerBinding>inflateInternal(inflater, R.layout.fragment_home_chart_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeChartViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChartViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the returned binding's root view has no parent.
    return ViewDataBinding.<FragmentHomeChartViewpagerBinding>inflateInternal(inflater, R.layout.fragment_home_chart_viewpager, null, false, component);
  }

  public static FragmentHomeChartViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChartViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentHomeChartViewpagerBinding) bind(component, view, R.layout.fragment_home_chart_viewpager);
  }
}
