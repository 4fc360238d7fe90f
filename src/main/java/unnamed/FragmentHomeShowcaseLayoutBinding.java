/*
 * Connects the home showcase fragment layout to a HomeShowcaseViewModel through Android data
 * binding, and exposes the two title texts and the recycler list as final view fields. Every
 * inflate and bind entry point ends in a ViewDataBinding call with the
 * fragment_home_showcase_layout resource. The overloads without a component fill in
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel, and
 * getViewModel reads the model back from mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.HomeShowcaseViewModel;

public abstract class FragmentHomeShowcaseLayoutBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  /**
   * Marked Bindable so the layout's expressions can be notified when the model changes;
   * getViewModel returns this field as stored.
   */
  @Bindable
  protected HomeShowcaseViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout; the superclass keeps the binding
   * component, the root and the count of observed local fields.
   */
  protected FragmentHomeShowcaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(HomeShowcaseViewModel viewModel);

  public HomeShowcaseViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentHomeShowcaseLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With no component argument, DataBindingUtil's default component is used, so every inflate
    // overload reaches the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeShowcaseLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeShowcaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_showcase_layout, root, attachToRoot, component);
  }

  public static FragmentHomeShowcaseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeShowcaseLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the inflated view is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<FragmentHomeShowcaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_showcase_layout, null, false, component);
  }

  public static FragmentHomeShowcaseLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeShowcaseLayoutBinding bind(View view, Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (FragmentHomeShowcaseLayoutBinding)bind(component, view, R.layout.fragment_home_showcase_layout);
  }
}
