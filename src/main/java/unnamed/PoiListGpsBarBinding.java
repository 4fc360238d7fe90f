/*
 * Binds the layout_new_poi_list_gps_bar layout: it exposes the layout's distance TextView and
 * holds bindable values for distance, address, click handler, button title and title. Concrete
 * subclasses implement every setter. The getters return the stored fields directly. The static
 * inflate and bind factories resolve the binding for that layout id through ViewDataBinding, and
 * fall back to DataBindingUtil's default component when none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class PoiListGpsBarBinding extends ViewDataBinding {

    /**
     * The only view this binding exposes; the subclass constructor passes it in from the mapped
     * bindings array.
     */
    public final TextView distanceView;

    @Bindable
    protected String distance;

    @Bindable
    protected String address;

    @Bindable
    protected View.OnClickListener clickHandler;

    @Bindable
    protected String mButtonTitle;

    @Bindable
    protected String mTitle;

    protected PoiListGpsBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView distanceView) {
        // The local field count goes to ViewDataBinding unchanged; subclasses pass how many
        // observable fields they track.
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceView = distanceView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public String getDistance() {
        return distance;
    }

    public abstract void setDistance(String distance);

    public String getAddress() {
        return address;
    }

    public abstract void setAddress(String address);

    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    public abstract void setButtonTitle(@Nullable String buttonTitle);

    @Nullable
    public String getButtonTitle() {
      return mButtonTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
      return mTitle;
    }

    /**
     * Delegates to the four-argument overload with the default binding component; attachToRoot
     * decides whether the inflated view is added to root.
     */
    public static PoiListGpsBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PoiListGpsBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PoiListGpsBarBinding)ViewDataBinding.<PoiListGpsBarBinding>inflateInternal(inflater, R.layout.layout_new_poi_list_gps_bar, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
     * view group.
     */
    public static PoiListGpsBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PoiListGpsBarBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (PoiListGpsBarBinding)ViewDataBinding.<PoiListGpsBarBinding>inflateInternal(inflater, R.layout.layout_new_poi_list_gps_bar, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an already inflated layout_new_poi_list_gps_bar; the cast in
     * the two-argument overload relies on that layout id.
     */
    public static PoiListGpsBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PoiListGpsBarBinding bind(View view, Object bindingComponent) {
        return (PoiListGpsBarBinding)bind(bindingComponent, view, R.layout.layout_new_poi_list_gps_bar);
    }
}
