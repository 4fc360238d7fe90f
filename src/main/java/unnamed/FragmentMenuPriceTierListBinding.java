/*
 * Holds typed references to the six views of the price tier list layout and the bindable view
 * model, and gives static factories that inflate or bind that layout through ViewDataBinding. Each
 * inflate and bind overload without a component passes the default binding component to the
 * overload that takes one. A subclass supplies setViewModel, which stores the model in the
 * protected field that getViewModel returns.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.BookingMenuPriceTierLisViewModel;

/**
 * Binding for fragment_menu_price_tier_list. Written from FragmentMenuPriceTierListBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentMenuPriceTierListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noteTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View shadow;

  /**
   * Null until a subclass setter stores a model, and getViewModel returns whatever is stored here.
   */
  @Bindable
  protected BookingMenuPriceTierLisViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track, and each view
   * argument arrives already mapped from the inflated layout.
   */
  protected FragmentMenuPriceTierListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoView,
      TextView labelText,
      TextView noteText,
      TextView noteTitleText,
      TextView titleText,
      View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView = infoView;
    this.labelText = labelText;
    this.noteText = noteText;
    this.noteTitleText = noteTitleText;
    this.titleText = titleText;
    this.shadow = shadow;
  }

  public abstract void setViewModel(@Nullable BookingMenuPriceTierLisViewModel viewModel);

  @Nullable
  public BookingMenuPriceTierLisViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMenuPriceTierListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuPriceTierListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated views are added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentMenuPriceTierListBinding>inflateInternal(inflater, R.layout.fragment_menu_price_tier_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuPriceTierListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuPriceTierListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the new views detached, so the caller
    // must add the root view itself.
    return ViewDataBinding.<FragmentMenuPriceTierListBinding>inflateInternal(inflater, R.layout.fragment_menu_price_tier_list, null, false, component);
  }

  public static FragmentMenuPriceTierListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuPriceTierListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id; the base bind
    // returns the generic binding type.
    return (FragmentMenuPriceTierListBinding) bind(component, view, R.layout.fragment_menu_price_tier_list);
  }
}
