/*
 * Data-binding class for the image_view layout that exposes its AppCompatImageView. Overloads
 * without a component pass DataBindingUtil's default component. The inflate forms create a new
 * view hierarchy from the layout, and the bind forms attach to a view that was already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ImageViewBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public static ImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent supplies layout parameters, and attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.image_view, root, attachToRoot, component);
  }

  public static ImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewBinding inflate(LayoutInflater inflater, Object component) {
    // There is no parent, so the view is never attached and gets no layout parameters from one.
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.image_view, null, false, component);
  }

  public static ImageViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewBinding bind(View view, Object component) {
    // The cast holds because the binding is resolved for the image_view layout id.
    return (ImageViewBinding)bind(component, view, R.layout.image_view);
  }
}
