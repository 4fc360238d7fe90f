/*
 * Declares the typed view of one inflated fragment_work_exp_restaurant layout: five view fields
 * set once in the constructor and one view-model variable, with setViewModel left to a subclass.
 * Every inflate and bind overload ends in a ViewDataBinding call that inflates or binds against
 * this same layout id, and the forms without a component argument first add the default binding
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout fragment_work_exp_restaurant: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FragmentWorkExpRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final TextView companyNameInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View submitButton;

  /**
   * Holds whatever setViewModel last stored; it is null until then, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected Object mViewModel;

  /**
   * Subclasses must pass the view arguments in this fixed order, and _localFieldCount goes
   * straight to the parent, which uses it to size the fields it observes.
   */
  protected FragmentWorkExpRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton, EditText companyName, TextView companyNameInputLayout, RecyclerView recyclerView, View submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.companyName = companyName;
    this.companyNameInputLayout = companyNameInputLayout;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkExpRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkExpRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding created for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentWorkExpRestaurantBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_work_exp_restaurant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkExpRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkExpRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attachToRoot leave the new view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentWorkExpRestaurantBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_work_exp_restaurant, null, false, component);
  }

  public static FragmentWorkExpRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkExpRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this same layout.
    return (FragmentWorkExpRestaurantBinding) bind(component, view, com.norvitix.android.R.layout.fragment_work_exp_restaurant);
  }
}
