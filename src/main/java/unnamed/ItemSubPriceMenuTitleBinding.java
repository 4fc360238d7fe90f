/*
 * Declares the typed binding for the item_sub_price_menu_title layout. It exposes the number
 * picker view that the subclass maps, and it keeps four bindable variables whose setters
 * subclasses implement. Static factories build it: the overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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
import com.norvitix.android.ui.activity.widget.NumberPicker;

/**
 * Binding for item_sub_price_menu_title. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemSubPriceMenuTitleBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker numberPicker;


  @Bindable
  protected Object mGroupTitle;

  @Bindable
  protected Object mQuotaText;

  @Bindable
  protected Integer mQuotaTextColor;

  @Bindable
  protected Object mSubPriceItem;
  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ItemSubPriceMenuTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPicker numberPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberPicker = numberPicker;
  }

  public abstract void setGroupTitle(@Nullable Object groupTitle);

  @Nullable
  public Object getGroupTitle() {
    // Returns whatever the subclass setter last stored, or null if it was never set.
    return mGroupTitle;
  }

  public abstract void setQuotaText(@Nullable Object quotaText);

  @Nullable
  public Object getQuotaText() {
    return mQuotaText;
  }

  public abstract void setQuotaTextColor(@Nullable Integer quotaTextColor);

  @Nullable
  public Integer getQuotaTextColor() {
    return mQuotaTextColor;
  }

  public abstract void setSubPriceItem(@Nullable Object subPriceItem);

  @Nullable
  public Object getSubPriceItem() {
    return mSubPriceItem;
  }

  @NonNull
  public static ItemSubPriceMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubPriceMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<ItemSubPriceMenuTitleBinding>inflateInternal(inflater, R.layout.item_sub_price_menu_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubPriceMenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubPriceMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the view unattached and without parent layout params.
    return ViewDataBinding.<ItemSubPriceMenuTitleBinding>inflateInternal(inflater, R.layout.item_sub_price_menu_title, null, false, component);
  }

  public static ItemSubPriceMenuTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubPriceMenuTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_sub_price_menu_title.
    return (ItemSubPriceMenuTitleBinding) bind(component, view, R.layout.item_sub_price_menu_title);
  }
}
