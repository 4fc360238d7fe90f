/*
 * Binding base for the item_short_review_upload_photo_add layout, which exposes no child views and
 * carries only a bindable click listener. The inflate and bind overloads that take no component
 * add DataBindingUtil's default component and forward to the overloads that pass the layout id to
 * ViewDataBinding. The setter is left to a subclass; the getter returns the stored listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShortReviewUploadPhotoAddBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * No view fields are kept, so only the superclass receives the component, root and local field
   * count.
   */
  protected ItemShortReviewUploadPhotoAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static ItemShortReviewUploadPhotoAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortReviewUploadPhotoAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemShortReviewUploadPhotoAddBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_short_review_upload_photo_add, root, attachToRoot, component);
  }

  public static ItemShortReviewUploadPhotoAddBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortReviewUploadPhotoAddBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemShortReviewUploadPhotoAddBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_short_review_upload_photo_add, null, false, component);
  }

  public static ItemShortReviewUploadPhotoAddBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortReviewUploadPhotoAddBinding bind(View view,
      Object component) {
    // The cast holds only when view is the root of the item_short_review_upload_photo_add layout.
    return (ItemShortReviewUploadPhotoAddBinding)bind(component, view, com.norvitix.android.R.layout.item_short_review_upload_photo_add);
  }
}
