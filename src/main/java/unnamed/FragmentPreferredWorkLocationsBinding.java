/*
 * Abstract data binding base for the preferred work locations layout, holding five views from a
 * subclass constructor and one bindable view model reference. Each overload without a component
 * passes DataBindingUtil's default component to its deprecated twin, which inflates or binds this
 * layout resource through ViewDataBinding. setViewModel is left to the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout fragment_preferred_work_locations: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FragmentPreferredWorkLocationsBinding extends ViewDataBinding {
  @NonNull
  public final CompoundButton allLocationsCheckBox;

  @NonNull
  public final FrameLayout allLocationsLayout;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final RecyclerView districtList;

  @NonNull
  public final ExpandableListView districtMap;

  /**
   * Typed as Object, so any value can be stored. It stays null until a subclass sets it, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected Object mViewModel;

  protected FragmentPreferredWorkLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount, CompoundButton allLocationsCheckBox, FrameLayout allLocationsLayout, View confirmButton, RecyclerView districtList, ExpandableListView districtMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLocationsCheckBox = allLocationsCheckBox;
    this.allLocationsLayout = allLocationsLayout;
    this.confirmButton = confirmButton;
    this.districtList = districtList;
    this.districtMap = districtMap;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPreferredWorkLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferredWorkLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. The type argument lets
    // inflateInternal return this binding without an explicit cast.
    return ViewDataBinding.<FragmentPreferredWorkLocationsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_preferred_work_locations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreferredWorkLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferredWorkLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root, the root element's layout params are not applied until a parent adds the
    // view.
    return ViewDataBinding.<FragmentPreferredWorkLocationsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_preferred_work_locations, null, false, component);
  }

  public static FragmentPreferredWorkLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferredWorkLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order (component, view, layout id) resolves to ViewDataBinding's static bind,
    // not to this overload. The cast holds only if the view was inflated from
    // fragment_preferred_work_locations.
    return (FragmentPreferredWorkLocationsBinding) bind(component, view, com.norvitix.android.R.layout.fragment_preferred_work_locations);
  }
}
