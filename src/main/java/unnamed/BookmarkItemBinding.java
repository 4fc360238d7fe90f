/*
 * Declares the binding for layout bookmark_item: two view references taken from the inflated tree
 * and three untyped variables. The static inflate and bind helpers delegate to ViewDataBinding,
 * which builds the concrete subclass for that layout and returns it as this type. Setters are
 * abstract so the subclass decides how a stored value schedules a rebind. Each getter returns
 * whatever its setter last wrote, or null before any call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout bookmark_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class BookmarkItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers cast it before using any widget-specific method.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView contentView;

  @Bindable
  protected Object mBookmarkText;

  @Bindable
  protected Object mIcon;

  @Bindable
  protected Object mItem;

  /**
   * The views arrive already found by the subclass and are only stored here; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected BookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
  }

  public abstract void setBookmarkText(@Nullable Object bookmarkText);

  @Nullable
  public Object getBookmarkText() {
    return mBookmarkText;
  }

  public abstract void setIcon(@Nullable Object icon);

  @Nullable
  public Object getIcon() {
    return mIcon;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookmarkItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.bookmark_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookmarkItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.bookmark_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated bookmark_item layout, since the lookup goes by that
   * layout id.
   */
  public static BookmarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarkItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookmarkItemBinding) bind(component, view, com.norvitix.android.R.layout.bookmark_item);
  }
}
