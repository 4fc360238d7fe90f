/*
 * Binds the my_point_history_item layout, exposing its icon, title and subtitle views and carrying
 * two bindable variables, an expiring point and a label string. Static inflate and bind factories
 * build instances through ViewDataBinding, and concrete subclasses implement the setters.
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
import com.norvitix.android.network.models.PointsRoot;

public abstract class MyPointHistoryItemBinding extends ViewDataBinding {
    public final ImageView icon;

    @Bindable
    protected PointsRoot.ExpiringPoint mExpiringPoint;

    @Bindable
    protected String mLabel;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The parameter order is icon, title, subtitle, which differs from the order the fields are
     * declared in. Callers must pass the views in this order.
     */
    protected MyPointHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the value last stored in mExpiringPoint, which is null until a value is stored.
     */
    public PointsRoot.ExpiringPoint getExpiringPoint() {
        return this.mExpiringPoint;
    }

    public String getLabel() {
        return this.mLabel;
    }

    /**
     * When attachToRoot is false, the root only supplies layout parameters. The default binding
     * component is used.
     */
    public static MyPointHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPointHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (MyPointHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_point_history_item, root, attachToRoot, component);
    }

    public static MyPointHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPointHistoryItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and nothing is attached, so the caller adds the returned root view.
        return (MyPointHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_point_history_item, null, false, component);
    }

    public static MyPointHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPointHistoryItemBinding bind(View view, Object component) {
        // Resolves the binding for an existing view against this layout id rather than inflating a
        // new one.
        return (MyPointHistoryItemBinding) bind(component, view, R.layout.my_point_history_item);
    }

    public abstract void setExpiringPoint(PointsRoot.ExpiringPoint expiringPoint);

    public abstract void setLabel(String label);
}
