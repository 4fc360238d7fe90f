/*
 * Binds the or_pay_merchant_offer layout to four typed view fields. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * views through the protected constructor, so the public fields are fixed once the binding is
 * created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class OrPayMerchantOfferBinding extends ViewDataBinding {
    public final ImageView offerImage;
    public final TextView offerDescription;
    public final RelativeLayout offerLayout;
    public final AppCompatTextView offerName;

    public static OrPayMerchantOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrPayMerchantOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding created for this layout id being a subtype of this class;
        // otherwise it fails with ClassCastException.
        return (OrPayMerchantOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.or_pay_merchant_offer, root, attachToRoot, component);
    }

    public static OrPayMerchantOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrPayMerchantOfferBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attachment, so the returned root view belongs to no
        // hierarchy until the caller adds it.
        return (OrPayMerchantOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.or_pay_merchant_offer, null, false, component);
    }

    public static OrPayMerchantOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrPayMerchantOfferBinding bind(View view, Object component) {
        // Wraps a view that was already inflated instead of creating one. The layout id selects
        // which binding is built for it.
        return (OrPayMerchantOfferBinding) bind(component, view, R.layout.or_pay_merchant_offer);
    }

    protected OrPayMerchantOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView offerImage, RelativeLayout offerLayout, AppCompatTextView offerName, TextView offerDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerImage = offerImage;
        this.offerLayout = offerLayout;
        this.offerName = offerName;
        this.offerDescription = offerDescription;
    }
}
