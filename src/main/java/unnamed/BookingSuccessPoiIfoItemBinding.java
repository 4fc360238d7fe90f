/*
 * Data-binding base for the booking_success_poi_ifo_item layout: its public final view fields are
 * set once, in the protected constructor, by the generated subclass, which casts each view out of
 * its mapped bindings array by slot. The static inflate and bind overloads hand the layout
 * resource id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The only layout variable is the CheckInViewModel, stored
 * by the abstract setViewModel and read back by getViewModel. Field names often differ from the
 * view ids they hold, so the subclass's slot table is the reliable guide to what each field points
 * at.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.CheckInViewModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

/**
 * Generated data-binding class for the booking_success_poi_ifo_item layout. It exposes each view
 * with an id as a public final field, plus a bindable CheckInViewModel variable.
 */
public abstract class BookingSuccessPoiIfoItemBinding extends ViewDataBinding {
    /**
     * Holds the Button in slot 30, whose view id is re_booking.
     */
    public final Button actionButton;
    public final LinearLayout bottomContainer;
    public final LinearLayout containerLayout;
    public final LinearLayoutCompat dateContainer;
    /**
     * Holds the add_calendar_text view from slot 38, while bottomContainer holds its add_calendar
     * container from slot 37.
     */
    public final AppCompatTextView descriptionText;
    public final View dividerView;
    public final AppCompatTextView captionText;
    public final FrameLayout frameContainer;
    public final LinearLayout infoContainer;
    public final AppCompatTextView hintText;
    /**
     * Holds the booking_result_title view from slot 5.
     */
    public final AppCompatTextView areaName;
    public final AppCompatTextView cuisineAndCategoryText;
    public final NetworkImageView iconImage;
    public final LinearLayout poiRow;
    public final LinearLayout poiRowLabel;
    public final ShadowLayout shadowLayout;
    public final View spacerView;
    public final AppCompatTextView tvDistance;


    /**
     * poiNameText holds the view with id date (slot 26), poiImage holds map_image (slot 22), and
     * poiAddressText holds deposit_record_button (slot 18).
     */
    public final AppCompatTextView poiNameText;
    public final AppCompatImageView poiImage;
    public final AppCompatTextView poiAddressText;

    
    /**
     * ratingBar holds user_booking_star (slot 9), restaurantAverageText holds poi_address (slot
     * 24), ratingContainer holds time_slot_info_layout (slot 25), and restaurantLabelText holds
     * poi_name (slot 23).
     */
    public final RatingBar ratingBar;
    public final AppCompatTextView restaurantAverageText;
    public final LinearLayout ratingContainer;
    public final AppCompatTextView restaurantLabelText;
    public final RelativeLayout headerLayout;
    public final AppCompatTextView labelText;
    /**
     * Backing field for the layout variable. It stays null until setViewModel is called, so layout
     * expressions must tolerate a null viewModel.
     */
    @Bindable
    protected CheckInViewModel viewModel;
    /**
     * restaurantDetailText holds seat_count (slot 28), and recyclerView holds
     * booking_level_reward_list (slot 12).
     */
    public final AppCompatTextView restaurantDetailText;
    public final RecyclerView recyclerView;

    public final AppCompatTextView footerText;
    public final LinearLayoutCompat statusContainer;
    public final AppCompatTextView restaurantStarText;
    public final LinearLayoutCompat restaurantBottomRow;
    public final AppCompatTextView reservationDateText;
    public final RelativeLayout contentLayout;
    /**
     * rootConstraint and frameContainer are the include hosts in slots 1 and 2, with no id
     * entries. The subclass clears their tags, and the status and QR code layouts are bound inside
     * them.
     */
    public final ConstraintLayout rootConstraint;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView subtitleText;
    /**
     * noPOIDataTextView holds view_JP_details_to_staff (slot 31), and titleText holds
     * view_tabelog_policy (slot 42).
     */
    public final AppCompatTextView noPOIDataTextView;
    public final AppCompatTextView titleText;

    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind of the
     * layout expressions.
     */
    public abstract void setViewModel(@Nullable CheckInViewModel viewModel);

