/*
 * Inflates or binds the layout_offer_sr1_divider_item layout and holds its footerView plus two
 * bindable state fields of the same divider-item type. Each static inflate or bind overload passes
 * DataBindingUtil's default component to its ...WithComponent variant, which casts the binding
 * returned by ViewDataBinding. Concrete subclasses implement setItem and setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class LayoutOfferSr1DividerItemBinding extends ViewDataBinding {
    /**
     * Read through getItem; this class only writes it through the abstract setItem.
     */
    @Bindable
    protected OfferSr1UiState.OfferSr1DividerItemUiState item;

    /**
     * Supplied by the constructor, so it is fixed for the binding's lifetime.
     */
    public final View footerView;

    protected LayoutOfferSr1DividerItemBinding(Object component, View view, int i, View footerView) {
        super(component, view, i);
        this.footerView = footerView;
    }

    public OfferSr1UiState.OfferSr1DividerItemUiState getItem() {
        return this.item;
    }

    /**
     * z is the attach-to-root flag: when true, the inflated root is added to viewGroup.
     */
    public static LayoutOfferSr1DividerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOfferSr1DividerItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return (LayoutOfferSr1DividerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_offer_sr1_divider_item, viewGroup, z, component);
    }

    public static LayoutOfferSr1DividerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOfferSr1DividerItemBinding inflateWithComponent(LayoutInflater layoutInflater, Object component) {
        // With a null parent and false, the root view is not attached to anything.
        return (LayoutOfferSr1DividerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_offer_sr1_divider_item, null, false, component);
    }

    public static LayoutOfferSr1DividerItemBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOfferSr1DividerItemBinding bindWithComponent(View view, Object component) {
        // The view must be the root of this layout for the cast to hold.
        return (LayoutOfferSr1DividerItemBinding) bind(component, view, R.layout.layout_offer_sr1_divider_item);
    }

    public abstract void setItem(OfferSr1UiState.OfferSr1DividerItemUiState item);

  /**
   * A second field of the same type as item, with no getter here, set only through setModel.
   */
  @Bindable
  protected OfferSr1UiState.OfferSr1DividerItemUiState model;

  public abstract void setModel(OfferSr1UiState.OfferSr1DividerItemUiState model);
}
