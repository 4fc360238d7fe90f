/*
 * Holds typed references to the views of the booking_standing_overview layout, plus a bindable
 * view model, on top of the data binding library's ViewDataBinding. Callers get an instance from
 * one of the static factories. The inflate variants build the view tree from the layout resource,
 * and bindView attaches to a view that already exists. Each public factory without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil's default component. After
 * that, setViewModel supplies the model, and the view fields can be read directly because they are
 * final and set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.norvitix.android.ui.activity.profile.myBooking.BookingStandingViewModel;

public abstract class BookingStandingOverviewBinding extends ViewDataBinding {

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView durationText;

    public final FrameLayout viewAllButton;

    public final AppCompatTextView tvStatus;

    public final AppCompatTextView titleText;

    public final CardView cardView;

    public final Barrier barrierTop;

    public final Barrier barrierBottom;

    public final ChipGroup chipGroup;

    public final AppCompatTextView tvPrice;

    public final AppCompatTextView valueText;

    public final Guideline guideline;

    public final AppCompatTextView tvAddress;

    public final RecyclerView recyclerView;

    public final FrameLayout upgradeButton;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvNote;

    public final RatingBar ratingBar;

    public final View divider;

    public final TextView descriptionText;

    @Bindable
    protected BookingStandingViewModel mViewModel;

    /**
     * Receives every view reference already resolved by the caller and stores each one unchanged,
     * while _localFieldCount goes to ViewDataBinding as given.
     */
    protected BookingStandingOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTitle, AppCompatTextView durationText, FrameLayout viewAllButton, AppCompatTextView tvStatus, AppCompatTextView titleText, CardView cardView, Barrier barrierTop, Barrier barrierBottom, ChipGroup chipGroup, AppCompatTextView tvPrice, AppCompatTextView valueText, Guideline guideline, AppCompatTextView tvAddress, RecyclerView recyclerView, FrameLayout upgradeButton, AppCompatTextView tvTime, AppCompatTextView tvNote, RatingBar ratingBar, View divider, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.durationText = durationText;
        this.viewAllButton = viewAllButton;
        this.tvStatus = tvStatus;
        this.titleText = titleText;
        this.cardView = cardView;
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.chipGroup = chipGroup;
        this.tvPrice = tvPrice;
        this.valueText = valueText;
        this.guideline = guideline;
        this.tvAddress = tvAddress;
        this.recyclerView = recyclerView;
        this.upgradeButton = upgradeButton;
        this.tvTime = tvTime;
        this.tvNote = tvNote;
        this.ratingBar = ratingBar;
        this.divider = divider;
        this.descriptionText = descriptionText;
    }

    /**
     * Left to subclasses, which decide how a new model is stored and shown.
     */
    public abstract void setViewModel(BookingStandingViewModel viewModel);

    public BookingStandingViewModel getViewModel() {
        return mViewModel;
    }

    public static BookingStandingOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a non-null root with attachToRoot false lets root supply layout parameters
        // without adding the view to it, as LayoutInflater does.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingStandingOverviewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BookingStandingOverviewBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_standing_overview, root, attachToRoot, component);
    }

    public static BookingStandingOverviewBinding inflateUnattached(LayoutInflater inflater) {
        return inflateUnattachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingStandingOverviewBinding inflateUnattachedWithComponent(LayoutInflater inflater, Object component) {
        // Same as inflateWithComponent but with no parent and no attaching, so the root view is
        // created without parent layout parameters.
        return ViewDataBinding.<BookingStandingOverviewBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_standing_overview, null, false, component);
    }

    public static BookingStandingOverviewBinding bindView(View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingStandingOverviewBinding bindViewWithComponent(View view, Object component) {
        // bind looks up the binding for this layout id and returns it as a ViewDataBinding, which
        // is why the cast to this type is needed.
        return (BookingStandingOverviewBinding)bind(component, view, com.norvitix.android.R.layout.booking_standing_overview);
    }
}
