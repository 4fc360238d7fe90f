/*
 * Holds direct references to the views of the activity_booking_menu_offer_detail layout, plus the
 * BookingMenuDetailViewModel bound to it. Those views include the collapsing app bar, two
 * NorviTixToolBar instances, several frame layouts, a footer and a watermark view. The static
 * inflate methods build the view tree from that layout, and bind wraps a root view that is already
 * inflated. Each of them routes through the data binding default component. setViewModel is
 * abstract, so a concrete subclass decides how a newly set view model reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivityBookingMenuOfferDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayoutCompat linearLayout;
    public final Button button;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout relativeLayout;
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayoutBottom;
    public final RelativeLayout footerView;
    public final NorviTixToolBar toolBar;
    public final FrameLayout frameLayoutContent;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView textView;
    public final View watermarkView;
    public final NorviTixToolBar toolBarBottom;
    public final TextView titleView;
    @Bindable
    protected BookingMenuDetailViewModel viewModel;

    /**
     * obj, view and i go unchanged to ViewDataBinding; every view field is final, so the
     * references handed in here stay fixed for the binding's lifetime.
     */
    protected ActivityBookingMenuOfferDetailBinding(Object obj, View view, int i, AppBarLayout appBarLayout , LinearLayoutCompat linearLayout , Button button ,  CollapsingToolbarLayout collapsingToolbar, RelativeLayout relativeLayout , FrameLayout frameLayout, FrameLayout frameLayoutBottom, RelativeLayout footerView, NorviTixToolBar toolBar, FrameLayout frameLayoutContent, CoordinatorLayout coordinatorLayout , TextView textView, View watermarkView, NorviTixToolBar toolBarBottom, TextView titleView) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.linearLayout = linearLayout;
        this.button = button;
        this.collapsingToolbar = collapsingToolbar;
        this.relativeLayout = relativeLayout;
        this.frameLayout = frameLayout;
        this.frameLayoutBottom = frameLayoutBottom;
        this.footerView = footerView;
        this.toolBar = toolBar;
        this.frameLayoutContent = frameLayoutContent;
        this.coordinatorLayout = coordinatorLayout;
        this.textView = textView;
        this.watermarkView = watermarkView;
        this.toolBarBottom = toolBarBottom;
        this.titleView = titleView;
    }

    /**
     * Returns null unless a view model has been assigned, so callers reading it early must handle
     * null.
     */
    public BookingMenuDetailViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(BookingMenuDetailViewModel viewModel);

    /**
     * z is the attach flag: with true the inflated root is added to viewGroup, with false
     * viewGroup only supplies layout parameters.
     */
    public static ActivityBookingMenuOfferDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is handed to data binding as the component, in place of the default one used by inflate.
     */
    @Deprecated
    public static ActivityBookingMenuOfferDetailBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityBookingMenuOfferDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_booking_menu_offer_detail, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static ActivityBookingMenuOfferDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookingMenuOfferDetailBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        return (ActivityBookingMenuOfferDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_booking_menu_offer_detail, null, false, obj);
    }

    /**
     * Wraps an existing view instead of inflating a new one; bindWithComponent passes this
     * layout's id so the created binding matches the layout.
     */
    public static ActivityBookingMenuOfferDetailBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookingMenuOfferDetailBinding bindWithComponent(View view, Object obj) {
        return (ActivityBookingMenuOfferDetailBinding) bind(obj, view, com.norvitix.android.R.layout.activity_booking_menu_offer_detail);
    }
}
