/*
 * Typed binding for album_button that exposes its container and thumbnail views. The inflate and
 * bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, and those call inflateInternal or bind with R.layout.album_button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for album_button. Its class did not survive; this one has the clickable container and the
 * thumbnail of the newest gallery item, which AlbumButton fills itself.
 */
public abstract class AlbumButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final android.widget.ImageView thumbnail;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * AlbumButtonBindingImpl passes 0.
   */
  protected AlbumButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container, android.widget.ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static AlbumButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumButtonBinding>inflateInternal(inflater, R.layout.album_button, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and has no layout params
    // from a parent. The caller must add it to a view group.
    return ViewDataBinding.<AlbumButtonBinding>inflateInternal(inflater, R.layout.album_button, null, false, component);
  }

  public static AlbumButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from album_button. The view must come from that
    // layout for the cast to hold.
    return (AlbumButtonBinding) bind(component, view, R.layout.album_button);
  }
}
