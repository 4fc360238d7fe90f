/*
 * Data-binding holder for the discount_badge layout, exposing its two image views, its
 * constraint-layout container and its two text views as final fields set once at construction.
 * Every inflate and bind entry point casts the result of ViewDataBinding's inflate or bind for
 * that layout. The overloads without a binding component pass DataBindingUtil's default component
 * to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class DiscountBadgeBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    protected DiscountBadgeBinding(Object bindingComponent, View view, int localFieldCount, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The parent supplies layout parameters, and attachToParent decides whether the inflated root
     * is also added to it.
     */
    public static DiscountBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscountBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (DiscountBadgeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.discount_badge, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static DiscountBadgeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscountBadgeBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (DiscountBadgeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.discount_badge, null, false, bindingComponent);
    }

    /**
     * Works on a view hierarchy already inflated from discount_badge instead of inflating a new
     * one.
     */
    public static DiscountBadgeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscountBadgeBinding bind(View view, Object bindingComponent) {
        return (DiscountBadgeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.discount_badge);
    }
}
