/*
 * Declares the binding type for the offer badge layout. It exposes the icon image view and the
 * title text view, and it holds two bindable properties, drawable and uiState. Their getters
 * return the stored fields, while the setters are left abstract for the concrete binding. The
 * static inflate and bind factories all use the same layout resource and fall back to
 * DataBindingUtil's default component.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSr1OfferBadgeItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconImageView;

    public final AppCompatTextView titleTextView;

    @Bindable
    protected Drawable drawable;

    @Bindable
    protected OfferBadgeItemUiState uiState;

    /**
     * _localFieldCount is the number of observable slots the concrete binding registers, passed
     * straight to ViewDataBinding.
     */
    protected LayoutSr1OfferBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconImageView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    public abstract void setDrawable(Drawable drawable);

    public Drawable getDrawable() {
        return drawable;
    }

    public abstract void setUiState(OfferBadgeItemUiState uiState);

    public OfferBadgeItemUiState getUiState() {
        return uiState;
    }

    public static LayoutSr1OfferBadgeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSr1OfferBadgeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // No cast is needed because inflateInternal is generic in its return type. bind below
        // returns ViewDataBinding and must be cast.
        return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_sr1_offer_badge_item, root, attachToRoot, component);
    }

    public static LayoutSr1OfferBadgeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSr1OfferBadgeItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_sr1_offer_badge_item, null, false, component);
    }

    public static LayoutSr1OfferBadgeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSr1OfferBadgeItemBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from layout_sr1_offer_badge_item.
        return (LayoutSr1OfferBadgeItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_sr1_offer_badge_item);
    }
}
