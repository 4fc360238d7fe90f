/*
 * Declares the abstract binding for the billing item layout. It holds eleven view references as
 * public final fields, each assigned once by the constructor, and protected bindable variables
 * that the generated subclass's setters write and the getters here return. The static inflate and
 * bind methods resolve R.layout.item_booking_detail_billing through ViewDataBinding and return the
 * subclass instance. The overloads without a component pass DataBindingUtil's default component.
 * Callers use these factories rather than a constructor, because the constructor is protected and
 * takes the views already found in the layout.
 */
package unnamed;

import android.text.TextUtils;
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
import com.norvitix.android.network.models.VoucherModel;
import unnamed.OnItemClickListener;

/**
 * Binding for item_booking_detail_billing. Written from ItemBookingDetailBillingBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemBookingDetailBillingBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, and the subclass constructor fills it once
   * from its bindings array. billingItemLayout comes from slot 10, which is placed there through
   * the id map.
   */
  @NonNull
  public final LinearLayout billingItemLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final LinearLayoutCompat billingPriceTagLayout;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView promoCodeMsgLabel;

  /**
   * Declared as a plain View because the binding only toggles its visibility, by comparing the
   * count with the expected count.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout menuInfoLayout;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView subNameLabel;

  @NonNull
  public final TextView menuInfoLabel;

  /**
   * Supplies the name, tag, remark, price tag, sub-name, type, quantity and premium and promo
   * flags. When it is null, the subclass treats every text as empty and every flag as false.
   */
  @Bindable
  protected VoucherModel.PaymentInfoModel.BillingDetailModel billingDetail;

  @Bindable
  protected Integer count;

  @Bindable
  protected String quantityText;

  /**
   * Invoked when menuInfoLabel is clicked, receiving the current billingDetail and count.
   */
  @Bindable
  protected OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel> listener;

  @Bindable
  protected Integer expectedCount;

  /**
   * The subclass setters for this field and the three after it store the value without setting a
   * dirty flag, so changing one does not schedule a rebind.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected OnItemClickListener mItemListener;

  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected String mSymbol;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected ItemBookingDetailBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout billingItemLayout,
      TextView nameLabel,
      TextView tagLabel,
      LinearLayoutCompat billingPriceTagLayout,
      TextView remarkLabel,
      TextView promoCodeMsgLabel,
      View separator,
      LinearLayout menuInfoLayout,
      TextView quantityLabel,
      TextView subNameLabel,
      TextView menuInfoLabel) {
    // The parameter order must match the casts in the subclass constructor, because each slot
    // there is bound to the position here.
    super(_bindingComponent, _root, _localFieldCount);
    this.billingItemLayout = billingItemLayout;
    this.nameLabel = nameLabel;
    this.tagLabel = tagLabel;
    this.billingPriceTagLayout = billingPriceTagLayout;
    this.remarkLabel = remarkLabel;
    this.promoCodeMsgLabel = promoCodeMsgLabel;
    this.separator = separator;
    this.menuInfoLayout = menuInfoLayout;
    this.quantityLabel = quantityLabel;
    this.subNameLabel = subNameLabel;
    this.menuInfoLabel = menuInfoLabel;
  }

  /**
   * The subclass implements this by marking bit 1 dirty, notifying id 24 and requesting a rebind.
   */
  public abstract void setBillingDetail(@Nullable VoucherModel.PaymentInfoModel.BillingDetailModel billingDetail);

  @Nullable
  public VoucherModel.PaymentInfoModel.BillingDetailModel getBillingDetail() {
    return billingDetail;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return count;
  }

  public abstract void setQuantityText(@Nullable String quantityText);

  @Nullable
  public String getQuantityText() {
    return quantityText;
  }

  public abstract void setListener(@Nullable OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel> listener);

  @Nullable
  public OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel> getListener() {
    return listener;
  }

  public abstract void setExpectedCount(@Nullable Integer expectedCount);

  @Nullable
  public Integer getExpectedCount() {
    return expectedCount;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setItemListener(@Nullable OnItemClickListener itemListener);

  @Nullable
  public OnItemClickListener getItemListener() {
    return mItemListener;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setSymbol(@Nullable String symbol);

  @Nullable
  public String getSymbol() {
    return mSymbol;
  }

  /**
   * Uses the default binding component. The layout is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemBookingDetailBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingDetailBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingDetailBillingBinding>inflateInternal(inflater, R.layout.item_booking_detail_billing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingDetailBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingDetailBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<ItemBookingDetailBillingBinding>inflateInternal(inflater, R.layout.item_booking_detail_billing, null, false, component);
  }

  public static ItemBookingDetailBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingDetailBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ItemBookingDetailBillingBinding) bind(component, view, R.layout.item_booking_detail_billing);
  }
}
