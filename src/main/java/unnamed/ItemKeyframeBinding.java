/*
 * Abstract data binding for layout item_keyframe that holds two bindable variables, the keyframe
 * and whether a divider is shown, and exposes no view fields. Its static inflate and bind methods
 * resolve the layout id and default component and hand off to ViewDataBinding. The subclass built
 * there supplies both setters.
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
import unnamed.KeyframeData.Keyframe;

/**
 * Binding for layout item_keyframe: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemKeyframeBinding extends ViewDataBinding {
  @Bindable
  protected Keyframe mKeyframe;

  /**
   * Boxed Boolean, so it can be null before setShowDivider is called or when null is passed.
   */
  @Bindable
  protected Boolean mShowDivider;

  protected ItemKeyframeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and flags dirty bit 0x1 before requesting a rebind.
   */
  public abstract void setKeyframe(@Nullable Keyframe keyframe);

  @Nullable
  public Keyframe getKeyframe() {
    return mKeyframe;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  @NonNull
  public static ItemKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeyframeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_keyframe, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeyframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root and must
    // add it to a view group itself.
    return ViewDataBinding.<ItemKeyframeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_keyframe, null, false, component);
  }

  public static ItemKeyframeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeyframeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the item_keyframe layout id.
    return (ItemKeyframeBinding) bind(component, view, com.norvitix.android.R.layout.item_keyframe);
  }
}
