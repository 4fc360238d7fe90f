/*
 * Data binding for the item_find_friend layout. It holds that layout's views as final fields and a
 * bindable user profile whose setter is left to a subclass. All static inflate and bind factories
 * use that layout id. When no binding component is given, they pass DataBindingUtil's default
 * component to the overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.UserProfileModel;

public abstract class ItemFindFriendBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final ImageView iconImage;

  public final ShadowLayout shadowLayout;

  public final View divider;

  public final TextView nameText;

  public final TextView subtitleText;

  @Bindable
  protected UserProfileModel userProfile;

  /**
   * Keeps each view already found in the layout; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected ItemFindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView badgeImage, ImageView iconImage, ShadowLayout shadowLayout,
      View divider, TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.shadowLayout = shadowLayout;
    this.divider = divider;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public abstract void setUserProfile(UserProfileModel userProfile);

  /**
   * Returns the profile field, which stays null until a subclass's setter stores one.
   */
  public UserProfileModel getUserProfile() {
    return userProfile;
  }

  public static ItemFindFriendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindFriendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ItemFindFriendBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_find_friend, root, attachToRoot, component);
  }

  public static ItemFindFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindFriendBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the inflated view is attached to nothing.
    return ViewDataBinding.<ItemFindFriendBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_find_friend, null, false, component);
  }

  public static ItemFindFriendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindFriendBinding bind(View view, Object component) {
    // Binds an already inflated view, passing the item_find_friend layout id along.
    return (ItemFindFriendBinding)bind(component, view, com.norvitix.android.R.layout.item_find_friend);
  }
}
