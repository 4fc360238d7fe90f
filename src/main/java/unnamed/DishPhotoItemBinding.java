/*
 * Declares the variables of the dish_photo_item binding: nine @Bindable fields, each read through
 * a plain getter and written only through an abstract setter that a concrete subclass supplies.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.dish_photo_item, and the forms without a component argument fill in DataBindingUtil's
 * default component. No views are exposed as fields, so callers reach views only through the root.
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
import com.norvitix.android.network.models.DishPhotoModel;

/**
 * Binding for layout dish_photo_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class DishPhotoItemBinding extends ViewDataBinding {
  @Bindable
  protected DishPhotoModel mModel;

  @Bindable
  protected Integer mItemHeight;

  /**
   * Typed as Object, so getPhotoList gives callers no element type and any cast is up to them.
   */
  @Bindable
  protected Object mPhotoList;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mThumbnailSize;

  @Bindable
  protected Integer mTotalCount;

  @Bindable
  protected Integer mSpacing;

  @Bindable
  protected Float mMarginEnd;

  /**
   * Boxed, so null stays distinct from false until setIsLast is called.
   */
  @Bindable
  protected Boolean mIsLast;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected DishPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setters are abstract, so these fields change only in a subclass. Each getter returns whatever
   * was last stored, which is null before any set.
   */
  public abstract void setModel(@Nullable DishPhotoModel model);

  @Nullable
  public DishPhotoModel getModel() {
    return mModel;
  }

  public abstract void setItemHeight(@Nullable Integer itemHeight);

  @Nullable
  public Integer getItemHeight() {
    return mItemHeight;
  }

  public abstract void setPhotoList(@Nullable Object photoList);

  @Nullable
  public Object getPhotoList() {
    return mPhotoList;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setThumbnailSize(@Nullable Integer thumbnailSize);

  @Nullable
  public Integer getThumbnailSize() {
    return mThumbnailSize;
  }

  public abstract void setTotalCount(@Nullable Integer totalCount);

  @Nullable
  public Integer getTotalCount() {
    return mTotalCount;
  }

  public abstract void setSpacing(@Nullable Integer spacing);

  @Nullable
  public Integer getSpacing() {
    return mSpacing;
  }

  public abstract void setMarginEnd(@Nullable Float marginEnd);

  @Nullable
  public Float getMarginEnd() {
    return mMarginEnd;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static DishPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DishPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DishPhotoItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.dish_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static DishPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DishPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach mean the returned root is detached and the caller must add it
    // to a view tree.
    return ViewDataBinding.<DishPhotoItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.dish_photo_item, null, false, component);
  }

  public static DishPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DishPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so view should be the root of a dish_photo_item layout.
    return (DishPhotoItemBinding) bind(component, view, com.norvitix.android.R.layout.dish_photo_item);
  }
}
