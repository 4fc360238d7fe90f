/*
 * Declares the typed view holder for the offer list screen and the static ways to get one. Every
 * factory inflates or binds the same layout resource, so the layout and the eight view fields must
 * stay in step. FragmentOfferSr1BindingImpl fills the fields through the protected constructor
 * from its mapped view array. Callers read the public fields only after inflate or bind returns.
 * The overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;

public abstract class FragmentOfferSr1Binding extends ViewDataBinding {
    /**
     * Each field is final and set once by the constructor, so a binding always refers to views of
     * the one tree it was built from.
     */
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final View footerView ;
    public final AppCompatTextView countText;
    public final SwipeRefreshLayout swipeRefresh;

    public final View filterButton;

    public final View loadingView;

    public final View pullToRefresh;

    /**
     * _localFieldCount tells the base class how many observer slots to reserve. The subclass casts
     * the view arguments from its bindings array before passing them in, and they must arrive in
     * this parameter order.
     */
    protected FragmentOfferSr1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                            FrameLayout frameLayout, RecyclerView recyclerView,
                            View footerView, AppCompatTextView countText, SwipeRefreshLayout swipeRefresh, View filterButton, View loadingView, View pullToRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.footerView  = footerView;
        this.countText = countText;
        this.swipeRefresh = swipeRefresh;
        this.filterButton = filterButton;
        this.loadingView = loadingView;
        this.pullToRefresh = pullToRefresh;

    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself. With true, the inflated tree is attached to root as part of
     * inflation.
     */
    public static FragmentOfferSr1Binding inflate(LayoutInflater inflater,
                                                                    ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Binding method is deprecated.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FragmentOfferSr1Binding inflate(LayoutInflater inflater,
                                                                    ViewGroup root,
                                                                    boolean attachToRoot, Object component) {
        // All three inflate paths end here or in the parentless variant below, and both pass
        // R.layout.fragment_offer_sr1. That is why the typed cast of the result holds.
        return ViewDataBinding.<FragmentOfferSr1Binding>inflateInternal(inflater, R.layout.fragment_offer_sr1, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    public static FragmentOfferSr1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Binding method is deprecated.
     * Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static FragmentOfferSr1Binding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false is the same call the three-argument form makes
        // when given a null root.
        return ViewDataBinding.<FragmentOfferSr1Binding>inflateInternal(inflater, R.layout.fragment_offer_sr1, null, false, component);
    }

    /**
     * Use this for a view already inflated from this layout. Nothing is inflated again, and the
     * default component is forwarded.
     */
    public static FragmentOfferSr1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Binding method is deprecated.
     * Use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentOfferSr1Binding bind(View view, Object component) {
        // The base bind returns the general ViewDataBinding type for the given layout id, so the
        // cast narrows it to this class.
        return (FragmentOfferSr1Binding)bind(component, view, R.layout.fragment_offer_sr1);
    }
}
