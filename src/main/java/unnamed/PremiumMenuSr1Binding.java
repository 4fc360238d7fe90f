/*
 * Abstract data-binding class for the fragment_premium_menu_sr1 layout, holding final references
 * to its views and the bound PremiumPoiSr1ViewModel. Every inflate and bind factory resolves
 * through ViewDataBinding with this layout id. The overloads without a component pass
 * DataBindingUtil's default one. setViewModel is left to a concrete subclass, while getViewModel
 * reads the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1ViewModel;

public abstract class PremiumMenuSr1Binding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public final ImageView image;

  public final TextView title;

  public final RecyclerView secondaryRecycler;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView poiRecyclerView;

  public final RecyclerView filterBarRecyclerView;

  @Bindable
  protected PremiumPoiSr1ViewModel mViewModel;

  /**
   * Each view reference is fixed at construction, and the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected PremiumMenuSr1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView emptyText, RecyclerView recyclerView,
      LinearLayout container, ImageView image, TextView title, RecyclerView secondaryRecycler,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView poiRecyclerView, RecyclerView filterBarRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.container = container;
    this.image = image;
    this.title = title;
    this.secondaryRecycler = secondaryRecycler;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.poiRecyclerView = poiRecyclerView;
    this.filterBarRecyclerView = filterBarRecyclerView;
  }

  public abstract void setViewModel(PremiumPoiSr1ViewModel viewModel);

  public PremiumPoiSr1ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static PremiumMenuSr1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumMenuSr1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PremiumMenuSr1Binding>inflateInternal(inflater, R.layout.fragment_premium_menu_sr1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent.
   */
  public static PremiumMenuSr1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumMenuSr1Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PremiumMenuSr1Binding>inflateInternal(inflater, R.layout.fragment_premium_menu_sr1, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PremiumMenuSr1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumMenuSr1Binding bind(View view, Object component) {
    // The cast assumes the binding found for this layout id is a PremiumMenuSr1Binding.
    return (PremiumMenuSr1Binding)bind(component, view, R.layout.fragment_premium_menu_sr1);
  }
}
