/*
 * Binding for the fragment_home_featured_offer layout: it exposes a LinearLayout container, a
 * title TextView and the offerList RecyclerView as final fields, and holds a bindable
 * HomeFeaturedOfferViewModel. The factories come in the usual pairs. DataBindingUtil's default
 * component is filled in where none is given, and the layout id goes to ViewDataBinding's
 * inflateInternal or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.home.viewmodel.HomeFeaturedOfferViewModel;

public abstract class HomeFeaturedOfferBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView offerList;
    public final TextView titleView;
    /**
     * getViewModel returns this field. This class never writes it, so it reads null until an
     * implementation of setViewModel stores a model.
     */
    @Bindable
    protected HomeFeaturedOfferViewModel viewModel;

    public abstract void setViewModel(HomeFeaturedOfferViewModel homeFeaturedOfferViewModel);

    /**
     * Parameters run container, titleView, offerList, not the field declaration order; the
     * subclass must pass its mapped views in this order.
     */
    protected HomeFeaturedOfferBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView titleView, RecyclerView offerList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.offerList = offerList;
    }

    public HomeFeaturedOfferViewModel getViewModel() {
        return this.viewModel;
    }

    public static HomeFeaturedOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFeaturedOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is needed since inflateInternal's type argument is not given here.
        return (HomeFeaturedOfferBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_featured_offer, root, attachToRoot, component);
    }

    public static HomeFeaturedOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFeaturedOfferBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false give a detached view.
        return (HomeFeaturedOfferBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_featured_offer, null, false, component);
    }

    public static HomeFeaturedOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFeaturedOfferBinding bind(View view, Object component) {
        return (HomeFeaturedOfferBinding) bind(component, view, com.norvitix.android.R.layout.fragment_home_featured_offer);
    }
}
