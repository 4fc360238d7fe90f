/*
 * Binds the booking_detail_double_booking_layout view tree to a BookingDetailHeadViewModel through
 * the data binding library. The static inflate and bindView entry points create an instance. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated sibling. The resulting object exposes the layout's views as final fields and holds
 * the view model, which is read back through getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailHeadViewModel;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

public abstract class BookingDetailDoubleBookingLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView descriptionText;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView hintText;
    public final FlowLayout flowLayout;
    public final AppCompatImageView iconImage;
    public final RelativeLayout detailLayout;
    public final View divider;
    public final AppCompatTextView submitText;
    /**
     * Marked Bindable so that changes to this property can be reported to the binding's observers;
     * getViewModel returns null until a view model has been assigned.
     */
    @Bindable
    protected BookingDetailHeadViewModel mViewModel;

    /**
     * Receives view references already located inside _root and keeps them as final fields;
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected BookingDetailDoubleBookingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView descriptionText
        , Button actionButton
        , LinearLayout contentLayout
        , AppCompatTextView titleText
        , AppCompatTextView hintText
        , FlowLayout flowLayout
        , AppCompatImageView iconImage
        , RelativeLayout detailLayout
        , View divider
        , AppCompatTextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.flowLayout = flowLayout;
        this.iconImage = iconImage;
        this.detailLayout = detailLayout;
        this.divider = divider;
        this.submitText = submitText;
    }

    /**
     * Abstract, so the concrete binding class decides how the view model is stored and how the
     * bound views refresh.
     */
    public abstract void setViewModel(BookingDetailHeadViewModel ViewModel);

    public BookingDetailHeadViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    public static BookingDetailDoubleBookingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailDoubleBookingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (BookingDetailDoubleBookingLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.booking_detail_double_booking_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent: the deprecated overload passes null and false, so the caller must
     * add getRoot() to a view hierarchy itself.
     */
    public static BookingDetailDoubleBookingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailDoubleBookingLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (BookingDetailDoubleBookingLayoutBinding)ViewDataBinding.<BookingDetailDoubleBookingLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_detail_double_booking_layout, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default binding component.
     */
    public static BookingDetailDoubleBookingLayoutBinding bindView(View view) {
        return bindView(view,  DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailDoubleBookingLayoutBinding bindView(View view, Object bindingComponent) {
        return (BookingDetailDoubleBookingLayoutBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.booking_detail_double_booking_layout);
    }
}
