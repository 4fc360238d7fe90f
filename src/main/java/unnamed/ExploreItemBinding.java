/*
 * Abstract data-binding type for the explore_service_tag_item layout. The static inflate and bind
 * factories pass that layout id to ViewDataBinding, which returns the binding the data-binding
 * mapper creates for it, cast to this type. Five @Bindable fields hold the layout's variables.
 * Subclasses store values into them through the abstract setters, and the getters return them
 * unchanged, null until set.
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

import com.norvitix.android.R;

/**
 * Binding for explore_service_tag_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ExploreItemBinding extends ViewDataBinding {

  @Bindable
  protected Object mItem;

  /**
   * A boxed Boolean, so null (never set) can be told apart from false.
   */
  @Bindable
  protected Boolean mOverflow;

  @Bindable
  protected Object mPlaceholder;

  @Bindable
  protected Object mSubtitle;

  @Bindable
  protected Object mTitle;
  /**
   * _localFieldCount sizes ViewDataBinding's table of observed local fields;
   * ExploreItemBindingImpl passes 0.
   */
  protected ExploreItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  public abstract void setOverflow(@Nullable Boolean overflow);

  @Nullable
  public Boolean getOverflow() {
    return mOverflow;
  }

  public abstract void setPlaceholder(@Nullable Object placeholder);

  @Nullable
  public Object getPlaceholder() {
    return mPlaceholder;
  }

  public abstract void setSubtitle(@Nullable Object subtitle);

  @Nullable
  public Object getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  @NonNull
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root supplies only the
    // layout parameters.
    return ViewDataBinding.<ExploreItemBinding>inflateInternal(inflater, R.layout.explore_service_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated without a parent's layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ExploreItemBinding>inflateInternal(inflater, R.layout.explore_service_tag_item, null, false, component);
  }

  public static ExploreItemBinding bind(@NonNull View view) {
    // The binding is made for an already inflated view of this layout rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreItemBinding) bind(component, view, R.layout.explore_service_tag_item);
  }
}
