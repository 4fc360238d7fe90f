/*
 * Abstract data-binding class for the fragment_booking_offer_menu layout: it holds non-null
 * references to the layout's views, a nullable bindable view model, and static factories that
 * either inflate the layout or bind an already inflated view. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with that same layout id, and the non-deprecated
 * overloads fill in DataBindingUtil's default component. A subclass must implement setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferAndMenuViewModel;

public abstract class FragmentBookingOfferMenuBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuRecyclerView;
    @NonNull
    public final View footerView;
    /**
     * Null until a view model is supplied; getViewModel returns it without any check.
     */
    @Nullable
    @Bindable
    protected BookingOfferAndMenuViewModel mViewModel;

    /**
     * Passes the binding component, root view and local field count up to ViewDataBinding, then
     * keeps each view reference the caller supplies.
     */
    protected FragmentBookingOfferMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, TextView titleText, androidx.core.widget.NestedScrollView scrollView, TextView emptyText, LinearLayout headerLayout, LinearLayout footerLayout, androidx.recyclerview.widget.RecyclerView menuRecyclerView, android.view.View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.menuRecyclerView = menuRecyclerView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable BookingOfferAndMenuViewModel viewModel);

    @Nullable
    public BookingOfferAndMenuViewModel getViewModel() {
        return mViewModel;
    }

    
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static FragmentBookingOfferMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     *
     * @deprecated
     * Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static FragmentBookingOfferMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached.
        return ViewDataBinding.<FragmentBookingOfferMenuBinding>inflateInternal(inflater, R.layout.fragment_booking_offer_menu, null, false, _bindingComponent);
    }

    
    /**
     * With attachToRoot true and a non-null root, the inflated layout is added to that parent.
     */
    public static FragmentBookingOfferMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the given binding component.
     *
     * @deprecated
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentBookingOfferMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentBookingOfferMenuBinding>inflateInternal(inflater, R.layout.fragment_booking_offer_menu, root, attachToRoot, _bindingComponent);
    }

    
    /**
     * The view must come from fragment_booking_offer_menu, since the result is cast to this
     * binding type.
     */
    public static FragmentBookingOfferMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view with the given binding component.
     *
     * @deprecated
     * Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static FragmentBookingOfferMenuBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentBookingOfferMenuBinding)bind(_bindingComponent, view, R.layout.fragment_booking_offer_menu);
    }
}
