/*
 * Binds the item_menu_filter_option layout, exposing its check box, container and shadow layout as
 * fields and carrying two bindable variables, an option item and a flag. Static inflate and bind
 * factories create instances through ViewDataBinding. Concrete subclasses implement the setters
 * that push values into the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class ItemMenuFilterOptionBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final LinearLayout container;

    @Bindable
    protected java.lang.Boolean mFlag;

    @Bindable
    protected BookingMenuItemUI.MenuFilterOptionItemUI mOptionItem;
    public final ShadowLayout shadowLayout;

    /**
     * The views arrive already resolved from the layout, and _localFieldCount is passed straight
     * to ViewDataBinding.
     */
    protected ItemMenuFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, LinearLayout container, ShadowLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.shadowLayout = shadowLayout;
    }

    public BookingMenuItemUI.MenuFilterOptionItemUI getOptionItem() {
        return this.mOptionItem;
    }

    public java.lang.Boolean getFlag() {
        return this.mFlag;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, the root only supplies
     * layout parameters.
     */
    public static ItemMenuFilterOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuFilterOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemMenuFilterOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_filter_option, root, attachToRoot, component);
    }

    public static ItemMenuFilterOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuFilterOptionBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ItemMenuFilterOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_filter_option, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static ItemMenuFilterOptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuFilterOptionBinding bind(View view, Object component) {
        return (ItemMenuFilterOptionBinding) bind(component, view, R.layout.item_menu_filter_option);
    }

    /**
     * Implemented by subclasses, which decide how the option item reaches the bound views.
     */
    public abstract void setOptionItem(BookingMenuItemUI.MenuFilterOptionItemUI optionItem);

    public abstract void setFlag(java.lang.Boolean flag);
}
