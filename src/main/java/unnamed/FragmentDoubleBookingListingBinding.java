/*
 * Gives typed access to the views of the fragment_double_booking_listing layout, plus a bindable
 * slot for a DoubleBookingListingViewModel. Callers get an instance from one of the static inflate
 * or bind factories, then attach a model through setViewModel. The shorter factory overloads look
 * up DataBindingUtil's default component and pass it to the overloads that take a component. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * build the view tree and the binding. Each view reference is final and set once in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingViewModel;

/**
 * Abstract because setViewModel has no body here, so a subclass must supply it.
 */
public abstract class FragmentDoubleBookingListingBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView bookingRecyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout progressView;

    @NonNull
    public final View contentView;

    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final RecyclerView bookingList;

    /**
     * Holds the model last stored by setViewModel; it stays null until a model is set.
     */
    @Bindable
    protected DoubleBookingListingViewModel viewModel;

    /**
     * Each view argument is stored into the final field of the same name, in the order given.
     * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
     */
    protected FragmentDoubleBookingListingBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, View dividerView, TextView titleText,
                                                  ConstraintLayout contentLayout, RecyclerView bookingRecyclerView,
                                                  TextView emptyText, TextView footerView,
                                                  NestedScrollView scrollView,
                                                  RelativeLayout progressView, View contentView, FrameLayout rootContainer, RecyclerView bookingList) {
        // Java requires the super call first, so the ViewDataBinding base is set up before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.bookingRecyclerView = bookingRecyclerView;
        this.emptyText = emptyText;
        this.footerView = footerView;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.contentView = contentView;
        this.rootContainer = rootContainer;
        this.bookingList = bookingList;
    }

    public abstract void setViewModel(@Nullable DoubleBookingListingViewModel viewModel);

    @Nullable
    public DoubleBookingListingViewModel getViewModel() {
        // Returns the field directly, so the result is null if no model has been set.
        return viewModel;
    }


    @NonNull
    public static FragmentDoubleBookingListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDoubleBookingListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides
        // whether the new tree is added under root.
        return ViewDataBinding.<FragmentDoubleBookingListingBinding>inflateInternal(inflater, R.layout.fragment_double_booking_listing, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentDoubleBookingListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDoubleBookingListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the new tree detached, with no layout
        // parameters taken from a parent.
        return ViewDataBinding.<FragmentDoubleBookingListingBinding>inflateInternal(inflater, R.layout.fragment_double_booking_listing, null, false, component);
    }


    public static FragmentDoubleBookingListingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentDoubleBookingListingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding for this layout id.
        return (FragmentDoubleBookingListingBinding) bind(component, view, R.layout.fragment_double_booking_listing);
    }
}
