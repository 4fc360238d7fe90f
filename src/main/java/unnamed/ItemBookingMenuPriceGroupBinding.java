/*
 * Abstract data binding for the item_booking_menu_price_group layout, holding its priceGroupLayout
 * and priceList views plus the bindable values of one price group row. The setters are abstract,
 * so a concrete subclass decides how each value reaches the views, while the getters here only
 * read back the protected fields. The static inflate and bind methods create instances through
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

public abstract class ItemBookingMenuPriceGroupBinding extends ViewDataBinding {
  /**
   * Views from the layout, handed in once by the constructor and final afterwards.
   */
  public final LinearLayoutCompat priceGroupLayout;

  public final RecyclerView priceList;

  /**
   * Backing fields read by the getters; being protected, only subclasses or this package can set
   * them, and each starts as null.
   */
  @Bindable
  protected Integer mPriceGroupPosition;

  @Bindable
  protected String mPriceGroupTitle;

  @Bindable
  protected String mPriceGroupDescription;

  @Bindable
  protected Integer mPriceGroupCount;

  @Bindable
  protected Integer mPriceGroupSize;

  @Bindable
  protected String mPriceGroupName;

  @Bindable
  protected PriceGroupData mPriceGroupData;

  @Bindable
  protected java.lang.Boolean mPriceGroupEnabled;

  protected ItemBookingMenuPriceGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat priceGroupLayout, RecyclerView priceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceGroupLayout = priceGroupLayout;
    this.priceList = priceList;
  }

  /**
   * Abstract; getPriceGroupPosition returns only what the implementation stores in
   * mPriceGroupPosition.
   */
  public abstract void setPriceGroupPosition(Integer priceGroupPosition);

  public Integer getPriceGroupPosition() {
    return mPriceGroupPosition;
  }

  public abstract void setPriceGroupTitle(String priceGroupTitle);

  public String getPriceGroupTitle() {
    return mPriceGroupTitle;
  }

  public abstract void setPriceGroupDescription(String priceGroupDescription);

  public String getPriceGroupDescription() {
    return mPriceGroupDescription;
  }

  public abstract void setPriceGroupCount(Integer priceGroupCount);

  public Integer getPriceGroupCount() {
    return mPriceGroupCount;
  }

  public abstract void setPriceGroupSize(Integer priceGroupSize);

  public Integer getPriceGroupSize() {
    return mPriceGroupSize;
  }

  public abstract void setPriceGroupName(String priceGroupName);

  public String getPriceGroupName() {
    return mPriceGroupName;
  }

  public abstract void setPriceGroupData(PriceGroupData priceGroupData);

  public PriceGroupData getPriceGroupData() {
    return mPriceGroupData;
  }

  public abstract void setPriceGroupEnabled(java.lang.Boolean priceGroupEnabled);

  public java.lang.Boolean getPriceGroupEnabled() {
    return mPriceGroupEnabled;
  }

  /**
   * Inflates the layout with the default binding component; attachToRoot decides whether the new
   * view is added to root.
   */
  public static ItemBookingMenuPriceGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingMenuPriceGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemBookingMenuPriceGroupBinding>inflateInternal(inflater, R.layout.item_booking_menu_price_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing a null root and attachToRoot false, so the view is not
   * attached anywhere.
   */
  public static ItemBookingMenuPriceGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingMenuPriceGroupBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemBookingMenuPriceGroupBinding>inflateInternal(inflater, R.layout.item_booking_menu_price_group, null, false, component);
  }

  public static ItemBookingMenuPriceGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingMenuPriceGroupBinding bind(View view,
      Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ItemBookingMenuPriceGroupBinding)bind(component, view, R.layout.item_booking_menu_price_group);
  }

  /**
   * Bindable RecyclerView adapter; unlike the other values it has no getter, and its field name is
   * capitalized.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter<?> Adapter;

  public abstract void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> Adapter);
}
