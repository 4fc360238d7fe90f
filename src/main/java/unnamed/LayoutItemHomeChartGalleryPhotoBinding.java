/*
 * Declares the binding type for a chart gallery photo item. It holds the photo image and title
 * views found at construction, plus a view model and a PhotoModel that subclasses receive through
 * setViewModel and setModel. Every static inflate and bindView method ends in ViewDataBinding's
 * inflate or bind call for the same layout resource, and the overloads without a component pass
 * DataBindingUtil's default component. The result is cast to this type, so the class created for
 * that layout must extend it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.PhotoModel;

public abstract class LayoutItemHomeChartGalleryPhotoBinding extends ViewDataBinding {
  public final ImageView photoImage;

  public final TextView titleText;

  @Bindable
  protected ChartGalleryViewModel mViewModel;

  protected LayoutItemHomeChartGalleryPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.titleText = titleText;
  }

  public abstract void setViewModel(ChartGalleryViewModel viewModel);

  public ChartGalleryViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutItemHomeChartGalleryPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeChartGalleryPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies the layout parameters and is attached to only when attachToRoot is true.
    return (LayoutItemHomeChartGalleryPhotoBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_item_home_chart_gallery_photo, root, attachToRoot, component);
  }

  public static LayoutItemHomeChartGalleryPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeChartGalleryPhotoBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the view is inflated without a container's layout parameters and is not
    // attached anywhere.
    return (LayoutItemHomeChartGalleryPhotoBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_item_home_chart_gallery_photo, null, false, component);
  }

  public static LayoutItemHomeChartGalleryPhotoBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeChartGalleryPhotoBinding bindView(View view, Object component) {
    // Binds a view of this layout that is already inflated rather than inflating a new one.
    return (LayoutItemHomeChartGalleryPhotoBinding)bind(component, view, com.norvitix.android.R.layout.layout_item_home_chart_gallery_photo);
  }

  @Bindable
  protected PhotoModel mModel;

  public abstract void setModel(PhotoModel mModel);
}
