/*
 * Holds direct references to the eight views of the billing_summary_poi_header layout, plus the
 * bound PoiHeaderViewModel, so callers reach the title, subtitle, price and count texts, image,
 * divider and containers without view lookups. Instances come from the static inflate and bind
 * methods. These pass that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * together with either a supplied component or DataBindingUtil.getDefaultComponent(). The view
 * model is read here and written through the abstract setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.item.checkout.PoiHeaderViewModel;

public abstract class BillingSummaryPoiHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Backing field for getPoiHeaderViewModel. It is null until a value is stored, so callers must
     * handle a null return.
     */
    @Bindable
    protected PoiHeaderViewModel mPoiHeaderViewModel;

    /**
     * Views are taken in this positional order (title, subtitle, divider, price, container, count,
     * root, image), which differs from the field declaration order, so callers must match it.
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected BillingSummaryPoiHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, View divider,
            TextView priceText, FrameLayout container, TextView countText,
            ConstraintLayout rootLayout, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.priceText = priceText;
        this.container = container;
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    /**
     * Abstract, and null is accepted. getPoiHeaderViewModel returns whatever a subclass stores in
     * mPoiHeaderViewModel.
     */
    public abstract void setPoiHeaderViewModel(@Nullable PoiHeaderViewModel poiHeaderViewModel);

    @Nullable
    public PoiHeaderViewModel getPoiHeaderViewModel() {
        return mPoiHeaderViewModel;
    }

    @NonNull
    public static BillingSummaryPoiHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BillingSummaryPoiHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BillingSummaryPoiHeaderBinding>inflateInternal(inflater, R.layout.billing_summary_poi_header, root, attachToRoot, component);
    }

    /**
     * With no parent, the two-argument overload inflates with a null root and attachToRoot false,
     * so the returned root is unattached.
     */
    @NonNull
    public static BillingSummaryPoiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BillingSummaryPoiHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BillingSummaryPoiHeaderBinding>inflateInternal(inflater, R.layout.billing_summary_poi_header, null, false, component);
    }

    /**
     * Expects the root of a billing_summary_poi_header layout, because that layout id goes to
     * ViewDataBinding.bind before the result is cast.
     */
    public static BillingSummaryPoiHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BillingSummaryPoiHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (BillingSummaryPoiHeaderBinding)bind(component, view, R.layout.billing_summary_poi_header);
    }
}
