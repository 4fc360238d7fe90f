/*
 * Declares the data-binding base for the coupon list header layout. It holds the bound view model
 * and the title text view, and offers static factories that inflate or bind that layout. Every
 * inflate and bind overload ends in the same layout resource, and setViewModel is left to a
 * subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.offers.CouponListHeaderViewModel;

public abstract class LayoutCouponListHeaderBinding
        extends ViewDataBinding {
    /**
     * The subclass's setViewModel writes this field, and getViewModel only reads it, so it is null
     * until a model is set.
     */
    @Bindable
    protected CouponListHeaderViewModel viewModel;
    @NonNull
    public final TextView titleView;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and titleView
     * arrives already resolved from the mapped views.
     */
    protected LayoutCouponListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public CouponListHeaderViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable CouponListHeaderViewModel viewModel);

    @NonNull
    public static LayoutCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return LayoutCouponListHeaderBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponListHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutCouponListHeaderBinding) ViewDataBinding.<LayoutCouponListHeaderBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_coupon_list_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutCouponListHeaderBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCouponListHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view to a hierarchy itself.
        return (LayoutCouponListHeaderBinding) ViewDataBinding.<LayoutCouponListHeaderBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_coupon_list_header, null, false, bindingComponent);
    }

    public static LayoutCouponListHeaderBinding bind(@NonNull View view) {
        return LayoutCouponListHeaderBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCouponListHeaderBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; the layout id tells the base class which binding
        // type the view must belong to, and the cast relies on that.
        return (LayoutCouponListHeaderBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.layout_coupon_list_header);
    }
}
