/*
 * Base binding for the item_publish_form_hash_tag row layout, carrying four bindable values and no
 * view fields: a hash tag model, a listener, a boxed position and a text string. Subclasses
 * implement the setters; getters read the protected fields for the first three, while text has
 * only a setter. The static inflate and bind overloads resolve to ViewDataBinding with that layout
 * id, filling in the default component when none is given.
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
import com.norvitix.android.network.models.HashTagModel;

public abstract class ItemPublishFormHashTagBinding extends ViewDataBinding {
  @Bindable
  protected HashTagModel hashTag;

  @Bindable
  protected HashTagItemListener userList;

  /**
   * Boxed Integer, so null (no position set) stays distinct from index 0.
   */
  @Bindable
  protected Integer position;

  /**
   * Only the local field count is forwarded, since this binding exposes no views of its own.
   */
  protected ItemPublishFormHashTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHashTag(@Nullable HashTagModel hashTag);

  @Nullable
  public HashTagModel getHashTag() {
    return hashTag;
  }

  public abstract void setUserList(@Nullable HashTagItemListener userList);

  @Nullable
  public HashTagItemListener getUserList() {
    return userList;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ItemPublishFormHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishFormHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding from inflateInternal; a null root and false
    // attach leave the new row without a parent.
    return (ItemPublishFormHashTagBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_publish_form_hash_tag, null, false, component);
  }

  @NonNull
  public static ItemPublishFormHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishFormHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemPublishFormHashTagBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_publish_form_hash_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishFormHashTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishFormHashTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPublishFormHashTagBinding)bind(component, view, R.layout.item_publish_form_hash_tag);
  }

  @Bindable
  protected String text;

  public abstract void setText(String text);
}
