/*
 * Base type of the data binding for the databinding_recycler_layout layout: it holds that layout's
 * RecyclerView and SwipeRefreshLayout and the CommonRecyclerViewModel they show, while a subclass
 * does the binding itself. Each static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, using the default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonRecyclerViewModel;

public abstract class DatabindingRecyclerLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Changed only through setViewModel, which the subclass implements; getViewModel returns it as
   * set, null before then.
   */
  @Bindable
  protected CommonRecyclerViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount is the number of
   * observable values the subclass watches.
   */
  protected DatabindingRecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public CommonRecyclerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(CommonRecyclerViewModel viewModel);

  /**
   * With no component given, the default one from DataBindingUtil is passed on to the overload
   * that takes one.
   */
  public static DatabindingRecyclerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatabindingRecyclerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DatabindingRecyclerLayoutBinding>inflateInternal(inflater, R.layout.databinding_recycler_layout, root, attachToRoot, component);
  }

  public static DatabindingRecyclerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatabindingRecyclerLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DatabindingRecyclerLayoutBinding>inflateInternal(inflater, R.layout.databinding_recycler_layout, null, false, component);
  }

  public static DatabindingRecyclerLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatabindingRecyclerLayoutBinding bind(View view, Object component) {
    // The binding is looked up by this layout id, so the view must come from that layout.
    return (DatabindingRecyclerLayoutBinding)bind(component, view, R.layout.databinding_recycler_layout);
  }
}
