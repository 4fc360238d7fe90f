/*
 * Typed binding for the fragment_reel_poi_host layout: it exposes the layout's tab strip and
 * ViewPager2 as final fields and holds the ReelViewModel that the layout's expressions read. The
 * static inflate and bind overloads all end in ViewDataBinding, which creates the concrete binding
 * for this layout id. The overloads without a component pass the default DataBindingUtil
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelViewModel;

public abstract class ReelPoiHostBinding extends ViewDataBinding {
    @Bindable
    protected ReelViewModel mViewModel;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public abstract void setViewModel(ReelViewModel model);

    /**
     * localFieldCount is the number of observable values the concrete binding can watch; the two
     * views arrive already resolved from the layout.
     */
    protected ReelPoiHostBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public ReelViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ReelPoiHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReelPoiHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (ReelPoiHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reel_poi_host, root, attachToRoot, component);
    }

    public static ReelPoiHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReelPoiHostBinding inflate(LayoutInflater inflater, Object component) {
        return (ReelPoiHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reel_poi_host, null, false, component);
    }

    public static ReelPoiHostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReelPoiHostBinding bind(View view, Object component) {
        // Binds a view of this layout that is already inflated, rather than inflating a new one.
        return (ReelPoiHostBinding) bind(component, view, R.layout.fragment_reel_poi_host);
    }
}
