/*
 * Declares the typed handle for the bookmarked-booking list layout: a custom tab layout, a linear
 * layout, a view pager and a bindable view model field. The inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * resolve the layout by its id through ViewDataBinding. The concrete subclass implements
 * setViewModel, writes the protected field and drives the pager from it; getViewModel only returns
 * that field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.offers.BookmarkedBookingListFragmentViewModel;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;

public abstract class FragmentBookmarkedBookingListBinding extends ViewDataBinding {
    /**
     * Null until the subclass setter stores a view model.
     */
    @Bindable
    protected BookmarkedBookingListFragmentViewModel viewModel;
    public final CustomTabLayout tabLayout;
    public final LinearLayout linearLayout;
    public final ViewPager viewPager;

    public abstract void setViewModel(BookmarkedBookingListFragmentViewModel aViewModel);

    /**
     * Argument order is tab layout, linear layout, view pager; the subclass supplies each from its
     * own bindings slot.
     */
    protected FragmentBookmarkedBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTabLayout tabLayout, LinearLayout linearLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
    }

    public BookmarkedBookingListFragmentViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentBookmarkedBookingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookmarkedBookingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated root is added to root; the cast assumes the
        // layout id maps to this binding class.
        return (FragmentBookmarkedBookingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmarked_booking_list, root, attachToRoot, component);
    }

    public static FragmentBookmarkedBookingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookmarkedBookingListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the result is detached and its layout attributes are not
        // resolved against a container.
        return (FragmentBookmarkedBookingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmarked_booking_list, null, false, component);
    }

    public static FragmentBookmarkedBookingListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookmarkedBookingListBinding bind(View view, Object component) {
        return (FragmentBookmarkedBookingListBinding) bind(component, view, R.layout.fragment_bookmarked_booking_list);
    }
}
