/*
 * Declares the data-binding class for the media_item layout, with two untyped bindable variables,
 * item and spacing. Subclasses implement the setters, while the getters return the protected
 * fields. Every static factory ends in ViewDataBinding's inflateInternal or bind with the
 * media_item layout id, and the overloads without a component pass DataBindingUtil's default
 * component.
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

/**
 * Binding for layout media_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class MediaItemBinding extends ViewDataBinding {
  /**
   * Returned by getItem; what gets stored here depends on the subclass's setItem.
   */
  @Bindable
  protected Object mItem;

  /**
   * Returned by getSpacing; filled by the subclass's setSpacing.
   */
  @Bindable
  protected Object mSpacing;

  protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  public abstract void setSpacing(@Nullable Object spacing);

  @Nullable
  public Object getSpacing() {
    return mSpacing;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates media_item under the given parent; with attachToRoot false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<MediaItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.media_item, root, attachToRoot, component);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the root view comes back detached.
    return ViewDataBinding.<MediaItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.media_item, null, false, component);
  }

  public static MediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for media_item, and the cast assumes the view was inflated
    // from that layout.
    return (MediaItemBinding) bind(component, view, com.norvitix.android.R.layout.media_item);
  }
}
