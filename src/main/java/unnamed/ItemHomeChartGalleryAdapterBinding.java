/*
 * Abstract data-binding base for the chart gallery item layout. It stores the views and included
 * bindings that a subclass passes to its constructor, together with two view-model variables. Each
 * inflate and bind factory resolves to R.layout.item_home_chart_gallery_adapter through
 * ViewDataBinding.inflateInternal or bind, so the object returned is the concrete subclass. The
 * setters are abstract, so the subclass decides which views a new value marks dirty. The getters
 * only read the protected fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;

import com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel;
/**
 * Binding for item_home_chart_gallery_adapter. Written from ItemHomeChartGalleryAdapterBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemHomeChartGalleryAdapterBinding extends ViewDataBinding {
  /**
   * This is an included binding, not a view, and the subclass registers it as a contained binding
   * so that it is rebound with this one.
   */
  @NonNull
  public final HomeChartGalleryHeaderBinding bookmarkWidget;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LayoutItemHomeChartGalleryPhotoBinding photoBinding1;

  /**
   * The subclass attaches its click callback here, and that callback forwards taps to the view
   * model.
   */
  @NonNull
  public final ShadowLayout actionView;

  @NonNull
  public final LayoutItemHomeChartGalleryPhotoBinding photoBinding2;

  @NonNull
  public final LayoutItemHomeChartGalleryPhotoBinding photoBinding3;

  /**
   * These three containers are only mapped by id, and no binding expression writes to them.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout rankContainer;

  @NonNull
  public final FrameLayout infoContainer;

  /**
   * The subclass stores this through setViewModel or variable id 361, and its bindings and the
   * header read this field.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel viewModel;

  /**
   * This shares the type of viewModel but is a separate field, and setModel only stores it and
   * notifies BR.model.
   */
  @Bindable
  protected HomeChartGalleryViewModel mModel;

  /**
   * The subclass casts each argument from its mapped bindings array, so the order of the
   * parameters must match its slot order.
   */
  protected ItemHomeChartGalleryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeChartGalleryHeaderBinding bookmarkWidget,
      ImageView imageView,
      LayoutItemHomeChartGalleryPhotoBinding photoBinding1,
      ShadowLayout actionView,
      LayoutItemHomeChartGalleryPhotoBinding photoBinding2,
      LayoutItemHomeChartGalleryPhotoBinding photoBinding3, FrameLayout imageContainer, FrameLayout rankContainer, FrameLayout infoContainer) {
    // _localFieldCount sizes the table of observed fields, and the subclass passes 8, which
    // matches its onFieldChange cases 0 to 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkWidget = bookmarkWidget;
    this.imageView = imageView;
    this.photoBinding1 = photoBinding1;
    this.actionView = actionView;
    this.photoBinding2 = photoBinding2;
    this.photoBinding3 = photoBinding3;
    this.imageContainer = imageContainer;
    this.rankContainer = rankContainer;
    this.infoContainer = infoContainer;
  }

  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel viewModel);

  @Nullable
  public com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setModel(@Nullable HomeChartGalleryViewModel model);

  @Nullable
  public HomeChartGalleryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHomeChartGalleryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChartGalleryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemHomeChartGalleryAdapterBinding>inflateInternal(inflater, R.layout.item_home_chart_gallery_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChartGalleryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChartGalleryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeChartGalleryAdapterBinding>inflateInternal(inflater, R.layout.item_home_chart_gallery_adapter, null, false, component);
  }

  public static ItemHomeChartGalleryAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeChartGalleryAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout of this type, because the library's result
    // is cast to this class.
    return (ItemHomeChartGalleryAdapterBinding) bind(component, view, R.layout.item_home_chart_gallery_adapter);
  }
}
