/*
 * Data-binding holder for the item_menu_price_item layout, exposing its price text and price label
 * views and four bindable variables: availability, title, subtitle and spanned text. The getters
 * only read the protected fields, while the setters are abstract and left to a subclass. Inflate
 * and bind overloads without a binding component forward to the deprecated overloads with
 * DataBindingUtil's default component, and those cast ViewDataBinding's result for this layout.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemMenuPriceItemBinding extends ViewDataBinding {

    public final TextView priceText;

    public final TextView priceLabel;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    @Bindable
    protected java.lang.Boolean available;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    @Bindable
    protected SpannableStringBuilder spannedText;

    /**
     * The getters read the fields directly, so a value passed to a setter shows through them only
     * once an implementation stores it there.
     */
    public abstract void setAvailable(java.lang.Boolean bool);

    public abstract void setSpannedText(SpannableStringBuilder spannableStringBuilder);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    protected ItemMenuPriceItemBinding(Object bindingComponent, View view, int localFieldCount, TextView priceText, TextView priceLabel) {
        super(bindingComponent, view, localFieldCount);
        this.priceText = priceText;
        this.priceLabel = priceLabel;
    }

    public java.lang.Boolean getAvailable() {
        return this.available;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public SpannableStringBuilder getSpannedText() {
        return this.spannedText;
    }

    public static ItemMenuPriceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent supplies layout parameters, and attachToParent decides whether the root is added
     * to it.
     */
    @Deprecated
    public static ItemMenuPriceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ItemMenuPriceItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_menu_price_item, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemMenuPriceItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuPriceItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ItemMenuPriceItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_menu_price_item, null, false, bindingComponent);
    }

    public static ItemMenuPriceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already-inflated item_menu_price_item hierarchy rather than inflating a new one.
     */
    @Deprecated
    public static ItemMenuPriceItemBinding bind(View view, Object bindingComponent) {
        return (ItemMenuPriceItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_menu_price_item);
    }
}
