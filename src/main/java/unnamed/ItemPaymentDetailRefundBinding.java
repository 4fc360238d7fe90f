/*
 * Abstract data binding for the item_payment_detail_refund layout: it holds the two TextViews
 * passed in by a subclass constructor, the bindable variables, and static factories that inflate
 * or bind that layout. Each variable has a protected field and a getter that reads it, while its
 * setter is left to a concrete subclass. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts call
 * ViewDataBinding's inflateInternal or bind with R.layout.item_payment_detail_refund and cast the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ORPaymentResponse;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;

/**
 * Binding for the item_payment_detail_refund layout. Setters are abstract and are done by the
 * concrete binding; getters return the last value set.
 */
public abstract class ItemPaymentDetailRefundBinding extends ViewDataBinding {
    /**
     * Both views are final and set once in the constructor, so they stay the same for the life of
     * the binding.
     */
    public final TextView textLeft;
    public final TextView textRight;
    @Bindable
    protected ORPaymentResponse paymentResponse;
    @Bindable
    protected String title;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which uses it as the number of
     * observable local fields this binding can track.
     */
    protected ItemPaymentDetailRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textLeft, TextView textRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLeft = textLeft;
        this.textRight = textRight;
    }

    public abstract void setPaymentResponse(ORPaymentResponse paymentResponse);

    /**
     * Reads the field as it stands, so it is null until something assigns it.
     */
    public ORPaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the caller adds the root view
     * itself.
     */
  public abstract void setDateText(@Nullable Object dateText);

  @Nullable
  public Object getDateText() {
    // mDateText is declared as a bindable field near the end of the class; this returns it
    // unchanged, null until set.
    return mDateText;
  }

  public abstract void setPayment(@Nullable ORPaymentResponse payment);

  @Nullable
  public ORPaymentResponse getPayment() {
    return mPayment;
  }

    public static ItemPaymentDetailRefundBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so both paths inflate the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentDetailRefundBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot pass through to inflation unchanged, and the cast relies on
        // inflateInternal building the binding for this layout id.
        return (ItemPaymentDetailRefundBinding) inflateInternal(inflater,
                R.layout.item_payment_detail_refund, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root view is not attached.
     */
    public static ItemPaymentDetailRefundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentDetailRefundBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent and attachToRoot false, no parent layout params apply to the inflated
        // root.
        return (ItemPaymentDetailRefundBinding) inflateInternal(inflater,
                R.layout.item_payment_detail_refund, null, false, bindingComponent);
    }

    /**
     * The view must be the root of item_payment_detail_refund for the cast to hold.
     */
    public static ItemPaymentDetailRefundBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking an explicit binding component instead of the default.
     */
    @Deprecated
    public static ItemPaymentDetailRefundBinding bind(View view,
            Object bindingComponent) {
        // ViewDataBinding.bind takes the component first, then the view, then the layout id.
        return (ItemPaymentDetailRefundBinding) bind(bindingComponent, view,
                R.layout.item_payment_detail_refund);
    }

  /**
   * A boxed Boolean, so null is possible as well as true and false.
   */
  @Bindable
  protected java.lang.Boolean hidden;

  public abstract void setHidden(java.lang.Boolean hidden);

  @Bindable
  protected TakeAwayCheckOutModel.BillingModel billing;

  /**
   * mDateText and mPayment back setDateText/getDateText and setPayment/getPayment.
   */
  @Bindable
  protected Object mDateText;

  @Bindable
  protected ORPaymentResponse mPayment;

  /**
   * Declared after the fields it relates to, like setHidden above.
   */
  public abstract void setBilling(TakeAwayCheckOutModel.BillingModel billing);
}
