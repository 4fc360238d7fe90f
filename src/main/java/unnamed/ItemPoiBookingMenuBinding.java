/*
 * Declares the data-binding base for the item_poi_booking_menu layout. It holds three view
 * references and eleven bindable variables, each read through a plain getter and written through
 * an abstract setter that a subclass implements. The static inflate and bind methods create or
 * attach a binding for the layout id, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout item_poi_booking_menu: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemPoiBookingMenuBinding extends ViewDataBinding {
  /**
   * View references are final and assigned once by the constructor, from views the subclass finds
   * in the inflated layout.
   */
  @NonNull
  public final FrameLayout menuBanner;

  @NonNull
  public final FrameLayout menuPhotoBanner;

  @NonNull
  public final RecyclerView timeSlotList;

  /**
   * Most variables are typed Object, so a setter accepts any value and the getter hands back
   * exactly the stored reference, including null.
   */
  @Bindable
  protected Object mBookingMenuCount;

  @Bindable
  protected Object mDoorPhotoUrl;

  @Bindable
  protected Object mMenuPhotoShadowColor;

  @Bindable
  protected Object mNormalTextColor;

  @Bindable
  protected Object mPageBackgroundColor;

  @Bindable
  protected Object mPoiDescription;

  @Bindable
  protected Object mPoiGroupName;

  @Bindable
  protected Object mPoiName;

  /**
   * Boxed Integer and Boolean are used so that null can be stored and is distinct from 0 or false.
   */
  @Bindable
  protected Integer mTimeSlotCount;

  @Bindable
  protected Boolean mTimeSlotSelected;

  @Bindable
  protected Drawable mWatermarkDrawable;

  /**
   * The local field count goes straight to ViewDataBinding and sets how many observable fields the
   * binding can track; the subclass in this document passes 0.
   */
  protected ItemPoiBookingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout menuBanner, FrameLayout menuPhotoBanner, RecyclerView timeSlotList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBanner = menuBanner;
    this.menuPhotoBanner = menuPhotoBanner;
    this.timeSlotList = timeSlotList;
  }

  /**
   * The subclass setters store the value, set this variable's dirty bit and request a rebind; the
   * getter below only reads the field.
   */
  public abstract void setBookingMenuCount(@Nullable Object bookingMenuCount);

  @Nullable
  public Object getBookingMenuCount() {
    return mBookingMenuCount;
  }

  public abstract void setDoorPhotoUrl(@Nullable Object doorPhotoUrl);

  @Nullable
  public Object getDoorPhotoUrl() {
    return mDoorPhotoUrl;
  }

  public abstract void setMenuPhotoShadowColor(@Nullable Object menuPhotoShadowColor);

  @Nullable
  public Object getMenuPhotoShadowColor() {
    return mMenuPhotoShadowColor;
  }

  public abstract void setNormalTextColor(@Nullable Object normalTextColor);

  @Nullable
  public Object getNormalTextColor() {
    return mNormalTextColor;
  }

  public abstract void setPageBackgroundColor(@Nullable Object pageBackgroundColor);

  @Nullable
  public Object getPageBackgroundColor() {
    return mPageBackgroundColor;
  }

  public abstract void setPoiDescription(@Nullable Object poiDescription);

  @Nullable
  public Object getPoiDescription() {
    return mPoiDescription;
  }

  public abstract void setPoiGroupName(@Nullable Object poiGroupName);

  @Nullable
  public Object getPoiGroupName() {
    return mPoiGroupName;
  }

  public abstract void setPoiName(@Nullable Object poiName);

  @Nullable
  public Object getPoiName() {
    return mPoiName;
  }

  public abstract void setTimeSlotCount(@Nullable Integer timeSlotCount);

  @Nullable
  public Integer getTimeSlotCount() {
    return mTimeSlotCount;
  }

  public abstract void setTimeSlotSelected(@Nullable Boolean timeSlotSelected);

  @Nullable
  public Boolean getTimeSlotSelected() {
    return mTimeSlotSelected;
  }

  public abstract void setWatermarkDrawable(@Nullable Drawable watermarkDrawable);

  @Nullable
  public Drawable getWatermarkDrawable() {
    return mWatermarkDrawable;
  }

  @NonNull
  public static ItemPoiBookingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiBookingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root is used only
    // as a parent for inflation.
    return ViewDataBinding.<ItemPoiBookingMenuBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_poi_booking_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiBookingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiBookingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and is never attached.
    return ViewDataBinding.<ItemPoiBookingMenuBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_poi_booking_menu, null, false, component);
  }

  public static ItemPoiBookingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoiBookingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that is already inflated; the cast assumes the view belongs to
    // this layout.
    return (ItemPoiBookingMenuBinding) bind(component, view, com.norvitix.android.R.layout.item_poi_booking_menu);
  }
}