    /**
     * Parameter order differs from field order. The generated subclass passes views by position,
     * so any reordering here must be matched in that caller or views land in the wrong fields.
     * localFieldCount is the number of observable fields the binding tracks.
     */
    protected BookingSuccessPoiIfoItemBinding(Object bindingComponent, View root, int localFieldCount,
                                               LinearLayout bottomContainer, AppCompatTextView descriptionText,
                                               LinearLayout containerLayout, RecyclerView recyclerView,
                                               LinearLayoutCompat dateContainer, RelativeLayout headerLayout,
                                               AppCompatTextView areaName, AppCompatTextView captionText,
                                               LinearLayout infoContainer, AppCompatTextView cuisineAndCategoryText,
                                               AppCompatTextView tvDistance, ConstraintLayout rootConstraint,
                                               FrameLayout frameContainer, AppCompatTextView poiNameText,
                                               AppCompatTextView poiAddressText, AppCompatTextView hintText,
                                               View dividerView, LinearLayout poiRow, AppCompatTextView labelText,
                                               AppCompatImageView poiImage, AppCompatTextView restaurantAverageText,
                                               RelativeLayout contentLayout, AppCompatTextView restaurantLabelText,
                                               NetworkImageView iconImage, Button actionButton,
                                               AppCompatTextView restaurantDetailText, AppCompatTextView footerText,
                                               LinearLayout poiRowLabel, AppCompatTextView restaurantStarText,
                                               ShadowLayout shadowLayout, View spacerView,
                                               AppCompatTextView reservationDateText, AppCompatTextView badgeText,
                                               LinearLayout ratingContainer, AppCompatTextView subtitleText,
                                               LinearLayoutCompat statusContainer, RatingBar ratingBar,
                                               LinearLayoutCompat restaurantBottomRow,
                                               AppCompatTextView noPOIDataTextView, AppCompatTextView titleText) {
        // Java requires this call to come first. The subclass shown passes 0 as the local field
        // count, which matches its onFieldChange always returning false.
        super(bindingComponent, root, localFieldCount);
        // Each final field must be assigned exactly once here, or compilation fails. The
        // assignments follow field order, not parameter order, so a swapped pair of same-typed
        // parameters would still compile while pointing fields at the wrong views.
        this.actionButton = actionButton;
        this.bottomContainer = bottomContainer;
        this.containerLayout = containerLayout;
        this.dateContainer = dateContainer;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.frameContainer = frameContainer;
        this.infoContainer = infoContainer;
        this.hintText = hintText;
        this.areaName = areaName;
        this.cuisineAndCategoryText = cuisineAndCategoryText;
        this.iconImage = iconImage;

        this.poiRow = poiRow;
        this.poiRowLabel = poiRowLabel;
        this.shadowLayout = shadowLayout;
        this.spacerView = spacerView;

        this.tvDistance = tvDistance;

        this.poiNameText = poiNameText;
        this.poiImage = poiImage;
        this.poiAddressText = poiAddressText;

        this.ratingBar = ratingBar;
        this.restaurantAverageText = restaurantAverageText;
        this.ratingContainer = ratingContainer;
        this.restaurantLabelText = restaurantLabelText;
        this.labelText = labelText;
        this.restaurantDetailText = restaurantDetailText;
        this.recyclerView = recyclerView;

        this.footerText = footerText;
        this.statusContainer = statusContainer;
        this.headerLayout = headerLayout;
        this.restaurantStarText = restaurantStarText;
        this.restaurantBottomRow = restaurantBottomRow;
        this.reservationDateText = reservationDateText;
        this.contentLayout = contentLayout;
        this.rootConstraint = rootConstraint;
        this.badgeText = badgeText;
        this.subtitleText = subtitleText;
        this.noPOIDataTextView = noPOIDataTextView;
        this.titleText = titleText;
    }

    /**
     * Returns null before setViewModel has been called.
     */
    @Nullable
    public CheckInViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot true, the inflated view is
     * added to root; a non-null root also supplies layout params.
     */
    @NonNull
    public static BookingSuccessPoiIfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit component; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent() here.
     */
    @Deprecated
    @NonNull
    public static BookingSuccessPoiIfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this type, so the layout id must produce a
        // binding of this class, or the cast throws ClassCastException.
        return (BookingSuccessPoiIfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.booking_success_poi_ifo_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static BookingSuccessPoiIfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component counterpart of the parentless inflate. The other parentless overload
     * forwards to this one.
     */
    @Deprecated
    @NonNull
    public static BookingSuccessPoiIfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attachToRoot are fixed here, so the inflated view has no parent and
        // no layout params from one.
        return (BookingSuccessPoiIfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.booking_success_poi_ifo_item, null, false, component);
    }

    /**
     * The view must be the root of an inflated booking_success_poi_ifo_item layout; otherwise
     * binding fails.
     */
    public static BookingSuccessPoiIfoItemBinding bind(@NonNull View view) {
        // Checks nothing itself and delegates to the deprecated overload with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingSuccessPoiIfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first in this call, unlike inflateInternal where it comes last. The
        // cast fails in the same way if the view was inflated from a different layout.
        return (BookingSuccessPoiIfoItemBinding) ViewDataBinding.bind(component, view, R.layout.booking_success_poi_ifo_item);
    }


}
