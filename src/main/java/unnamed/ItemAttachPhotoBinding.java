/*
 * Typed handle on the item_attach_photo tile, exposing a delete area, the photo image and a
 * play-video view as final fields. The inflate overloads build the tile from its layout resource,
 * and bind wraps an existing root, using DataBindingUtil's default component when none is given.
 * The subclass supplies the three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_attach_photo: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemAttachPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final ImageView photo;

  /**
   * Typed as a plain View, so callers can change its visibility or listeners but need a cast for
   * anything type-specific.
   */
  @NonNull
  public final View playVideo;

  /**
   * The subclass passes the delete layout, photo and play view from slots 1, 2 and 3 of its
   * bindings array, in that order.
   */
  protected ItemAttachPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout deleteLayout, ImageView photo, View playVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.photo = photo;
    this.playVideo = playVideo;
  }

  @NonNull
  public static ItemAttachPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tile is returned
    // unattached.
    return ViewDataBinding.<ItemAttachPhotoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_attach_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachPhotoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_attach_photo, null, false, component);
  }

  public static ItemAttachPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build, so view should be the root of
    // an item_attach_photo tree.
    return (ItemAttachPhotoBinding) bind(component, view, com.norvitix.android.R.layout.item_attach_photo);
  }
}
