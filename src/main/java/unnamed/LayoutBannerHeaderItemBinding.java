/*
 * Abstract data-binding class for the layout_banner_header_item layout. It exposes ten of that
 * layout's views: three image views, two frame layouts, an auto-scrolling and a plain recycler
 * view, and horizontal coordinator, app bar and collapsing toolbar layouts. It also holds a
 * bindable BannerHeaderItemV2ViewModel. A concrete subclass sets the view model. Instances come
 * from the inflate overloads or from bind on an existing view, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2ViewModel;
import com.norvitix.android.ui.activity.widget.AutoScrollRecyclerView;
import com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalCollapsingToolbarLayout;
import com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalCoordinatorLayout;

public abstract class LayoutBannerHeaderItemBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final ImageView secondaryImageView;

  /**
   * This is the AutoScrollRecyclerView; bannerRecyclerView below is a plain RecyclerView.
   */
  public final AutoScrollRecyclerView recyclerView;

  public final FrameLayout frameLayout;

  public final com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalAppBarLayout appBarLayout;

  public final HorizontalCollapsingToolbarLayout collapsingToolbar;

  public final HorizontalCoordinatorLayout coordinatorLayout;

  public final RecyclerView bannerRecyclerView;

  public final FrameLayout headerContainer;

  public final ImageView bannerImage;

  /**
   * Read by getViewModel and assigned through the subclass's setViewModel.
   */
  @Bindable
  protected BannerHeaderItemV2ViewModel mViewModel;

  /**
   * Arguments follow this parameter order, not the order the fields are declared in: imageView,
   * appBarLayout, collapsingToolbar, recyclerView, frameLayout, coordinatorLayout,
   * secondaryImageView, bannerRecyclerView, headerContainer, bannerImage. The three ImageView
   * parameters and the two FrameLayout parameters share types, so passing them in the wrong slots
   * still compiles and would wire the wrong views to these fields.
   */
  protected LayoutBannerHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalAppBarLayout appBarLayout,
      HorizontalCollapsingToolbarLayout collapsingToolbar, AutoScrollRecyclerView recyclerView,
      FrameLayout frameLayout,
      HorizontalCoordinatorLayout coordinatorLayout, ImageView secondaryImageView, RecyclerView bannerRecyclerView, FrameLayout headerContainer, ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.secondaryImageView = secondaryImageView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.headerContainer = headerContainer;
    this.bannerImage = bannerImage;
  }

  public abstract void setViewModel(BannerHeaderItemV2ViewModel viewModel);

  public BannerHeaderItemV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutBannerHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates into parent and adds the result to it only when attachToParent is true.
    return ViewDataBinding.<LayoutBannerHeaderItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_banner_header_item, parent, attachToParent, component);
  }

  public static LayoutBannerHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerHeaderItemBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attaching, the inflated root gets no parent layout params.
    return ViewDataBinding.<LayoutBannerHeaderItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_banner_header_item, null, false, component);
  }

  public static LayoutBannerHeaderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerHeaderItemBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout id and casts the result to this binding type.
    return (LayoutBannerHeaderItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_banner_header_item);
  }
}
