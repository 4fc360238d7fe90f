/*
 * Binding for the upload_photo_row layout that exposes the delete and photo image views and their
 * ShadowLayout wrappers. Overloads without a component use DataBindingUtil's default component.
 * The inflate overloads build a new row, while bind wraps a row that is already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class UploadPhotoRowBinding extends ViewDataBinding {
  public final AppCompatImageView deleteImage;

  public final ShadowLayout deleteShadow;

  public final AppCompatImageView photoImage;

  public final ShadowLayout photoShadow;

  /**
   * Each view reference is assigned once and never reassigned, because the fields are final.
   */
  protected UploadPhotoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteImage, ShadowLayout deleteShadow, AppCompatImageView photoImage,
      ShadowLayout photoShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.deleteShadow = deleteShadow;
    this.photoImage = photoImage;
    this.photoShadow = photoShadow;
  }

  public static UploadPhotoRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadPhotoRowBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied.
    return inflateInternal(inflater, R.layout.upload_photo_row, null, false, component);
  }

  public static UploadPhotoRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadPhotoRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.upload_photo_row, root, attachToRoot, component);
  }

  public static UploadPhotoRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadPhotoRowBinding bind(View view, Object component) {
    // Narrows ViewDataBinding's generic bind result to this type for the row layout.
    return (UploadPhotoRowBinding)bind(component, view, R.layout.upload_photo_row);
  }
}
