/*
 * Declares the typed binding for the item_tag layout. It exposes one tagView field and four
 * bindable variables, a TagItem plus three strings for label color, label text color and font
 * size. Getters live here and setters are left to subclasses. Each factory without a component
 * fetches DataBindingUtil's default component and forwards to its deprecated twin, which passes
 * the item_tag layout id to ViewDataBinding.inflateInternal or bind.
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
import unnamed.TagData.TagItem;

/**
 * Binding for layout item_tag: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final View tagView;

  @Bindable
  protected TagItem mTagItem;

  @Bindable
  protected String mLabelColorCode;

  @Bindable
  protected String mLabelTextColorCode;

  @Bindable
  protected String mTagFontSize;

  /**
   * _localFieldCount is the number of observable fields the subclass will register with the base
   * class.
   */
  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount, View tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  public abstract void setTagItem(@Nullable TagItem tagItem);

  @Nullable
  public TagItem getTagItem() {
    // Returns the last value a subclass setter stored, or null if none was set.
    return mTagItem;
  }

  public abstract void setLabelColorCode(@Nullable String labelColorCode);

  @Nullable
  public String getLabelColorCode() {
    return mLabelColorCode;
  }

  public abstract void setLabelTextColorCode(@Nullable String labelTextColorCode);

  @Nullable
  public String getLabelTextColorCode() {
    return mLabelTextColorCode;
  }

  public abstract void setTagFontSize(@Nullable String tagFontSize);

  @Nullable
  public String getTagFontSize() {
    return mTagFontSize;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned is the one created for com.norvitix.android.R.layout.item_tag, attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated view unattached.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_tag, null, false, component);
  }

  public static ItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_tag.
    return (ItemTagBinding) bind(component, view, com.norvitix.android.R.layout.item_tag);
  }
}
