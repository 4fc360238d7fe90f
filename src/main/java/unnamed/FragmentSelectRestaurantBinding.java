/*
 * Gives the restaurant-selection fragment typed references to the views in its layout, plus a
 * bindable view model. The concrete subclass passes the views to the constructor, which stores
 * them in final fields. The plain inflate and bind overloads pass DataBindingUtil's default
 * component to the overloads that take a component. Those call ViewDataBinding.inflateInternal or
 * bind with the fragment_select_restaurant layout id. getViewModel reads mViewModel, and
 * setViewModel is left to the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.search.social.viewmodel.SelectRestaurantViewModel;

public abstract class FragmentSelectRestaurantBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final View divider;

  public final AppCompatEditText searchEditText;

  public final AppCompatImageView clearButton;

  public final RecyclerView recyclerView;

  public final AppCompatImageView emptyIcon;

  public final SwipeRefreshLayout swipeRefresh;

  public final View scrollToTopButton;

  public final View closeButton;

  public final View focusHint;

  /**
   * The getter of this field is marked as an observable binding property. It stays null until
   * something assigns it, so getViewModel can return null before a view model is set.
   */
  @Bindable
  protected SelectRestaurantViewModel mViewModel;

  protected FragmentSelectRestaurantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, View divider,
      AppCompatEditText searchEditText, AppCompatImageView clearButton,
      RecyclerView recyclerView, AppCompatImageView emptyIcon,
      SwipeRefreshLayout swipeRefresh, View scrollToTopButton, View closeButton, View focusHint) {
    // The base class is given the binding component, the root view and the count of locally
    // observed fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.divider = divider;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.emptyIcon = emptyIcon;
    this.swipeRefresh = swipeRefresh;
    this.scrollToTopButton = scrollToTopButton;
    this.closeButton = closeButton;
    this.focusHint = focusHint;
  }

  public abstract void setViewModel(SelectRestaurantViewModel viewModel);

  public SelectRestaurantViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentSelectRestaurantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRestaurantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies the parent for layout params, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.<FragmentSelectRestaurantBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_select_restaurant, root, attachToRoot, component);
  }

  public static FragmentSelectRestaurantBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRestaurantBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the view is inflated without a parent and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentSelectRestaurantBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_select_restaurant, null, false, component);
  }

  public static FragmentSelectRestaurantBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRestaurantBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from fragment_select_restaurant, because the base
    // bind is asked for that layout id.
    return (FragmentSelectRestaurantBinding)bind(component, view, com.norvitix.android.R.layout.fragment_select_restaurant);
  }
}
