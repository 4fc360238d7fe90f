/*
 * Holds the observable state of one booking-detail header as separate LiveData fields, which a
 * layout binding and a view holder read through the getters. The booking holder is the same
 * instance passed to the constructor, so its creator and this model see the same updates. Every
 * other holder is created here with no value, so an observer receives nothing until some caller
 * sets a value. The getters return the mutable holders themselves, and that is how callers both
 * observe and set values.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.BookingModel;

import java.util.List;

import unnamed.SpannableHelper;

/**
 * The booking-detail header's view model (booking_detail_double_booking_layout's viewModel; built per bind by
 * unnamed.BookingDetailPoiAdapter with the booking and the header's listeners). Written from its callers: the
 * values the binding observes (texts, flags, paddings, the clickable span lists) and the alert message the holder
 * observes. The booking is what the callers hand in; the other values start empty.
 */
public class BookingDetailHeadViewModel extends AndroidViewModel {
    /**
     * This holder is not created here. It belongs to the caller, so setting it anywhere updates
     * this header and every other observer of the same instance.
     */
    private final MutableLiveData<BookingModel> booking;
    /**
     * Visibility flags. getValue() returns null, not false, until a caller sets one.
     */
    private final MutableLiveData<Boolean> badgeVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dividerVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionVisible = new MutableLiveData<>();
    /**
     * Integer holders for paddings and a minimum height; each stays null until set.
     */
    private final MutableLiveData<Integer> headerPaddingTop = new MutableLiveData<>();
    private final MutableLiveData<Integer> containerPaddingTop = new MutableLiveData<>();
    private final MutableLiveData<Integer> footerPaddingTop = new MutableLiveData<>();
    private final MutableLiveData<Integer> noteMinHeight = new MutableLiveData<>();
    private final MutableLiveData<String> actionText = new MutableLiveData<>();
    private final MutableLiveData<String> labelText = new MutableLiveData<>();
    private final MutableLiveData<String> noteText = new MutableLiveData<>();
    private final MutableLiveData<String> valueText = new MutableLiveData<>();
    /**
     * As a plain MutableLiveData, it replays its last message to any observer that attaches or
     * re-attaches after the value was set.
     */
    private final MutableLiveData<String> bookingAlertMessage = new MutableLiveData<>();
    /**
     * LiveData only notifies on setValue or postValue, so editing a builder after setting it
     * changes nothing on screen; setting a value again triggers the update.
     */
    private final MutableLiveData<SpannableStringBuilder> sectionText = new MutableLiveData<>();
    private final MutableLiveData<SpannableStringBuilder> infoText = new MutableLiveData<>();
    private final MutableLiveData<SpannableStringBuilder> footerText = new MutableLiveData<>();
    /**
     * The span lists and the click listener below are plain fields, not LiveData, so a binding
     * that reads them through the getters gets no change notification.
     */
    private List<SpannableHelper.SpanItem> sectionContents;
    private List<SpannableHelper.SpanItem> infoContents;
    private List<SpannableHelper.SpanItem> footerContents;
    private View.OnClickListener actionClickListener;

    /**
     * The default AndroidViewModel factory only calls a constructor that takes just an
     * Application. This model therefore has to be constructed directly or through a custom
     * factory.
     */
    public BookingDetailHeadViewModel(Application application, MutableLiveData<BookingModel> booking) {
        super(application);
        this.booking = booking;
    }

    public MutableLiveData<BookingModel> getBooking() { return booking; }
    public MutableLiveData<Boolean> getBadgeVisible() { return badgeVisible; }
    public MutableLiveData<Boolean> getDividerVisible() { return dividerVisible; }
    public MutableLiveData<Boolean> getActionVisible() { return actionVisible; }
    public MutableLiveData<Integer> getHeaderPaddingTop() { return headerPaddingTop; }
    public MutableLiveData<Integer> getContainerPaddingTop() { return containerPaddingTop; }
    public MutableLiveData<Integer> getFooterPaddingTop() { return footerPaddingTop; }
    public MutableLiveData<Integer> getNoteMinHeight() { return noteMinHeight; }
    public MutableLiveData<String> getActionText() { return actionText; }
    public MutableLiveData<String> getLabelText() { return labelText; }
    public MutableLiveData<String> getNoteText() { return noteText; }
    public MutableLiveData<String> getValueText() { return valueText; }
    public MutableLiveData<String> getBookingAlertMessage() { return bookingAlertMessage; }
    public MutableLiveData<SpannableStringBuilder> getSectionText() { return sectionText; }
    public MutableLiveData<SpannableStringBuilder> getInfoText() { return infoText; }
    public MutableLiveData<SpannableStringBuilder> getFooterText() { return footerText; }
    public List<SpannableHelper.SpanItem> getSectionContents() { return sectionContents; }
    public List<SpannableHelper.SpanItem> getInfoContents() { return infoContents; }
    public List<SpannableHelper.SpanItem> getFooterContents() { return footerContents; }
    public View.OnClickListener getActionClickListener() { return actionClickListener; }
}
