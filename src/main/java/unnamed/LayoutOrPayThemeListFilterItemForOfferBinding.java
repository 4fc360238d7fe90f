/*
 * Abstract binding for the offer variant of the filter icon item: it keeps the icon, the filter
 * item container and the name text, plus the view model that
 * LayoutOrPayThemeListFilterItemForOfferBindingImpl reads when it rebinds. The Impl supplies
 * setViewModel, which stores the model, marks dirty bit 0x10 and requests a rebind. Each inflate
 * and bind overload forwards to ViewDataBinding with
 * layout_or_pay_theme_list_filter_item_for_offer and the DataBindingUtil default component unless
 * one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

/**
 * Binding for layout_or_pay_theme_list_filter_item_for_offer. Written from LayoutOrPayThemeListFilterItemForOfferBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class LayoutOrPayThemeListFilterItemForOfferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  /**
   * The Impl takes this from mapped slot 4, found through the theme_list_filter_item id rather
   * than a binding tag, and writes nothing to it.
   */
  @NonNull
  public final LinearLayout themeListFilterItem;

  @NonNull
  public final TextView nameText;

  /**
   * Null until setViewModel runs; the Impl treats a null model as having no LiveData, so every
   * bound value falls back to its default.
   */
  @Bindable
  protected TakeawayListFilterIconViewModel viewModel;

  /**
   * Views are matched by position; the Impl passes mapped slots 1, 4 and 2 in this order.
   */
  protected LayoutOrPayThemeListFilterItemForOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      LinearLayout themeListFilterItem,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.themeListFilterItem = themeListFilterItem;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable TakeawayListFilterIconViewModel viewModel);

  @Nullable
  public TakeawayListFilterIconViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutOrPayThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrPayThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrPayThemeListFilterItemForOfferBinding>inflateInternal(inflater, R.layout.layout_or_pay_theme_list_filter_item_for_offer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrPayThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrPayThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached, so the caller must add it to a container.
    return ViewDataBinding.<LayoutOrPayThemeListFilterItemForOfferBinding>inflateInternal(inflater, R.layout.layout_or_pay_theme_list_filter_item_for_offer, null, false, component);
  }

  public static LayoutOrPayThemeListFilterItemForOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrPayThemeListFilterItemForOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (LayoutOrPayThemeListFilterItemForOfferBinding) bind(component, view, R.layout.layout_or_pay_theme_list_filter_item_for_offer);
  }
}
