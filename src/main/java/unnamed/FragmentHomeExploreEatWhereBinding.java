/*
 * Declares an abstract data-binding holder for one layout: each view reference is a public final
 * field set once by the protected constructor. The static inflate and bind methods create
 * instances for the layout resource fragment_home_explore_eat_where. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. Callers
 * either inflate a new view tree or bind an existing one, then reach the views through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;

/**
 * Being abstract, it is instantiated only through a subclass that calls the protected constructor,
 * while the inflate and bind factories return it typed as this base class.
 */
public abstract class FragmentHomeExploreEatWhereBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final FrameLayout errorContainer;

  public final AppCompatTextView textView;

  public final CoordinatorLayout coordinatorLayout;

  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final NestedScrollableHost nestedScrollableHost;

  public final ConstraintLayout constraintLayout;

  public final AppCompatTextView titleTextView;

  public final RecyclerView recyclerView2;

  public final View view;

  public final AppCompatImageView imageView2;

  public final AppCompatTextView textView2;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final FrameLayout filterContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final View noOpView;

  public final View filterButton;

  public final View clearFilterButton;

  public final RecyclerView chipRecyclerView;

  public final AppBarLayout appBar;

  public final RecyclerView filterRecycler;

  public final ImageView nearbyIcon;

  public final ImageView bookmarkIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final View recommendationChip;

  public final View secondChip;

  public final View thirdChip;

  public final View headerContainer;

  public final View loadingView;

  /**
   * Each view argument goes into the field of the same name, so a caller must pass views in
   * exactly this order. Arguments of the same type, such as the two SwipeRefreshLayout or the
   * several RecyclerView parameters, can be swapped without a compile error and would then bind
   * the wrong view.
   */
  protected FragmentHomeExploreEatWhereBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, FrameLayout errorContainer, AppCompatTextView textView,
      CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, RecyclerView recyclerView,
      NestedScrollableHost nestedScrollableHost, ConstraintLayout constraintLayout,
      AppCompatTextView titleTextView, RecyclerView recyclerView2, View view,
      AppCompatImageView imageView2, AppCompatTextView textView2,
      SwipeRefreshLayout swipeRefreshLayout, FrameLayout filterContainer, SwipeRefreshLayout swipeRefresh, View noOpView, View filterButton, View clearFilterButton, RecyclerView chipRecyclerView, AppBarLayout appBar, RecyclerView filterRecycler, ImageView nearbyIcon, ImageView bookmarkIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel, View recommendationChip, View secondChip, View thirdChip, View headerContainer, View loadingView) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and Java
    // requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.errorContainer = errorContainer;
    this.textView = textView;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.nestedScrollableHost = nestedScrollableHost;
    this.constraintLayout = constraintLayout;
    this.titleTextView = titleTextView;
    this.recyclerView2 = recyclerView2;
    this.view = view;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.filterContainer = filterContainer;
    this.swipeRefresh = swipeRefresh;
    this.noOpView = noOpView;
    this.filterButton = filterButton;
    this.clearFilterButton = clearFilterButton;
    this.chipRecyclerView = chipRecyclerView;
    this.appBar = appBar;
    this.filterRecycler = filterRecycler;
    this.nearbyIcon = nearbyIcon;
    this.bookmarkIcon = bookmarkIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.recommendationChip = recommendationChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.headerContainer = headerContainer;
    this.loadingView = loadingView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater's usual rules.
   */
  public static FragmentHomeExploreEatWhereBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeExploreEatWhereBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class through the
    // type argument.
    return ViewDataBinding.<FragmentHomeExploreEatWhereBinding>inflateInternal(inflater, R.layout.fragment_home_explore_eat_where, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is attached nowhere and its root element gets no
   * parent-derived layout parameters.
   */
  public static FragmentHomeExploreEatWhereBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeExploreEatWhereBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentHomeExploreEatWhereBinding>inflateInternal(inflater, R.layout.fragment_home_explore_eat_where, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentHomeExploreEatWhereBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeExploreEatWhereBinding bind(View view, Object component) {
    // The layout id tells data binding which binding to build for the view, and the cast narrows
    // the general ViewDataBinding result to this class.
    return (FragmentHomeExploreEatWhereBinding)bind(component, view, R.layout.fragment_home_explore_eat_where);
  }
}
