/*
 * Typed view holder for the activity_search_poi layout: fields expose the back image, container,
 * search field, toolbar and search input view, and a concrete subclass fills the bindable
 * SearchPoiViewModel slot through setViewModel. Instances come from the static inflate or bind
 * factories, which all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivitySearchPoiBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final FrameLayout containerLayout;
    public final EditText searchEdit;
    public final NorviTixToolBar toolBar;

    /**
     * Passed as the last constructor argument and held as a plain View, so only View methods are
     * reachable without a cast.
     */
    public final View searchInput;
    /**
     * Null until a subclass implementation of setViewModel assigns it; getViewModel returns it as
     * is.
     */
    @Bindable
    protected SearchPoiViewModel mViewModel;

    /**
     * Parameters map by position: imageView to backImage, frameLayout to containerLayout, editText
     * to searchEdit, and norviTixToolBar to toolBar.
     */
    protected ActivitySearchPoiBinding(Object obj, View view, int i, ImageView imageView, FrameLayout frameLayout, EditText editText, NorviTixToolBar norviTixToolBar, View searchInput) {
        // The third argument is the local field count that ViewDataBinding uses to size its
        // tracking of observed fields.
        super(obj, view, i);
        this.backImage = imageView;
        this.containerLayout = frameLayout;
        this.searchEdit = editText;
        this.toolBar = norviTixToolBar;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(SearchPoiViewModel searchPoiViewModel);

    public SearchPoiViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ActivitySearchPoiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchPoiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is passed through as the attach-to-parent flag, so true adds the new root to viewGroup
        // and false only takes layout parameters from it.
        return (ActivitySearchPoiBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_poi, viewGroup, z, obj);
    }

    public static ActivitySearchPoiBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchPoiBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attaching, so layout parameters that a parent would
        // supply are not applied to the root.
        return (ActivitySearchPoiBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_poi, null, false, obj);
    }

    public static ActivitySearchPoiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchPoiBinding bind(View view, Object obj) {
        return (ActivitySearchPoiBinding) bind(obj, view, R.layout.activity_search_poi);
    }
}
