/*
 * Declares the typed binding for layout_booking_offer. It exposes the container, the offer list
 * and the title view as final fields that the constructor fills. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of layout_booking_offer. Instances come from the static inflate and bind
 * methods.
 */
public abstract class LayoutBookingOfferBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat offerContainer;
    @NonNull
    public final RecyclerView offerList;
    @NonNull
    public final TextView offerTitle;

    /**
     * n is the local field count, which the subclass passes as 0. The three views arrive already
     * cast from the subclass's mapped slots.
     */
    protected LayoutBookingOfferBinding(@NonNull final Object o, @NonNull final View view, final int n, @NonNull final LinearLayoutCompat offerContainer, @NonNull final RecyclerView offerList, @NonNull final TextView offerTitle) {
        super(o, view, n);
        this.offerContainer = offerContainer;
        this.offerList = offerList;
        this.offerTitle = offerTitle;
    }

    @NonNull
    public static LayoutBookingOfferBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBookingOfferBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // With b true the inflated root is added to viewGroup. With false, viewGroup only supplies
        // layout params. The result type is inferred from this method's declared return type.
        return ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_booking_offer, viewGroup, b, o);
    }

    @NonNull
    public static LayoutBookingOfferBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBookingOfferBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // With no parent, the root's layout_* attributes produce no layout params until the view
        // is added to a container.
        return ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_booking_offer, null, false, o);
    }

    /**
     * Binds a view already inflated from layout_booking_offer, using the default component.
     */
    public static LayoutBookingOfferBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookingOfferBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast requires view to be the root of a layout_booking_offer inflation.
        return (LayoutBookingOfferBinding) bind(o, view, com.norvitix.android.R.layout.layout_booking_offer);
    }
}
