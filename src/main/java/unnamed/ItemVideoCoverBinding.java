/*
 * Declares the item_video_cover binding type with three bindable variables: a Boolean
 * configVisible, a coverText of any type and a VideoCover item. Getters return the stored fields,
 * which subclass setters assign, and none of the fields is final, so each can change after
 * inflation. The static factories inflate or attach item_video_cover, and the shorter overloads
 * supply the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import unnamed.VideoCoverModel.VideoCover;

/**
 * Binding for layout item_video_cover: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemVideoCoverBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so null is a possible value distinct from false.
   */
  @Bindable
  protected Boolean mConfigVisible;

  @Bindable
  protected Object mCoverText;

  @Bindable
  protected VideoCover mItem;

  /**
   * No views are passed in, so this layout exposes no child views by id.
   */
  protected ItemVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfigVisible(@Nullable Boolean configVisible);

  @Nullable
  public Boolean getConfigVisible() {
    // Returns the field as stored, which is null until setConfigVisible is called.
    return mConfigVisible;
  }

  public abstract void setCoverText(@Nullable Object coverText);

  @Nullable
  public Object getCoverText() {
    return mCoverText;
  }

  public abstract void setItem(@Nullable VideoCover item);

  @Nullable
  public VideoCover getItem() {
    // Null until setItem stores a VideoCover.
    return mItem;
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCoverBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_video_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false returns the inflated view unattached.
    return ViewDataBinding.<ItemVideoCoverBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_video_cover, null, false, component);
  }

  public static ItemVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_video_cover.
    return (ItemVideoCoverBinding) bind(component, view, com.norvitix.android.R.layout.item_video_cover);
  }
}
