/*
 * Holds the six views of layout_banner and the banner view model that LayoutBannerBindingImpl
 * binds to them. The subclass locates the views and hands them to the constructor in a fixed
 * order. setViewModel is abstract, and the subclass stores the model in mViewModel and schedules a
 * rebind, while getViewModel only reads that field. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.layout_banner. When no component is
 * passed, the default one from DataBindingUtil is used.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;

/**
 * Binding for layout_banner. Written from LayoutBannerBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class LayoutBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgPage;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Written by the subclass's setViewModel. It is null until a model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected BannerHeaderItemV2.BannerViewHolder.BannerViewModel mViewModel;

  /**
   * LayoutBannerBindingImpl passes these from bindings slots 1 to 6, in parameter order.
   */
  protected LayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner,
      ImageView imgPage, RecyclerView bannerRecyclerView, ImageView bannerImage, AppBarLayout appBarLayout, FrameLayout headerContainer) {
    // _localFieldCount is the number of observed LiveData slots. LayoutBannerBindingImpl passes 4,
    // one each for visibility, selected, imageUrl and photo.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
    this.imgPage = imgPage;
    this.bannerRecyclerView = bannerRecyclerView;
    this.bannerImage = bannerImage;
    this.appBarLayout = appBarLayout;
    this.headerContainer = headerContainer;
  }

  /**
   * In LayoutBannerBindingImpl this stores the model, ORs in dirty bit 0x10 and requests a rebind.
   * Passing null unregisters all four LiveData slots and removes imgBanner's click listener on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable BannerHeaderItemV2.BannerViewHolder.BannerViewModel mViewModel);

  @Nullable
  public BannerHeaderItemV2.BannerViewHolder.BannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent so the root's layout params are resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is not attached and its layout params are not resolved against one,
    // so the caller must add it.
    return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, null, false, component);
  }

  public static LayoutBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_banner, because the cast depends on data
    // binding returning this type for that id.
    return (LayoutBannerBinding) bind(component, view, R.layout.layout_banner);
  }
}
