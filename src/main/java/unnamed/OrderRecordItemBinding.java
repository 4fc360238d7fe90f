/*
 * Declares the data-binding contract for one order record row: a RecyclerView found in the layout
 * plus four bindable variables (item adapter, order, status colour and status text). Each getter
 * only returns its protected field. The setters are left abstract, so the concrete subclass stores
 * the value, marks it dirty and schedules a rebind. Every static inflate and bind factory ends in
 * ViewDataBinding's own inflate or bind for layout_full_service_order_record_item, and the
 * overloads without a component pass DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.network.models.DineInFullServiceOrderModel;

/**
 * Binding for layout layout_full_service_order_record_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class OrderRecordItemBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, which receives the view already looked up, so callers
   * reach the list without a findViewById.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RecyclerView.Adapter<?> mItemAdapter;

  @Bindable
  protected DineInFullServiceOrderModel mOrder;

  @Bindable
  protected Integer mStatusColor;

  @Bindable
  protected String mStatusText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its observed-field
   * slots.
   */
  protected OrderRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItemAdapter(@Nullable RecyclerView.Adapter<?> itemAdapter);

  @Nullable
  public RecyclerView.Adapter<?> getItemAdapter() {
    return mItemAdapter;
  }

  public abstract void setOrder(@Nullable DineInFullServiceOrderModel order);

  @Nullable
  public DineInFullServiceOrderModel getOrder() {
    return mOrder;
  }

  public abstract void setStatusColor(@Nullable Integer statusColor);

  @Nullable
  public Integer getStatusColor() {
    return mStatusColor;
  }

  public abstract void setStatusText(@Nullable String statusText);

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  @NonNull
  public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row stays detached from
    // it.
    return ViewDataBinding.<OrderRecordItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_full_service_order_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout params, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<OrderRecordItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_full_service_order_record_item, null, false, component);
  }

  public static OrderRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and the cast assumes that view is the root of this layout.
    return (OrderRecordItemBinding) bind(component, view, com.norvitix.android.R.layout.layout_full_service_order_record_item);
  }
}
