/*
 * Typed access to the layout_voucher_filter_category_view_item binding: five views as final fields
 * plus a bindable view model. The subclass passes the mapped views to the constructor once. It
 * implements setViewModel to store into mViewModel, mark it dirty and request a rebind, after
 * which its executeBindings reads the model's LiveData into the views. getViewModel just returns
 * the stored field, and the static inflate and bind overloads wrap ViewDataBinding with this
 * layout's id, using the default component when none is given.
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

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel;
/**
 * Binding for layout_voucher_filter_category_view_item. Written from LayoutVoucherFilterCategoryViewItemBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class LayoutVoucherFilterCategoryViewItemBinding extends ViewDataBinding {
  @NonNull
  public final com.lihang.ShadowLayout shadowLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.LinearLayout themeListFilterItem;

  @NonNull
  public final android.widget.TextView themeListFilterTxt;

  /**
   * Null until setViewModel runs; the subclass writes it there and reads it once at the start of
   * each executeBindings pass.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel mViewModel;

  /**
   * The subclass passes bindings slots 2, 1, 6, 5 and 7 in this parameter order, so reordering
   * either side hands a view to the wrong field or fails a cast.
   */
  protected LayoutVoucherFilterCategoryViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lihang.ShadowLayout shadowLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView icon,
      android.widget.LinearLayout themeListFilterItem,
      android.widget.TextView themeListFilterTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.themeListFilterItem = themeListFilterItem;
    this.themeListFilterTxt = themeListFilterTxt;
  }

  /**
   * With null, the subclass's next pass sets null text, adapter and click listener, selection
   * false and visibility 0.
   */
  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel mViewModel);

  @Nullable
  public com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutVoucherFilterCategoryViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoucherFilterCategoryViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoucherFilterCategoryViewItemBinding>inflateInternal(inflater, R.layout.layout_voucher_filter_category_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoucherFilterCategoryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoucherFilterCategoryViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and its root has no container layout params.
    return ViewDataBinding.<LayoutVoucherFilterCategoryViewItemBinding>inflateInternal(inflater, R.layout.layout_voucher_filter_category_view_item, null, false, component);
  }

  public static LayoutVoucherFilterCategoryViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoucherFilterCategoryViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVoucherFilterCategoryViewItemBinding) bind(component, view, R.layout.layout_voucher_filter_category_view_item);
  }
}
