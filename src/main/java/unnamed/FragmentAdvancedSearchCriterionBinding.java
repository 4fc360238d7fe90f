/*
 * Declares the typed handle for one inflated layout: two views found by id, held in final fields,
 * and a nullable view model whose setter a subclass supplies. Every inflate and bind overload
 * reaches ViewDataBinding with this layout's id. The overloads without a component pass
 * DataBindingUtil's default one, and each result is cast to this type.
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
import com.google.android.material.tabs.TabLayout;
import unnamed.SearchCriterionViewModel;

/**
 * Binding for layout fragment_advanced_search_criterion: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FragmentAdvancedSearchCriterionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so callers must cast it before using pager-specific methods.
   */
  @NonNull
  public final View viewPager;

  /**
   * Written by the subclass's setViewModel and may be null; getViewModel returns it as stored.
   */
  @Bindable
  protected SearchCriterionViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass, and the count of observed fields goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentAdvancedSearchCriterionBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, View viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable SearchCriterionViewModel viewModel);

  @Nullable
  public SearchCriterionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentAdvancedSearchCriterionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_advanced_search_criterion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentAdvancedSearchCriterionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_advanced_search_criterion, null, false, component);
  }

  public static FragmentAdvancedSearchCriterionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedSearchCriterionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding matching view is produced; the cast narrows the
    // generic result.
    return (FragmentAdvancedSearchCriterionBinding) bind(component, view, com.norvitix.android.R.layout.fragment_advanced_search_criterion);
  }
}
