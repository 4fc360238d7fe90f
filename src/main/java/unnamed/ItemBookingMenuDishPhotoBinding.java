/*
 * Wraps the item_booking_menu_dish_photo layout, giving direct access to its container and image
 * view, and holds nine nullable properties: a section, a photo model, an aspect-style ratio, an
 * enabled flag and the integers quantity, position, rank, total and index. Each getter returns its
 * stored field, and each setter is abstract, so a concrete subclass decides how a value reaches
 * the views. The static inflate overloads build the layout from its resource, and bind attaches to
 * a view already inflated from it. Every property uses a boxed type, so an unset value reads back
 * as null rather than zero or false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DishPhotoModel;

public abstract class ItemBookingMenuDishPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ImageView imageView;

  /**
   * All nine fields start as null; a caller unboxing quantity, position, rank, total, index, ratio
   * or enabled from a getter before the matching setter has run gets a NullPointerException.
   */
  @Bindable
  protected DishPhotoSection section;

  @Bindable
  protected Integer quantity;

  @Bindable
  protected java.lang.Boolean enabled;

  @Bindable
  protected Integer position;

  @Bindable
  protected Integer rank;

  @Bindable
  protected DishPhotoModel photo;

  @Bindable
  protected Integer total;

  @Bindable
  protected Float ratio;

  @Bindable
  protected Integer index;

  /**
   * Both view references are final and passed in together with the root, so they cannot be swapped
   * after construction; the field count goes unchanged to ViewDataBinding.
   */
  protected ItemBookingMenuDishPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
  }

  /**
   * The getters read the fields directly, so a value read back is only what the subclass's setter
   * stored there.
   */
  public abstract void setRatio(@Nullable Float ratio);

  @Nullable
  public Integer getQuantity() {
    return quantity;
  }

  @Nullable
  public DishPhotoModel getPhoto() {
    return photo;
  }

  @Nullable
  public DishPhotoSection getSection() {
    return section;
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Nullable
  public Integer getIndex() {
    return index;
  }

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  public abstract void setQuantity(@Nullable Integer quantity);

  public abstract void setRank(@Nullable Integer rank);

  @Nullable
  public Integer getTotal() {
    return total;
  }

  public abstract void setSection(@Nullable DishPhotoSection section);

  public abstract void setTotal(@Nullable Integer total);

  public abstract void setPhoto(@Nullable DishPhotoModel photo);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getRank() {
    return rank;
  }

  @Nullable
  public Float getRatio() {
    return ratio;
  }

  @Nullable
  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  @NonNull
  public static ItemBookingMenuDishPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, giving the same result as the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuDishPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root also supplies the layout
    // parameters.
    return ViewDataBinding.<ItemBookingMenuDishPhotoBinding>inflateInternal(inflater, R.layout.item_booking_menu_dish_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingMenuDishPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuDishPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view has no parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<ItemBookingMenuDishPhotoBinding>inflateInternal(inflater, R.layout.item_booking_menu_dish_photo, null, false, component);
  }

  public static ItemBookingMenuDishPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingMenuDishPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_booking_menu_dish_photo.
    return (ItemBookingMenuDishPhotoBinding)bind(component, view, R.layout.item_booking_menu_dish_photo);
  }
}
