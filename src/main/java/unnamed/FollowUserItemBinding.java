/*
 * Binds the follow_user_item layout: an avatar image, a follow button and a profile area, all
 * exposed as final fields, plus an untyped user variable. Instances come from the inflate
 * overloads, from inflateNoParent, or from bind on a view that is already inflated. Each of these
 * routes to ViewDataBinding with the follow_user_item id. The concrete subclass stores whatever
 * setUser receives, and getUser returns it unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout follow_user_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FollowUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  /**
   * Typed as a plain View, so callers can attach listeners and toggle its state but cannot use
   * button-specific methods.
   */
  @NonNull
  public final View followButton;

  @NonNull
  public final View profileArea;

  /**
   * Declared as Object, so any value is accepted and callers must cast what getUser returns.
   */
  @Bindable
  protected Object mUser;

  protected FollowUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, View followButton, View profileArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.followButton = followButton;
    this.profileArea = profileArea;
  }

  /**
   * Abstract so that the concrete binding decides what happens beyond storing the value.
   */
  public abstract void setUser(@Nullable Object user);

  @Nullable
  public Object getUser() {
    return mUser;
  }

  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowUserItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.follow_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowUserItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.follow_user_item, null, false, component);
  }

  @NonNull
  public static FollowUserItemBinding inflateNoParent(@NonNull LayoutInflater inflater) {
    // Behaves like the one-argument inflate: no parent, not attached, and the default component.
    return inflate(inflater);
  }

  public static FollowUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding for follow_user_item to this type.
    return (FollowUserItemBinding) bind(component, view, com.norvitix.android.R.layout.follow_user_item);
  }
}
