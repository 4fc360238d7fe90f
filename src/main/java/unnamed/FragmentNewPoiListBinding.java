/*
 * Declares the typed binding for the fragment_new_poi_list layout: three view fields, a bindable
 * NewPoiListViewModel slot, and static factories that either inflate the layout or bind a view
 * that already exists. Each factory without a component argument forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(). That twin hands the layout id to ViewDataBinding,
 * which builds the concrete subclass. Callers then supply the model through setViewModel, which
 * subclasses implement.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.NewPoiListViewModel;

import com.norvitix.android.ui.activity.widget.PartnerButton;
public abstract class FragmentNewPoiListBinding extends ViewDataBinding {
    @NonNull
    public final com.norvitix.android.ui.activity.widget.PartnerButton partnerButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Stays null until setViewModel assigns it, and getViewModel returns it as is.
     */
    @Bindable
    protected NewPoiListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The three views
     * arrive already found in the inflated tree.
     */
    protected FragmentNewPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                com.norvitix.android.ui.activity.widget.PartnerButton partnerButton, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partnerButton = partnerButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable NewPoiListViewModel viewModel);

    @Nullable
    public NewPoiListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNewPoiListBinding inflatePoiList(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflatePoiList(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewPoiListBinding inflatePoiList(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewPoiListBinding>inflateInternal(
                inflater, R.layout.fragment_new_poi_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewPoiListBinding inflatePoiListDefault(@NonNull LayoutInflater inflater) {
        return inflatePoiList(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewPoiListBinding inflatePoiList(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewPoiListBinding>inflateInternal(
                inflater, R.layout.fragment_new_poi_list, null, false, component);
    }

    public static FragmentNewPoiListBinding bindPoiList(@NonNull View view) {
        return bindPoiList(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewPoiListBinding bindPoiList(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_new_poi_list. The cast relies on the view
        // coming from that layout.
        return (FragmentNewPoiListBinding) bind(component, view, R.layout.fragment_new_poi_list);
    }
}
