/*
 * Gives typed access to a data-binding layout whose one named child is a FrameLayout, plus static
 * factories that either bind an already inflated view or inflate the layout. The overloads that
 * take no component fetch DataBindingUtil's default component and forward to the component-taking
 * variants. Those variants call ViewDataBinding's bind or inflateInternal with the
 * fragment_partner_promotion_layer resource and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPartnerPromotionLayerBinding extends ViewDataBinding {
    /**
     * Bound child view, set once by the constructor from the view the subclass maps for it.
     */
    public final FrameLayout promotionLayer;

    protected FragmentPartnerPromotionLayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout promotionLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promotionLayer = promotionLayer;
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentPartnerPromotionLayerBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPartnerPromotionLayerBinding bindWithComponent(View view,
        Object _bindingComponent) {
        // The cast holds only when the view was inflated from this layout, since the resource
        // passed here tells the binder which layout to expect.
        return (FragmentPartnerPromotionLayerBinding) bind(_bindingComponent, view,
            com.norvitix.android.R.layout.fragment_partner_promotion_layer);
    }

    public static FragmentPartnerPromotionLayerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPartnerPromotionLayerBinding inflateWithComponent(LayoutInflater inflater,
        Object _bindingComponent) {
        // A null parent with attachToParent false inflates a detached view tree, so layout params
        // from a parent are not applied.
        return inflateWithComponent(inflater, (ViewGroup)null, false, _bindingComponent);
    }

    public static FragmentPartnerPromotionLayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The caller's parent and attach flag are passed through unchanged, with the default
        // component added.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPartnerPromotionLayerBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        return (FragmentPartnerPromotionLayerBinding) inflateInternal(inflater,
            com.norvitix.android.R.layout.fragment_partner_promotion_layer, parent, attachToParent, _bindingComponent);
    }
}
