/*
 * Holds the three views of the restaurant no-result row (icon, title, subtitle) and its bindable
 * NoResultState model. The static methods inflate or bind the
 * layou_select_restaurant_no_result_item layout and return the binding cast to this type.
 * Subclasses supply setModel; the Impl stores the model, marks it dirty and requests a rebind, and
 * its executeBindings pushes the model's values into the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayouSelectRestaurantNoResultItemBinding extends ViewDataBinding {
    @Bindable
    protected UiState.NoResultState model;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the three views
     * arrive already located in the inflated layout.
     */
    protected LayouSelectRestaurantNoResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public UiState.NoResultState getModel() {
        return model;
    }

    public abstract void setModel(@Nullable UiState.NoResultState model);

    @NonNull
    public static   LayouSelectRestaurantNoResultItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; with attachToRoot false the row is
        // inflated against root's layout params but not added to it.
        return LayouSelectRestaurantNoResultItemBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayouSelectRestaurantNoResultItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it.
        return (LayouSelectRestaurantNoResultItemBinding) ViewDataBinding.<LayouSelectRestaurantNoResultItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layou_select_restaurant_no_result_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static   LayouSelectRestaurantNoResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return LayouSelectRestaurantNoResultItemBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayouSelectRestaurantNoResultItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the inflated row gets no parent layout params and is attached nowhere.
        return (LayouSelectRestaurantNoResultItemBinding) ViewDataBinding.<LayouSelectRestaurantNoResultItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layou_select_restaurant_no_result_item, null, false, bindingComponent);
    }

    public static   LayouSelectRestaurantNoResultItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return LayouSelectRestaurantNoResultItemBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayouSelectRestaurantNoResultItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayouSelectRestaurantNoResultItemBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.layou_select_restaurant_no_result_item);
    }
}
