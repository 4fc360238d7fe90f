/*
 * Data binding class for the fragment_search_poi layout, holding two ConstraintLayouts, a
 * RecyclerView, a TextView and a bindable SearchPoiViewModel whose setter a subclass provides. The
 * static inflate and bind factories reach ViewDataBinding.inflateInternal or bind with this layout
 * id. They supply DataBindingUtil.getDefaultComponent() when no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiViewModel;

public abstract class FragmentSearchPoiBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView textView;
    @Bindable
    protected SearchPoiViewModel viewModel;

    public abstract void setViewModel(SearchPoiViewModel searchPoiViewModel);

    /**
     * Argument order differs from field order. constraintLayout2 goes to constraintLayout, while
     * constraintLayout3, the last argument, goes to container.
     */
    protected FragmentSearchPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout2, TextView textView2, RecyclerView recyclerView2, ConstraintLayout constraintLayout3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout2;
        this.textView = textView2;
        this.recyclerView = recyclerView2;
        this.container = constraintLayout3;
    }

    public SearchPoiViewModel getViewModel() {
        return this.viewModel;
    }

    public static FragmentSearchPoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds only the default component.
        return inflate92(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchPoiBinding inflate92(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSearchPoiBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_search_poi, root, attachToRoot, component);
    }

    public static FragmentSearchPoiBinding inflate93(LayoutInflater inflater) {
        return inflate94(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchPoiBinding inflate94(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false leave the inflated view unattached.
        return (FragmentSearchPoiBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_search_poi, null, false, component);
    }

    public static FragmentSearchPoiBinding bind91(View view) {
        return bind90(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchPoiBinding bind90(View view, Object component) {
        // Binds an existing view instead of inflating; the view must come from fragment_search_poi
        // for the cast to hold.
        return (FragmentSearchPoiBinding) bind(component, view, com.norvitix.android.R.layout.fragment_search_poi);
    }
}
