/*
 * Declares the typed binding for layout_booking_menu_list. It holds the listener, the model and
 * four display values as bindable fields, looks up the badge RecyclerView by id from the root, and
 * offers the static inflate and bind entry points. The four concrete setters only store their
 * value, while setListener and setModel are left to the subclass. In the shown subclass, those two
 * also invalidate and request a rebind. Values passed to the plain setters therefore reach the
 * views on the next binding pass that some other call starts.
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

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

/**
 * Binding for layout_booking_menu_list. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutBookingMenuListBinding extends ViewDataBinding {

  @Bindable
  protected ItemClickListener mListener;

  @Bindable
  protected Object mModel;
  /** The menu's price badges (BookingMenuItem fills it with an OfferBadgeAdapter). */
  public final androidx.recyclerview.widget.RecyclerView badgeRecyclerView;

  /** Values BookingMenuItem computes for the row: title margin (px), title, badge margin (px) and price text. */
  @Bindable
  protected Integer mTitleMargin;

  @Bindable
  protected CharSequence mMenuTitle;

  @Bindable
  protected Number mBadgeMargin;

  @Bindable
  protected CharSequence mMenuPrice;

  protected LayoutBookingMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById searches the root's subtree, so this field is null if the inflated layout has
    // no badge_recycler_view.
    this.badgeRecyclerView = _root.findViewById(R.id.badge_recycler_view);
  }

  public void setTitleMargin(@Nullable Integer titleMargin) {
    this.mTitleMargin = titleMargin;
  }

  /**
   * This stores the title only: no dirty bit is set and no rebind is requested. Set it before
   * setListener, setModel or invalidateAll, so that pass writes it to the row.
   */
  public void setMenuTitle(@Nullable CharSequence menuTitle) {
    this.mMenuTitle = menuTitle;
  }

  public void setBadgeMargin(@Nullable Number badgeMargin) {
    this.mBadgeMargin = badgeMargin;
  }

  /**
   * Like the title, the price is only stored and appears on the next binding pass that another
   * call starts.
   */
  public void setMenuPrice(@Nullable CharSequence menuPrice) {
    this.mMenuPrice = menuPrice;
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  /**
   * Returns whatever the subclass setter last stored. This is null until a listener is set.
   */
  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable Object model);

  @Nullable
  public Object getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // its layout params.
    return ViewDataBinding.<LayoutBookingMenuListBinding>inflateInternal(inflater, R.layout.layout_booking_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from its layout_* attributes.
    return ViewDataBinding.<LayoutBookingMenuListBinding>inflateInternal(inflater, R.layout.layout_booking_menu_list, null, false, component);
  }

  public static LayoutBookingMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a layout_booking_menu_list inflation.
    return (LayoutBookingMenuListBinding) bind(component, view, R.layout.layout_booking_menu_list);
  }
}
