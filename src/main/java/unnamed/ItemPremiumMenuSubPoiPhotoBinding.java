/*
 * Abstract data-binding class for the item_premium_menu_sub_poi_photo layout. It holds bindable
 * photo, handler, index, count, listener, photo list and position values, with plain getters for
 * all but the listener. Every setter is abstract and left to the concrete subclass. Static inflate
 * and bind factories pass the layout id to ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;

public abstract class ItemPremiumMenuSubPoiPhotoBinding extends ViewDataBinding {
  @Bindable
  protected PhotoModel photo;
  @Bindable
  protected SubPoiPhotoHandler userList;
  /**
   * Index and count are boxed Integers, so both read as null until set.
   */
  @Bindable
  protected Integer index;
  @Bindable
  protected Integer count;

  /**
   * No view references are stored here. Only the component, root and local field count reach the
   * superclass.
   */
  protected ItemPremiumMenuSubPoiPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserList(SubPoiPhotoHandler userList);

  public abstract void setIndex(Integer index);

  public abstract void setCount(Integer count);

  public abstract void setPhoto(PhotoModel photo);

  public PhotoModel getPhoto() {
    return photo;
  }

  public SubPoiPhotoHandler getUserList() {
    return userList;
  }

  public Integer getIndex() {
    return index;
  }

  public Integer getCount() {
    return count;
  }

  /**
   * Both the photo list and the position may be null. Their fields are declared further down.
   */
  public abstract void setPhotoList(@Nullable java.util.List<PhotoModel> photoList);

  @Nullable
  public java.util.List<PhotoModel> getPhotoList() {
    return mPhotoList;
  }

  public abstract void setPosition(@Nullable Object position);

  @Nullable
  public Object getPosition() {
    return mPosition;
  }

  /**
   * When attachToRoot is true, the new view is added to root. Otherwise root only provides layout
   * parameters.
   */
  public static ItemPremiumMenuSubPoiPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumMenuSubPoiPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPremiumMenuSubPoiPhotoBinding>inflateInternal(inflater, R.layout.item_premium_menu_sub_poi_photo, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, through the component overload.
   */
  public static ItemPremiumMenuSubPoiPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumMenuSubPoiPhotoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemPremiumMenuSubPoiPhotoBinding>inflateInternal(inflater, R.layout.item_premium_menu_sub_poi_photo, null, false, component);
  }

  public static ItemPremiumMenuSubPoiPhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing view, which must come from this layout for the cast to succeed.
   */
  @Deprecated
  public static ItemPremiumMenuSubPoiPhotoBinding bind(View view,
      Object component) {
    return (ItemPremiumMenuSubPoiPhotoBinding)bind(component, view, R.layout.item_premium_menu_sub_poi_photo);
  }

  /**
   * The listener has an abstract setter but no getter in this class.
   */
  @Bindable
  protected PhotoItemListener mListener;

  @Bindable
  protected java.util.List<PhotoModel> mPhotoList;

  @Bindable
  protected Object mPosition;

  public abstract void setListener(PhotoItemListener mListener);
}
