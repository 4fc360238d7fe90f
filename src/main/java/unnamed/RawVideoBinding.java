/*
 * Abstract data binding for the raw_video layout. It exposes the texture, icon and card views its
 * implementation passes in, holds the bindable media item, and offers inflate and bind factories.
 * The overloads without a component use the data binding default component, while the deprecated
 * ones take the component explicitly and call the framework's inflate or bind with the raw_video
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.sr1.list.photo.MediaItemModel;

public abstract class RawVideoBinding extends ViewDataBinding {
  public final TextureView textureView;

  public final AppCompatImageView imageView;

  public final CardView cardView;

  /**
   * Set by the implementation's setItem, which also notifies variable id 179 and schedules a
   * rebind.
   */
  @Bindable
  protected MediaItemModel mItem;

  protected RawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView textureView, AppCompatImageView imageView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textureView = textureView;
    this.imageView = imageView;
    this.cardView = cardView;
  }

  public abstract void setItem(MediaItemModel item);

  public MediaItemModel getItem() {
    return mItem;
  }

  /**
   * root and attachToRoot are forwarded unchanged to the layout inflation.
   */
  public static RawVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RawVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RawVideoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.raw_video, root, attachToRoot, component);
  }

  public static RawVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RawVideoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RawVideoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.raw_video, null, false, component);
  }

  public static RawVideoBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RawVideoBinding bindView(View view, Object component) {
    // bind builds the binding for raw_video on a view that is already inflated, which is expected
    // to come from that layout for the cast to hold.
    return (RawVideoBinding)bind(component, view, com.norvitix.android.R.layout.raw_video);
  }
}
