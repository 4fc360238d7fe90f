/*
 * Defines an abstract data-binding class for a point layout that holds typed references to one
 * image view and three text views, plus a bindable Integer value. Every static inflate and bind
 * factory ends in a ViewDataBinding call tied to the same layout resource, and the overloads
 * without a component argument pass DataBindingUtil's default component. A concrete subclass
 * supplies setValue.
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

public abstract class LayoutMyPointAmlPointBinding extends ViewDataBinding {

    protected LayoutMyPointAmlPointBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                   final ImageView bookmarkIcon, final TextView labelText,
                                   final TextView pointsText, final TextView descriptionText) {
        // The superclass constructor must run before any field is assigned, so the view references
        // are stored only after it returns.
        super (_bindingComponent, _root, _localFieldCount);

        this.bookmarkIcon = bookmarkIcon;
        this.labelText = labelText;
        this.pointsText = pointsText;
        this.descriptionText = descriptionText;
    }

    public final TextView labelText;
    public final TextView pointsText;
    public final ImageView bookmarkIcon;
    public final TextView descriptionText;
    /**
     * Starts as null, so getValue returns null until a value is stored.
     */
    @Bindable
    protected Integer value;

    public static LayoutMyPointAmlPointBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate (inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyPointAmlPointBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        // The cast assumes this layout resource produces a binding of this type.
        return (LayoutMyPointAmlPointBinding) ViewDataBinding.inflateInternal (inflater, com.norvitix.android.R.layout.layout_my_point_aml_point, root, attachToRoot, component);
    }

    public static LayoutMyPointAmlPointBinding inflate(final LayoutInflater inflater) {
        return inflate (inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyPointAmlPointBinding inflate(final LayoutInflater inflater, final Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached for the caller
        // to add.
        return (LayoutMyPointAmlPointBinding) ViewDataBinding.inflateInternal (inflater, com.norvitix.android.R.layout.layout_my_point_aml_point, null, false, component);
    }

    public static LayoutMyPointAmlPointBinding bind(final View view) {
        return bind (view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyPointAmlPointBinding bind(final View view, final Object component) {
        // Binds a view that already exists instead of inflating a new one, using the same layout
        // resource id.
        return (LayoutMyPointAmlPointBinding) bind (component, view, com.norvitix.android.R.layout.layout_my_point_aml_point);
    }

    /**
     * Left abstract, so how the value reaches the views is decided by the subclass.
     */
    public abstract void setValue(final Integer value);

    public Integer getValue() {
        return value;
    }
}
