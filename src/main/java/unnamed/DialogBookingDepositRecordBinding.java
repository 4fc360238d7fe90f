/*
 * Base binding for the fragment_booking_deposit_record_bottom_sheet layout: five final view
 * references, four bindable properties, and static helpers that inflate that layout or attach to a
 * tree inflated from it. Each getter returns its stored field directly. Each setter is abstract,
 * so storing a value and scheduling a rebind are left to the concrete subclass. Helpers without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBookingDepositRecordBinding extends ViewDataBinding {
    @Bindable
    protected Float downloadPercent;
    @Bindable
    protected String downloadStatus;
    public final LinearLayoutCompat statusLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final View divider;
    public final TextView titleText;

    /**
     * Typed as Object, so the setter accepts any value; how it turns into a height is up to the
     * concrete binding.
     */
    @Bindable
    protected Object mSheetHeight;

    @Bindable
    protected Object mTitle;

    /**
     * o is the binding component, view the inflated root and n the number of observed local
     * fields; all three go straight to ViewDataBinding, and the five views are set once here.
     */
    protected DialogBookingDepositRecordBinding(final Object o, final View view, final int n, final LinearLayoutCompat statusLayout, final ConstraintLayout contentLayout, final RecyclerView recyclerView, final View divider, final TextView titleText) {
        super(o, view, n);
        this.statusLayout = statusLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
    }

    public String getDownloadStatus() {
        return this.downloadStatus;
    }

    /**
     * Abstract: the subclass must both store the value and schedule the rebind that shows it.
     */
    public abstract void setDownloadStatus(final String downloadStatus);

    public Float getDownloadPercent() {
        return this.downloadPercent;
    }

    public abstract void setDownloadPercent(final Float downloadPercent);

    public abstract void setSheetHeight(@Nullable Object sheetHeight);

    @Nullable
    public Object getSheetHeight() {
      return mSheetHeight;
    }

    public abstract void setTitle(@Nullable Object title);

    @Nullable
    public Object getTitle() {
      return mTitle;
    }

    /**
     * When b is true the inflated tree is added to viewGroup; with false viewGroup only supplies
     * layout params.
     */
    public static DialogBookingDepositRecordBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBookingDepositRecordBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // inflateInternal returns the layout's binding, cast here to this base type.
        return (DialogBookingDepositRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_booking_deposit_record_bottom_sheet, viewGroup, b, o);
    }

    public static DialogBookingDepositRecordBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBookingDepositRecordBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflated with no parent and not attached, so the root has no container layout params.
        return (DialogBookingDepositRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_booking_deposit_record_bottom_sheet, null, false, o);
    }

    public static DialogBookingDepositRecordBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBookingDepositRecordBinding bind(final View view, final Object o) {
        // The view must be the root of a tree inflated from the bottom sheet layout; the result is
        // cast to this type.
        return (DialogBookingDepositRecordBinding) ViewDataBinding.bind(o, view, com.norvitix.android.R.layout.fragment_booking_deposit_record_bottom_sheet);
    }
}
