/*
 * Exposes typed references to the views of the booking_viewpager_activity layout, along with a
 * bindable BookingStandingViewModel. Callers get an instance through inflate or bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, which hand the layout id to ViewDataBinding. A concrete subclass supplies
 * setViewModel, while getViewModel only returns the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.ui.activity.profile.myBooking.BookingStandingViewModel;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class BookingViewpagerActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ViewPager viewPager;
    public final CustomTabLayout tabLayout;
    public final RelativeLayout relativeLayout;
    public final FrameLayout frameLayout;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout linearLayout;
    public final LinearLayoutCompat linearLayoutCompat;
    public final NorviTixToolBar toolBar;
    public final Button button;

    /**
     * Typed as a plain View rather than a specific widget, so callers must cast it before using
     * any widget-specific API.
     */
    public final View collapsedHeader;
    @Bindable
    protected BookingStandingViewModel viewModel;

    /**
     * Returns null until something assigns viewModel, since the field has no initial value.
     */
    public BookingStandingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(BookingStandingViewModel viewModel);

    protected BookingViewpagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ViewPager viewPager, CustomTabLayout tabLayout, RelativeLayout relativeLayout, FrameLayout frameLayout, NestedScrollView nestedScrollView, LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, NorviTixToolBar toolBar, Button button, View collapsedHeader) {
        // The super constructor receives the binding component, root view and local field count
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.relativeLayout = relativeLayout;
        this.frameLayout = frameLayout;
        this.nestedScrollView = nestedScrollView;
        this.linearLayout = linearLayout;
        this.linearLayoutCompat = linearLayoutCompat;
        this.toolBar = toolBar;
        this.button = button;
        this.collapsedHeader = collapsedHeader;
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true, with the default component
     * taken from DataBindingUtil.
     */
    public static BookingViewpagerActivityBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingViewpagerActivityBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BookingViewpagerActivityBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_viewpager_activity, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root view
     * to a container itself.
     */
    public static BookingViewpagerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingViewpagerActivityBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<BookingViewpagerActivityBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_viewpager_activity, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component; the component overload casts the
     * result of the layout-id lookup to this type.
     */
    public static BookingViewpagerActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingViewpagerActivityBinding bind(View view,
        Object component) {
        return (BookingViewpagerActivityBinding)bind(component, view, com.norvitix.android.R.layout.booking_viewpager_activity);
    }
}
