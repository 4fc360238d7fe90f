/*
 * Abstract base for the travel-item layout binding. It holds the four bound views and the bindable
 * mViewModel, and its static factories inflate or bind R.layout.layout_travel_item. Each factory
 * without a component argument forwards to its deprecated overload with DataBindingUtil's default
 * component. Those overloads cast the result of inflateInternal or bind to this type. setViewModel
 * is left to the concrete subclass, which does the rebinding.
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
import com.norvitix.android.ui.activity.home.viewmodel.TravelItemViewModel;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

public abstract class LayoutTravelItemBinding extends ViewDataBinding {
    public final TextView nameView;
    public final ImageView imageView;
    public final TextView priceView;
    public final FlowLayout tagsLayout;
    @Bindable
    protected TravelItemViewModel mViewModel;

    public abstract void setViewModel(TravelItemViewModel travelItemViewModel);

    /**
     * Views arrive as name, tags, price, image, which differs from the field order, so callers
     * must pass them in exactly this sequence.
     */
    protected LayoutTravelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, FlowLayout tagsLayout, TextView priceView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.tagsLayout = tagsLayout;
        this.priceView = priceView;
        this.imageView = imageView;
    }

    /**
     * Returns whatever setViewModel last stored, or null before one is set.
     */
    public TravelItemViewModel getViewModel() {
        return this.mViewModel;
    }

    public static LayoutTravelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTravelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutTravelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_travel_item, root, attachToRoot, component);
    }

    public static LayoutTravelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTravelItemBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the view is inflated detached: inflateInternal gets a null root and
        // attachToRoot false.
        return (LayoutTravelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_travel_item, null, false, component);
    }

    public static LayoutTravelItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTravelItemBinding bind(View view, Object component) {
        return (LayoutTravelItemBinding) bind(component, view, R.layout.layout_travel_item);
    }
}
