/*
 * Declares the typed handle for a layout that exposes no views by id, only a nullable view model
 * whose setter a subclass supplies. Every inflate and bind overload reaches ViewDataBinding with
 * this layout's id. The overloads without a component pass DataBindingUtil's default one, and each
 * result is cast to this type.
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
import unnamed.SubCriterionViewModel;

/**
 * Binding for layout fragment_advanced_search_sub_criterion: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FragmentAdvancedSearchSubCriterionBinding extends ViewDataBinding {
  /**
   * May be null; getViewModel returns exactly what setViewModel last stored.
   */
  @Bindable
  protected SubCriterionViewModel mViewModel;

  /**
   * Only the root and the observed field count reach ViewDataBinding, since no child views are
   * held.
   */
  protected FragmentAdvancedSearchSubCriterionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubCriterionViewModel viewModel);

  @Nullable
  public SubCriterionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdvancedSearchSubCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchSubCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSearchSubCriterionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_advanced_search_sub_criterion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedSearchSubCriterionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchSubCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root, so the inflated view has no parent and no parent layout params.
    return ViewDataBinding.<FragmentAdvancedSearchSubCriterionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_advanced_search_sub_criterion, null, false, component);
  }

  public static FragmentAdvancedSearchSubCriterionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedSearchSubCriterionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast narrows the generic result.
    return (FragmentAdvancedSearchSubCriterionBinding) bind(component, view, com.norvitix.android.R.layout.fragment_advanced_search_sub_criterion);
  }
}
