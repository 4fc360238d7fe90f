/*
 * Declares the typed binding for the activity_advanced_search_criterion layout: it exposes the
 * layout's FrameLayout as container and offers static factories that build the binding. The short
 * inflate and bind overloads pass DataBindingUtil.getDefaultComponent() on to the overloads that
 * take a component. Those overloads pass this layout's id to ViewDataBinding.inflateInternal or
 * bind, and the data-binding runtime creates the concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_advanced_search_criterion: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ActivityAdvancedSearchCriterionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Subclasses pass in the container view already found in the inflated hierarchy; it is final, so
   * it is stored once and never reassigned.
   */
  protected ActivityAdvancedSearchCriterionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the runtime creates; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityAdvancedSearchCriterionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.activity_advanced_search_criterion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvancedSearchCriterionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityAdvancedSearchCriterionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.activity_advanced_search_criterion, null, false, component);
  }

  public static ActivityAdvancedSearchCriterionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvancedSearchCriterionBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's binding is cast to this type, so the view passed in must have been inflated
    // from activity_advanced_search_criterion.
    return (ActivityAdvancedSearchCriterionBinding) bind(component, view, com.norvitix.android.R.layout.activity_advanced_search_criterion);
  }
}
