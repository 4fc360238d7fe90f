/*
 * Binds the travel-region-with-booking item layout to its views and to four bindable values:
 * primary and secondary text, an active flag and a count. Every static inflate and bind method
 * ends in the data binding library, which inflates or attaches to
 * R.layout.item_travel_region_with_booking and returns this type. The variants that take no
 * component pass DataBindingUtil.getDefaultComponent(). Callers push data through the abstract
 * setters, which a concrete subclass implements, and read it back through the getters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemTravelRegionWithBookingBinding extends ViewDataBinding {

    /**
     * Public view references are set once in the constructor, so each binding object stays tied to
     * the views of one inflated layout.
     */
    public final TextView primaryTextView;

    public final TextView secondaryTextView;

    public final TextView tertiaryTextView;

    public final ImageView iconView;

    /**
     * This class never assigns the bindable fields itself, so they start as null and each getter
     * returns null until something assigns its field.
     */
    @Bindable
    protected String primaryText;

    @Bindable
    protected String secondaryText;

    /**
     * The active flag and the count are boxed, so null, meaning no value, stays distinct from
     * false or zero.
     */
    @Bindable
    protected java.lang.Boolean active;

    @Bindable
    protected Integer count;

    /**
     * The four views are stored exactly as given, with no null check, and localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ItemTravelRegionWithBookingBinding(Object bindingComponent, View root, int localFieldCount,
            TextView primaryTextView, TextView secondaryTextView, TextView tertiaryTextView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.iconView = iconView;
    }

    public abstract void setPrimaryText(String s);

    public String getPrimaryText() {
        return primaryText;
    }

    public abstract void setSecondaryText(String s);

    public String getSecondaryText() {
        return secondaryText;
    }

    public abstract void setActive(java.lang.Boolean bool);

    public java.lang.Boolean getActive() {
        return active;
    }

    public abstract void setCount(Integer i);

    public Integer getCount() {
        return count;
    }

    /**
     * Inflates with a null parent, so the root gets no layout params from a container until it is
     * added to one.
     */
    public static ItemTravelRegionWithBookingBinding inflateDetached(LayoutInflater inflater) {
        return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, LayoutInflater adds the root to parent during inflation; either
     * way, parent supplies the layout params.
     */
    public static ItemTravelRegionWithBookingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelRegionWithBookingBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_region_with_booking, parent, attachToParent, component);
    }

    @Deprecated
    public static ItemTravelRegionWithBookingBinding inflateDetachedWithComponent(
            LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_region_with_booking, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, and the cast
     * relies on that layout id.
     */
    public static ItemTravelRegionWithBookingBinding bindView(View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelRegionWithBookingBinding bindViewWithComponent(View view, Object component) {
        return (ItemTravelRegionWithBookingBinding)bind(component, view, R.layout.item_travel_region_with_booking);
    }
}
