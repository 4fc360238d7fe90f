/*
 * Gives typed access to the views of the booking record layer layout and to its bindable view
 * model. Instances come from the inflate overloads, which build the layout through
 * ViewDataBinding.inflateInternal, or from bind on a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component on to their deprecated
 * counterparts. A concrete subclass supplies setViewModel, and getViewModel returns mViewModel,
 * which stays null until something sets it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel;

public abstract class FragmentBookingRecordLayerBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor from its arguments.
     */
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final Button button1;
    public final Button button2;
    public final ImageView imageView1;
    public final ImageView imageView2;
    @Bindable
    protected com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel mViewModel;
    protected FragmentBookingRecordLayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView textView, Button button1
        , Button button2, ImageView imageView1, ImageView imageView2) {
        // The superclass must be set up before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.button1 = button1;
        this.button2 = button2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }
    public abstract void setViewModel(@Nullable BookingRecordLayerViewModel viewModel);

    @Nullable
    public BookingRecordLayerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBookingRecordLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookingRecordLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<FragmentBookingRecordLayerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_booking_record_layer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookingRecordLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookingRecordLayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attach false inflates the layout on its own, so the caller must add the
        // root view to a parent.
        return ViewDataBinding.<FragmentBookingRecordLayerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_booking_record_layer, null, false, component);
    }
    public static FragmentBookingRecordLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBookingRecordLayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource id tells the library which layout to bind, and the cast relies on
        // the view having come from that layout.
        return (FragmentBookingRecordLayerBinding)bind(component, view, com.norvitix.android.R.layout.fragment_booking_record_layer);
    }
}
