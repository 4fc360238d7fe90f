/*
 * Abstract data-binding class for the item_social_bottom_sheet layout. It keeps final references
 * to an image view, a ShadowLayout and a text view. It also has two bindable values: itemData, of
 * type EmptyContiguousSet.getJSHierarchy, and model, of type SocialActionAdapter.ActionItem.
 * Static inflate and bind factories hand the layout id to ViewDataBinding, using DataBindingUtil's
 * default component when none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class ItemSocialBottomSheetBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final ShadowLayout shadowLayout;

  public final AppCompatTextView textView;

  /**
   * itemData has both a getter and an abstract setter.
   */
  @Bindable
  protected EmptyContiguousSet.getJSHierarchy itemData;

  /**
   * The three views are supplied already located and are fixed for the binding's lifetime.
   */
  protected ItemSocialBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ShadowLayout shadowLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.shadowLayout = shadowLayout;
    this.textView = textView;
  }

  public abstract void setItemData(EmptyContiguousSet.getJSHierarchy itemData);

  public EmptyContiguousSet.getJSHierarchy getItemData() {
    return itemData;
  }

  /**
   * attachToRoot decides whether the view joins root or only takes root's layout parameters.
   */
  public static ItemSocialBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSocialBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSocialBottomSheetBinding>inflateInternal(inflater, R.layout.item_social_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ItemSocialBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSocialBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemSocialBottomSheetBinding>inflateInternal(inflater, R.layout.item_social_bottom_sheet, null, false, component);
  }

  public static ItemSocialBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for views inflated from item_social_bottom_sheet.
   */
  @Deprecated
  public static ItemSocialBottomSheetBinding bind(View view, Object component) {
    return (ItemSocialBottomSheetBinding)bind(component, view, R.layout.item_social_bottom_sheet);
  }

  /**
   * model, unlike itemData, has no getter here, only the abstract setter below.
   */
  @Bindable
  protected SocialActionAdapter.ActionItem model;

  public abstract void setModel(SocialActionAdapter.ActionItem model);
}
