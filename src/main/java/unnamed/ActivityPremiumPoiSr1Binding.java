/*
 * Declares the view references and view-model slot for the activity_premium_poi_sr1 layout, plus
 * static entry points that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * inflateInternal or bind with the layout id and casts the result to this type. The concrete
 * subclass maps views to slots and implements setViewModel, which stores the model, marks it dirty
 * and schedules a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1ViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * Abstract binding for the activity_premium_poi_sr1 layout. The view fields are fixed at
 * construction, and a subclass supplies setViewModel.
 */
public abstract class ActivityPremiumPoiSr1Binding extends ViewDataBinding {
    /**
     * The subclass loads the default background image into this view only on full invalidation.
     */
    public final ImageView ivImage;

    /**
     * There are two AppBarLayout references, this one and appBar, which the subclass fills from
     * different mapped slots.
     */
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final FrameLayout flHeader;
    public final FrameLayout flContent;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout constraintLayout;
    public final NorviTixToolBar toolBar;
    public final TextView textView;

    public final AppBarLayout appBar;

    public final FrameLayout titleLayout;

    public final View animatedView;

    /**
     * Marked Bindable so a subclass setter can notify observers; getViewModel returns null until a
     * model is set.
     */
    @Bindable
    protected PremiumPoiSr1ViewModel viewModel;

    /**
     * _localFieldCount sizes the observer slots in ViewDataBinding; the subclass passes 3, one for
     * each LiveData it registers.
     */
    protected ActivityPremiumPoiSr1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout flHeader, FrameLayout flContent, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, NorviTixToolBar toolBar, TextView textView, AppBarLayout appBar, FrameLayout titleLayout, View animatedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flHeader = flHeader;
        this.flContent = flContent;
        this.coordinatorLayout = coordinatorLayout;
        this.constraintLayout = constraintLayout;
        this.toolBar = toolBar;
        this.textView = textView;
        this.appBar = appBar;
        this.titleLayout = titleLayout;
        this.animatedView = animatedView;
    }

    /**
     * The subclass sets dirty bit 8 and notifies property id 359, which is the same id its
     * setVariable accepts.
     */
    public abstract void setViewModel(PremiumPoiSr1ViewModel viewModel);

    public PremiumPoiSr1ViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent, which is null unless one was
     * set.
     */
    public static ActivityPremiumPoiSr1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremiumPoiSr1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityPremiumPoiSr1Binding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_premium_poi_sr1, root, attachToRoot, bindingComponent);
    }

    public static ActivityPremiumPoiSr1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremiumPoiSr1Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is passed, so the inflated root comes back unattached.
        return (ActivityPremiumPoiSr1Binding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_premium_poi_sr1, null, false, bindingComponent);
    }

    /**
     * The view must already be the inflated root of this layout, or the cast in the component
     * overload fails.
     */
    public static ActivityPremiumPoiSr1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremiumPoiSr1Binding bind(View view, Object bindingComponent) {
        // Casts the result to this type; the view is expected to be the root of
        // activity_premium_poi_sr1.
        return (ActivityPremiumPoiSr1Binding)bind(bindingComponent, view, com.norvitix.android.R.layout.activity_premium_poi_sr1);
    }
}
