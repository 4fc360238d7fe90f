/*
 * Connects a booking detail partner menu row layout to its data through Android data binding. The
 * final fields hold the row's views. Each Bindable field is written by the matching abstract
 * setter in the concrete subclass and is read back by its getter. All inflation and binding goes
 * to ViewDataBinding with the item_booking_detail_partner_menu layout, and overloads without a
 * component use DataBindingUtil's default. Several bindable fields are declared after the factory
 * methods; Java field order does not affect the getters above that read them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PartnerBookingMenuModel;

public abstract class ItemBookingDetailPartnerMenuBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final View divider;

  public final TextView titleView;

  public final LinearLayoutCompat actionLayout;

  public final TextView priceView;

  public final TextView nameView;

  public final TextView countView;

  public final TextView descriptionView;

  /**
   * Menu entry shown in the row; mModel, declared further down with the same type, is set
   * separately through setModel.
   */
  @Bindable
  protected PartnerBookingMenuModel mMenuModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSeparatorText;

  /**
   * Boxed Integer, so count and limit can be null when no value has been bound.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected Integer mLimit;

  @Bindable
  protected UserList mUserList;

  /**
   * Stores the views found in the inflated row; the superclass keeps the component, the root and
   * the number of locally observed fields.
   */
  protected ItemBookingDetailPartnerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, View divider, TextView titleView,
      LinearLayoutCompat actionLayout, TextView priceView, TextView nameView, TextView countView,
      TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleView = titleView;
    this.actionLayout = actionLayout;
    this.priceView = priceView;
    this.nameView = nameView;
    this.countView = countView;
    this.descriptionView = descriptionView;
  }

  public abstract void setMenuModel(PartnerBookingMenuModel menuModel);

  public PartnerBookingMenuModel getMenuModel() {
    return mMenuModel;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setSeparatorText(String separatorText);

  public String getSeparatorText() {
    return mSeparatorText;
  }

  public abstract void setCount(Integer count);

  public Integer getCount() {
    return mCount;
  }

  public abstract void setLimit(Integer limit);

  public Integer getLimit() {
    return mLimit;
  }

  public abstract void setUserList(UserList userList);

  public UserList getUserList() {
    return mUserList;
  }

  /**
   * Typed Object, so the setter accepts any value and callers of getListener must cast the result.
   */
  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable PartnerBookingMenuModel model);

  @Nullable
  public PartnerBookingMenuModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Object position);

  @Nullable
  public Object getPosition() {
    return mPosition;
  }

  public abstract void setPriceText(@Nullable Object priceText);

  @Nullable
  public Object getPriceText() {
    return mPriceText;
  }

  public abstract void setQuantitySign(@Nullable String quantitySign);

  @Nullable
  public String getQuantitySign() {
    return mQuantitySign;
  }

  /**
   * Delegates to inflate with the same arguments, adding NonNull and Nullable markers for callers
   * that check nullability.
   */
  @NonNull
  public static ItemBookingDetailPartnerMenuBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot);
  }

  public static ItemBookingDetailPartnerMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBookingDetailPartnerMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<ItemBookingDetailPartnerMenuBinding>inflateInternal(inflater, R.layout.item_booking_detail_partner_menu, root, attachToRoot, component);
  }

  public static ItemBookingDetailPartnerMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBookingDetailPartnerMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the row is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ItemBookingDetailPartnerMenuBinding>inflateInternal(inflater, R.layout.item_booking_detail_partner_menu, null, false, component);
  }

  public static ItemBookingDetailPartnerMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBookingDetailPartnerMenuBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ItemBookingDetailPartnerMenuBinding)bind(component, view, R.layout.item_booking_detail_partner_menu);
  }

  /**
   * Click handler for PartnerBookingMenuModel rows, set through the abstract setPresenter.
   */
  @Bindable
  protected OnItemClickListener<PartnerBookingMenuModel> presenter;

  @Bindable
  protected Object mListener;

  @Bindable
  protected PartnerBookingMenuModel mModel;

  /**
   * Position and price text are typed Object, so any value may be bound and readers must cast.
   */
  @Bindable
  protected Object mPosition;

  @Bindable
  protected Object mPriceText;

  /**
   * Held as a String, unlike the price text, which is typed Object.
   */
  @Bindable
  protected String mQuantitySign;

  public abstract void setPresenter(OnItemClickListener<PartnerBookingMenuModel> presenter);
}
