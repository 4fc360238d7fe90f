/*
 * Wraps a subclass's result list in a collapsible filter bar with a guided-search tag strip, a row
 * of filter chips, a picker row and a floating "index/total" count badge. onCreateView binds every
 * view, places the subclass's rootView inside the bar's container and leaves the bar collapsed.
 * The subclass then calls setData, which rebuilds the chips and picker, expands the bar, schedules
 * coach marks and attaches the result-list scroll listener a second later. Chip taps, time-picker
 * results and delivery-address lookups all report to FilterBarListener, sharing selectedData,
 * listener and tagTotal as state. setData must follow onCreateView, because each view field is
 * assigned there.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel.FilterBarModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum;
import com.norvitix.android.ui.activity.delivery.location.ChangeLocationActivity;
import com.norvitix.android.ui.activity.sr1.list.items.GuideSearchItem;
import com.norvitix.android.ui.activity.coachmark.CoachMarkScheduler;
import com.norvitix.android.ui.activity.widget.FilterBarBehavior;
import com.norvitix.android.ui.activity.widget.PartnerButton;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode;
import com.norvitix.android.ui.enums.FilterBarType;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.Calendar;
import java.util.List;
import java.util.SortedSet;

import unnamed.AnalyticsTracker;
import unnamed.DateTextFormatter;
import unnamed.DateTextUtils;
import unnamed.DateTimeUtils;
import unnamed.GoogleGpsManager;
import unnamed.GpsOpener;
import unnamed.OrderManager;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.location.NorviTixLocation;
import unnamed.LocationCallbackBase;
import com.norvitix.android.ui.activity.coachmark.CoachMarkTask;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.foodpanda.AddressesModel;

/**
 * Subclasses supply the content view through the superclass onCreateView and the scrolled list
 * through getTagRecyclerView; the two interfaces route chip taps and time-picker results back
 * here.
 */
public abstract class FilterBarFragment extends NorviTixSuperFragment implements View.OnClickListener, TimePicker.TimePickerCallback {

    /**
     * The inflated filter-bar layout that holds the app bar, the subclass content and the count
     * badge.
     */
    public View containerView;
    /**
     * Created in addCountBadge and added to the root view; it shows the focused position over
     * tagTotal while the list scrolls down.
     */
    public TextView countBadge;

    public AppBarLayout appBarLayout;
    protected View bannerDivider;
    TextView pickerLabel;
    View pickerView;
    protected View pickerRightButton;
    public FilterBarListener listener;
    private ViewGroup tagScroller;
    private TextView filterTagLabel;
    private TextView tagCountText;
    private View pickerTopLine;
    private RecyclerView tagList;
    private View divider;
    RelativeLayout filterTag;
    protected PartnerButton partnerButton;
    protected CoachMarkScheduler coachMarkHelper;
    /**
     * Last data given to setData or showTimePicker; timePickerOnCallback writes the chosen seat,
     * date, time and period into this same object.
     */
    private FilterBarData selectedData;
    /**
     * Denominator of the count badge, taken from mResultCount in setData or set by a subclass; at
     * zero or below, updateCountText keeps the badge hidden.
     */
    private int tagTotal;
    /**
     * Set when a picker result arrives and cleared when the picker is dismissed, so a dismissal
     * that followed a real pick skips the coach marks.
     */
    private boolean timePickerShowing;
    /**
     * Built once in onCreateView, attached by setData and detached by resetFilterBar; null when
     * the subclass list does not qualify.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Posted two seconds after the list goes idle; setCountVisible removes any pending copy before
     * it changes visibility.
     */
    final Runnable hideCountRunnable = () -> setCountVisible(false);

    /**
     * Static entry point that lets the nested response handler reach the private
     * updatePickerDrawables overload.
     */
    static void updatePickerDrawables(FilterBarFragment fragment, boolean fail) {
        fragment.updatePickerDrawables(fail);
    }

    /**
     * Receives the date, time, period and seat count chosen in the time picker.
     */
    @Override
    public void timePickerOnCallback(final Object object) {
        // The picker result arrives as an Intent of extras; any other object type fails this cast.
        Intent intent = (Intent) object;
        // Without a listener, or once the fragment is inactive, the result is dropped and
        // timePickerShowing stays false.
        if (listener != null && isActive()) {
            if (selectedData != null) {
                selectedData.mSeat = intent.getIntExtra("seat_num", 2);
                int year = intent.getIntExtra("year", 2016);
                int month = intent.getIntExtra("month", 8);
                int day = intent.getIntExtra("day", 1);
                // An hour of -1 marks "no exact time", in which case only the date and period
                // count.
                int hour = intent.getIntExtra("hour", -1);
                int minute = intent.getIntExtra("minute", 0);
                selectedData.mTmPeriod = intent.getIntExtra("period", 0);
                Calendar cal = Calendar.getInstance();
                // Hour 1 is only a placeholder so the Calendar holds a valid value when no time
                // was picked; the month extra goes straight to Calendar.set, which counts months
                // from zero.
                cal.set(year, month, day, hour == -1 ? 1 : hour, minute);
                selectedData.mDate = DateTextUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
                if (hour != -1) {
                    // For example hour 19 and minute 30 give "19:30"; with hour -1, mTime becomes
                    // null so the label falls back to the period or to the date alone.
                    selectedData.mTime = DateTextUtils.formatDate(cal.getTime(), "HH:mm");
                } else {
                    selectedData.mTime = null;
                }
                updatePickerLabel(selectedData);
            }
            // Tells onTimePickerDismissed that this dismissal came with a result, so the coach
            // marks must not run.
            timePickerShowing = true;
            listener.onPickerChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_bar, container, false);
        bannerDivider = view.findViewById(R.id.banner_divider);
        appBarLayout = view.findViewById(R.id.filter_bar);
        // The app bar's parent must be a CoordinatorLayout for this cast; FilterBarBehavior then
        // controls how the bar reacts to the content's scrolling.
        CoordinatorLayout.LayoutParams mlp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        mlp.setBehavior(new FilterBarBehavior());
        appBarLayout.requestLayout();
        containerView = view;
        ViewGroup childContainer = (ViewGroup) view.findViewById(R.id.container);
        // The superclass inflates the subclass content into rootView with childContainer as its
        // layout parent; only after that can rootView be added below the bar.
        super.onCreateView(inflater, childContainer, savedInstanceState);
        childContainer.addView(rootView);
        pickerLabel = (TextView) view.findViewById(R.id.picker_label);
        pickerView = view.findViewById(R.id.picker);
        pickerTopLine = view.findViewById(R.id.picker_top_line);
        pickerRightButton = view.findViewById(R.id.picker_right_button);
        tagScroller = (ViewGroup) view.findViewById(R.id.filter_tag_scroller);
        filterTag = (RelativeLayout) view.findViewById(R.id.filter_tag);
        filterTagLabel = (TextView) view.findViewById(R.id.filter_tag_label);
        tagCountText = (TextView) view.findViewById(R.id.filter_tag_count);
        partnerButton = (PartnerButton) view.findViewById(R.id.partner_btn);
        partnerButton.setType("type_booking");
        divider = view.findViewById(R.id.divider);
        // Init tag list
        appBarLayout = (AppBarLayout) view.findViewById(R.id.filter_bar);
        tagList = (RecyclerView) appBarLayout.findViewById(R.id.guided_search_list);
        // Guided-search tags scroll sideways in a single row.
        tagList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The scroll listener is built only when the subclass list uses a LinearLayoutManager and
        // a NorviTixRecyclerViewAdapter. Otherwise it stays null, and scrolling never shows the count badge.
        RecyclerView recyclerView = getTagRecyclerView();
        // The badge needs a LinearLayoutManager to find the first visible item and the project
        // adapter to read its display list, so both are checked before the listener is built.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager && recyclerView.getAdapter() instanceof NorviTixRecyclerViewAdapter) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            NorviTixRecyclerViewAdapter adapter = (NorviTixRecyclerViewAdapter) recyclerView.getAdapter();
            // 4 dp in pixels, used as the elevation that scrolling gives the bar.
            int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            scrollListener = new FilterBarFragment$4(this, linearLayoutManager, adapter, p);
        } else {
            scrollListener = null;
        }
        // The badge must exist before hideFilterBar, which changes its visibility.
        addCountBadge((ViewGroup) view);
        // The bar starts at height 0 and stays collapsed until setData expands it.
        hideFilterBar();
        // 1 dp in pixels for the offset listener below.
        final int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // While the bar is scrolled off its rest position its elevation is raised to p, never lowered
        // here; onTagListScrollStateChanged lowers it again at the top.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, verticalOffset) -> {
            if (verticalOffset != 0 && ViewCompat.getElevation(bar) < p) {
                ViewCompat.setElevation(bar, p);
            }
        });
        return view;
    }

    /**
     * Detaches the scroll listener and hides the badge; setData attaches the listener again after
     * its one-second delay.
     */
    protected final void resetFilterBar() {
        if (getTagRecyclerView() != null && scrollListener != null) {
            getTagRecyclerView().removeOnScrollListener(scrollListener);
        }

        updateCountText(-1);
        setCountVisible(false);
    }

    public final void setCountVisible(boolean show) {
        // Removing the pending hide first stops an earlier delayed hide from closing a badge that
        // was just shown.
        rootView.removeCallbacks(hideCountRunnable);
        countBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Focused index 3 with tagTotal 12 shows "3/12"; an index of -1 or a total of zero or less
     * hides the badge instead.
     */
    private void updateCountText(int focusedIndex) {
        if (focusedIndex != -1 && tagTotal > 0) {
            String text = focusedIndex + "/" + tagTotal;
            // The text is set only when it changes, since this runs on every downward scroll
            // callback.
            if (!countBadge.getText().toString().equals(text)) {
                countBadge.setText(text);
            }
            setCountVisible(true);
        } else {
            setCountVisible(false);
        }
    }

    protected void setTagTotal(final int total) {
        tagTotal = total;
    }

    /**
     * Returns the subclass list whose scrolling drives the badge and bar elevation; null disables
     * both.
     */
    abstract protected RecyclerView getTagRecyclerView();

    /**
     * The badge is centred at the top with a 10 dp top margin and 10 dp by 4 dp padding, and
     * starts hidden.
     */
    public void addCountBadge(ViewGroup rootView) {
        countBadge = new TextView(getContext());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        CoordinatorLayout.LayoutParams mlp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mlp.gravity = Gravity.CENTER | Gravity.TOP;
        mlp.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics), 0, 0);
        countBadge.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics));
        countBadge.setBackgroundResource(R.drawable.upload_photo_count_bg);
        TextViewCompat.setTextAppearance(countBadge, R.style.W14N);
        setCountVisible(false);
        rootView.addView(countBadge, mlp);
    }

    /**
     * Finds the focused index from the first visible item that is a Counter; a count of -2 means
     * unknown, so the search walks back to the nearest earlier Counter with a known count.
     */
    public void onTagListScrolled(final RecyclerView recyclerView, final LinearLayoutManager linearLayoutManager, final NorviTixRecyclerViewAdapter adapter, final int p, final int dx, final int dy) {
        int focusedTagIndex = -1;
        int index = linearLayoutManager.findFirstVisibleItemPosition();
        if (index != RecyclerView.NO_POSITION) {
            // A position past the end of the display list yields null, which is not a Counter, so
            // the index stays -1.
            NorviTixRecyclerViewItem listItem = index > adapter.getDisplayList().size() - 1 ? null : adapter.getDisplayList().get(index);
            if (listItem instanceof Counter) {
                focusedTagIndex = ((Counter) listItem).getCount();
                if (focusedTagIndex == -2) {
                    // In case the tag is off-screen and its position can't be retrieved
                    while (index >= 0) {
                        listItem = index > adapter.getDisplayList().size() - 1 ? null : adapter.getDisplayList().get(index);
                        if (listItem instanceof Counter) {
                            focusedTagIndex = ((Counter) listItem).getCount();
                            if (focusedTagIndex != -2) {
                                break;
                            }
                        }
                        --index;
                    }
                }
                // If no earlier Counter knows its count, -1 is used and the badge is hidden.
                if (focusedTagIndex == -2) {
                    focusedTagIndex = -1;
                }
            }
        }
        // Scrolling up hides the badge, scrolling down refreshes it, and a zero dy leaves it
        // unchanged.
        if (dy < 0) {
            setCountVisible(false);
        } else if (dy > 0) {
            updateCountText(focusedTagIndex);
        }
        // The bar is lifted only from exactly zero elevation; onTagListScrollStateChanged drops it
        // back to zero at the top.
        if (Float.compare(ViewCompat.getElevation(appBarLayout), 0f) == 0) {
            ViewCompat.setElevation(appBarLayout, p);
        }
    }


    public final void onPickerClicked(FilterBarData data) {
        // Only picker opens the user started are tracked; an automatic opening through
        // mIsShowTimePicker is not.
        if (!data.mIsShowTimePicker) {
            try {
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.TableMapRelated.getGaTagName(), GAActionNameEnum.DTSPICKER.getGaTagName(), "sr:sr1Picker");
            } catch (Exception e) {
            }
        }
        showTimePicker(data);
    }

    private void updatePickerLabel(FilterBarData data) {
        if (data == null) {
            return;
        }
        // The plural string is used for any count other than one. A count of 0 or less is displayed as 2 seats.
        String seatText = String.format(getString(data.mSeat != 1 ? R.string.tablemap_booking_seats_number : R.string.tablemap_booking_seat_number), data.mSeat > 0 ? data.mSeat : 2);
        String dateText = "";
        if (data.mDate != null) {
            // Only the "today" and "tomorrow" relative labels are kept; any other day is replaced
            // by a formatted date.
            dateText = DateTimeUtils.getRelativeDayLabel(getContext(), data.mDate, null);
            if (!(dateText.equals(getResources().getString(R.string.today)) || dateText.equals(getResources().getString(R.string.tomorrow))))
                dateText = DateTextFormatter.formatDateOrToday(getActivity(), data.mDate);
        }
        // With no exact time and period 0 the label reads "date / seats".
        if (data.mTime == null && data.mTmPeriod == 0) {
            pickerLabel.setText(dateText + " / " + seatText);
            return;
        }
        // An exact time takes precedence over the period.
        if (data.mTime != null) {
            pickerLabel.setText(dateText + " / " + data.mTime + " / " + seatText);
            return;
        }
        // Otherwise the period code is mapped to a string resource id for its name.
        int period = TMBookingPeriod.getName(data.mTmPeriod);
        pickerLabel.setText(dateText + " / " + getString(period) + " / " + seatText);
    }

    protected void showTimePicker(FilterBarData data) {
        // selectedData is replaced before the checks, so a later callback writes into this data
        // even if no picker opens now.
        selectedData = data;
        if (data == null || data.mDate == null || !isActive()) {
            return;
        }
        // Seat limits and the time interval come from the region's country config; without a tm
        // config no picker opens.
        CountryModel model = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryModel(mRegionID);
        if (model == null || model.tmConfig == null) {
            return;
        }
        LocalTimePickerStrategy strategy = new LocalTimePickerStrategy.Builder()
                .setCurrentDate(data.mDate)
                .setCount(data.mResultCount)
                .setMaxSeats(model.tmConfig.maxSeat)
                .setMinSeats(model.tmConfig.minSeat)
                .setSeats(data.mSeat)
                .setCurrentTime(data.mTime)
                .setPeriod(data.mTmPeriod)
                .setMinInterval(model.tmConfig.timePickerIntervalInMinute)
                .setCallback(this)
                .build();
        // The third argument asks the picker to open straight into its time selection when set.
        TimePicker picker = TimePicker.newInstance((NorviTixSuperActivity) getActivity(), strategy, data.mIsShowTimePicker);
        if (picker != null) {
            // Dismissal is routed back so the coach marks and timePickerShowing can be handled.
            picker.addOnDismissListener(this::onTimePickerDismissed);
        }
    }

    public final void onTimePickerDismissed() {
        // Coach marks run only after a dismissal without a result; the flag is reset either way
        // for the next opening.
        if (coachMarkHelper != null && isActive()) {
            if (!timePickerShowing) {
                coachMarkHelper.execute();
            }
        }
        if (timePickerShowing) {
            timePickerShowing = false;
        }
    }

    /**
     * Collapses the bar by setting its height to 0 and hides the badge.
     */
    protected final void hideFilterBar() {
        updateCountText(-1);
        countBadge.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        params.height = 0;
        appBarLayout.requestLayout();
    }

    public final void setBarExpanded(final boolean expand) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        // WRAP_CONTENT lets the bar take its natural height; 0 collapses it.
        params.height = expand ? ViewGroup.MarginLayoutParams.WRAP_CONTENT : 0;
        appBarLayout.requestLayout();
    }

    /**
     * Main entry for filling the bar: it stores the data and listener, builds the tag strip and
     * chips, sets up the picker, expands the bar, runs coach marks and attaches the scroll
     * listener. A null data leaves everything as it was.
     */
    public void setData(FilterBarData data, FilterBarListener filterListener) {
        if (data == null) {
            return;
        }
        selectedData = data;
        listener = filterListener;
        tagTotal = data.mResultCount;
        // Kept for the tag click handler, which builds its bundle from these service tags and the
        // tapped tag.
        List<SearchTag> poiServiceTypes = data.mSrcTag;
        List<Sr1ListPoiModel.TagModel> tagList = data.mGuidedSearchTags;
        if (tagList != null && !tagList.isEmpty()) {
            // A tag tap hands the guided-search bundle (as GuideSearchItem builds it) to the listener.
            this.tagList.setAdapter(new Sr1GuidedSearchAdapter(tagList, v -> {
                if (listener != null) {
                    listener.onRestore(GuideSearchItem.buildTagBundle(poiServiceTypes, (Sr1ListPoiModel.TagModel) v.getTag()));
                }
            }));
            // Scrolls the strip to the first selected tag, if there is one.
            for (int i = 0, size = tagList.size(); i < size; i++) {
                Sr1ListPoiModel.TagModel item = tagList.get(i);
                if (item != null && item.selected) {
                    this.tagList.scrollToPosition(i);
                    break;
                }
            }
            // The slide-in runs only when the strip was hidden, so refreshing data while it is
            // visible does not replay it.
            if (this.tagList.getVisibility() == View.GONE) {
                Animation aniSlide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in);
                aniSlide.setDuration(900);
                this.tagList.setAnimation(aniSlide);
            }
            this.tagList.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            this.tagList.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // Chips are rebuilt on each call; the picker stays hidden unless a selected Tm, Delivery,
        // TakeAway or DineIn chip below shows it through updatePickerDrawables.
        tagScroller.removeAllViews();
        pickerView.setVisibility(View.GONE);
        if (data != null) {
            // A positive tag count replaces the plain filter label with a number.
            int tagCount = SearchKeyUtil.getDisplayTagCount(data.mSrcTag);
            if (tagCount > 0) {
                filterTagLabel.setVisibility(View.GONE);
                tagCountText.setText(String.valueOf(tagCount));
                tagCountText.setVisibility(View.VISIBLE);
            } else {
                filterTagLabel.setVisibility(View.VISIBLE);
                tagCountText.setVisibility(View.GONE);
            }
            filterTag.setOnClickListener(this);
            filterTag.setEnabled(data.mIsFilterTagEnable);
            filterTag.setClickable(data.mIsFilterTagEnable);
            if (data.filterBarOptions != null && !data.filterBarOptions.isEmpty()) {
                for (FilterBarModel filter : data.filterBarOptions) {
                    if (filter == null) {
                        continue;
                    }
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_tag, tagScroller, false);
                    tagScroller.addView(view);
                    view.setOnClickListener(this);
                    ((TextView) view).setText(filter.name);
                    // Job chips never show a selected state; onClick hands them straight to the
                    // listener.
                    if (filter.type != FilterBarType.Job.getType()) {
                        view.setSelected(filter.selected);
                    }
                    view.setEnabled(filter.isEnabled);
                    // The model kept in the tag is what findFilterView and onClick read back.
                    view.setTag(filter);
                    if (filter.type == FilterBarType.Tm.getType()) {
                        // A selected Tm chip with a date turns the picker into the booking summary
                        // and hides the dividers above it.
                        if (filter.selected && data != null && !TextUtils.isEmpty(data.mDate)) {
                            updatePickerDrawables(false);
                            updatePickerLabel(data);
                            bannerDivider.setVisibility(View.GONE);
                            pickerTopLine.setVisibility(View.GONE);
                            pickerRightButton.setVisibility(View.VISIBLE);
                            pickerView.setOnClickListener(v -> onPickerClicked(data));
                            // The auto-show flag is flipped so the same data does not request the
                            // picker again and records that it was shown.
                            if (data.mIsShowTimePicker) {
                                data.mIsShowTimePicker = false;
                                data.mHadShowTimePicker = true;
                            }
                        }
                    } else if (filter.type == FilterBarType.Delivery.getType()) {
                        if (filter.selected) {
                            // fromDisplay is true, so a stored address only updates the label and
                            // does not notify the listener again.
                            updateDeliveryAddress(filter, true);
                            // Without fine-location permission or available GPS, the delivery
                            // picker switches to its failure look.
                            if (ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    || !GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                                updatePickerDrawables(true);
                            }
                        }
                    } else if (filter.type == FilterBarType.Tas.getType() || filter.type == FilterBarType.DineIn.getType()) {
                        // TakeAway and DineIn show the GPS prompt only when permission or GPS is
                        // missing; otherwise no picker is shown for them.
                        if (filter.selected) {
                            if (ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    || !GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                                updatePickerDrawables(true);
                            }
                        }
                    }
                }
            }
        }

        // Expands the bar if it was collapsed, such as after onCreateView.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        if (params.height == 0) {
            params.height = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
            appBarLayout.requestLayout();
        }

        // The scheduler is built once per fragment, so coach marks are queued only on the first
        // setData, and only those still flagged to be shown.
        if (coachMarkHelper == null) {
            coachMarkHelper = new CoachMarkScheduler();
            CoachMarkEnum filterBarCoachMark = CoachMarkEnum.FILTER_BAR_COACH_MARK;
            if (NorviTixApplication.getInstance().settings().isShowCoachMark(filterBarCoachMark.mKey)) {
                FilterBarFragment$3 tagCoachMark = new FilterBarFragment$3(this, filterBarCoachMark, (View) filterTag.getParent());
                coachMarkHelper.addCoachMarkTask(tagCoachMark);
            }

            CoachMarkEnum timePickerCoachMark = CoachMarkEnum.TIME_PICKER_COACH_MARK;
            if (NorviTixApplication.getInstance().settings().isShowCoachMark(timePickerCoachMark.mKey)) {
                FilterBarFragment$8 timePickerCoachMarkHelper = new FilterBarFragment$8(this, timePickerCoachMark, pickerView);
                coachMarkHelper.addCoachMarkTask(timePickerCoachMarkHelper);
            }
            // With Tm selected the scheduler is not run here; onTimePickerDismissed runs it once
            // the picker closes without a result.
            if (!isTmSelected()) {
                coachMarkHelper.execute();
            }
        }
        // The listener is attached after 1000 ms and only if the fragment is still active; scroll
        // events in that first second are not received.
        if (getTagRecyclerView() != null && scrollListener != null) {
            rootView.postDelayed(() -> {
                if (isActive()) {
                    getTagRecyclerView().addOnScrollListener(scrollListener);
                }
            }, 1000);
        }
    }

    /**
     * Returns the first chip whose model has the given type, or null.
     */
    private View findFilterView(int type) {
        for (int i = 0, count = tagScroller.getChildCount(); i < count; i++) {
            View tagView = tagScroller.getChildAt(i);
            if (tagView != null && tagView.getTag() instanceof FilterBarModel
                    && ((FilterBarModel) tagView.getTag()).type == type) {
                return tagView;
            }
        }
        return null;
    }

    private boolean isFilterSelected(int type) {
        View filterTag = findFilterView(type);
        // A chip counts as selected only if it exists, is visible and is in the selected state.
        return filterTag != null && filterTag.getVisibility() == View.VISIBLE && filterTag.isSelected();
    }

    protected final boolean isOfferSelected() {
        return isFilterSelected(FilterBarType.Offer.getType());
    }

    /**
     * check if the picker is TableMap selected
     *
     * @return selected is true, not selected is false
     */
    protected final boolean isTmSelected() {
        return isFilterSelected(FilterBarType.Tm.getType());
    }

    /**
     * check if the picker is Delivery selected
     *
     * @return selected is true, not selected is false
     */
    protected final boolean isDeliverySelected() {
        return isFilterSelected(FilterBarType.Delivery.getType());
    }

    /**
     * check if the picker is Queuing selected
     *
     * @return selected is true, not selected is false
     */
    protected final boolean isQueuingSelected() {
        return isFilterSelected(FilterBarType.Queuing.getType());
    }

    /**
     * check if the picker is Tas selected
     *
     * @return selected is true, not selected is false
     */
    public final boolean isTasSelected() {
        return isFilterSelected(FilterBarType.Tas.getType());
    }

    /**
     * check if the picker is DineIn selected
     *
     * @return selected is true, not selected is false
     */
    public final boolean isDineInSelected() {
        return isFilterSelected(FilterBarType.DineIn.getType());
    }

    protected final void hidePickerView() {
        pickerView.setVisibility(View.GONE);
    }

    /**
     * Chooses the picker's icons by the selected chip, checked in order Tm, Delivery, then
     * TakeAway or DineIn; the picker is made visible in every case, even when none of them is
     * selected.
     */
    private void updatePickerDrawables(final boolean fail) {
        if (getContext() == null) {
            return;
        }
        if (isTmSelected()) {
            pickerLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.sr_1_picker_book,
                    0,
                    R.drawable.sr1_closed_restaurant_show,
                    0);
        } else if (isDeliverySelected()) {
            // fail matters only for Delivery; it swaps the address for a "detection failed"
            // message with a change link.
            if (fail) {
                pickerLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.sr_1_picker_delivery_nogps,
                        0,
                        0,
                        0
                );
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(getString(R.string.delivery_sr1_address_detect_fail));
                builder.append(' ');
                // The span starts after the space, so only the change-address part gets the
                // colour.
                int start = builder.length();
                builder.append(getString(R.string.delivery_sr1_change_address));
                builder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.o)),
                        start,
                        builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                pickerLabel.setText(builder);
            } else {
                pickerLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.sr_1_picker_delivery,
                        0,
                        R.drawable.sr1_closed_restaurant_show,
                        0);
            }
        } else if (isTasSelected() || isDineInSelected()) {
            pickerLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.sr_1_picker_delivery_nogps,
                    0,
                    0,
                    0
            );
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getString(R.string.takeaway_sr1_gps_alert));
            builder.append(' ');
            // Only the go-to-settings part is coloured, as in the delivery message.
            int start = builder.length();
            builder.append(getString(R.string.takeaway_sr1_gps_go_settings));
            builder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.o)),
                    start,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            pickerLabel.setText(builder);
            // Tapping asks for location permission and GPS; the hook runs once a location is there.
            pickerView.setOnClickListener(v -> {
                if (getActivity() instanceof AppCompatActivity) {
                    // The fetch asks for permission and GPS, then calls the FilterBarFragment$1
                    // callback.
                    GpsOpener.INSTANCE.fetchGps((AppCompatActivity) getActivity(), new FilterBarFragment$1(this, getActivity()));
                }
            });
        }
        pickerView.setVisibility(View.VISIBLE);
    }

    protected final void refreshDeliveryAddress() {
        // Refreshes the address only when a best location is known, with fromDisplay false so the
        // listener hears about it.
        Context applicationContext = FacebookSdk.getApplicationContext();
        if (GoogleGpsManager.getInstance(applicationContext).getBestLocation() != null) {
            View filterTag = findFilterView(FilterBarType.Delivery.getType());
            if (filterTag != null && filterTag.getTag() instanceof FilterBarModel) {
                updateDeliveryAddress((FilterBarModel) filterTag.getTag(), false);
            }
        }
    }

    /**
     * Resolves the delivery address in order: the address saved in OrderManager, then a geo lookup
     * from the current GPS location, and otherwise a NoGPS notice with the failure look.
     */
    private void updateDeliveryAddress(final FilterBarModel filter, final boolean fromDisplay) {
        String addressText = null;
        if (filter == null) {
            return;
        }
        // Opens the change-location page; onActivityResult(3001) takes the picked address.
        pickerView.setOnClickListener(v -> {
            if (getActivity() != null) {
                startActivityForResult(new Intent(getActivity(), ChangeLocationActivity.class), 3001);
            }
        });
        Context applicationContext = FacebookSdk.getApplicationContext();
        Location location = GoogleGpsManager.getInstance(applicationContext).getBestLocation();
        AddressModel addressModel = OrderManager.getInstance().getAddress();
        if (addressModel != null) {
            addressText = addressModel.formatted_address;
        }
        if (StringUtils.isEmpty(addressText)) {
            if (GoogleGpsManager.getInstance(applicationContext).isGpsAvailable() && location != null) {
                double[] warPosition = {location.getLatitude(), location.getLongitude()};
                // The lookup is asynchronous; FilterBarFragment$5 applies the first address found
                // or the failure look.
                FoodpandaManager.getInstance().getAddressesByGeo(mRegionID, warPosition[0], warPosition[1],
                        new FilterBarFragment$5(this, fromDisplay, filter), toString());

            } else {
                // NoGPS is reported only while the filter entry button is enabled.
                if (listener != null && filterTag.isEnabled())
                    listener.onDeliveryLocationChanged(filter, null, DeliveryLocationChangedMode.NoGPS, 200);
                updatePickerDrawables(true);
            }
        } else {
            // A saved address notifies the listener only when the user triggered the change, not
            // when the chips were just built.
            if (listener != null && !fromDisplay) {
                listener.onDeliveryLocationChanged(filter, addressModel, DeliveryLocationChangedMode.AddressDeliverable, 200);
            }
            updatePickerDrawables(false);
            pickerLabel.setText(addressText);
        }
    }

    @Override
    public void onClick(View v) {
        // The filter entry button opens the full filter screen through the listener.
        if (v.getId() == R.id.filter_tag) {
            if (listener != null) {
                listener.onFilterBarClicked();
            }
        } else if (v.getTag() instanceof FilterBarModel && ((FilterBarModel) v.getTag()).type == FilterBarType.Job.getType()) {
            // Job tags are handed straight to the listener
            listener.onFilterSelected((FilterBarModel) v.getTag());

        } else {
            // Overlays are cleared and the picker hidden before toggling; the branch taken next
            // shows the picker again if it needs it.
            removeNoResult();
            removeConnectionError();
            pickerView.setVisibility(View.GONE);

            if (v.getTag() instanceof FilterBarModel) {
                FilterBarModel filter = (FilterBarModel) v.getTag();
                // Chips other than OrPay, Offer and Job act as one exclusive group: tapping Tm
                // while Delivery is selected clears Delivery, while OrPay and Offer keep their
                // state.
                if (filter.type != FilterBarType.OrPay.getType() && filter.type != FilterBarType.Offer.getType()) {
                    for (int i = 0, count = tagScroller.getChildCount(); i < count; i++) {
                        View tagView = tagScroller.getChildAt(i);
                        if (tagView != v && tagView.getTag() instanceof FilterBarModel) {
                            FilterBarModel itemFilter = (FilterBarModel) tagView.getTag();
                            if (itemFilter.type != FilterBarType.OrPay.getType() && itemFilter.type != FilterBarType.Offer.getType() && itemFilter.type != FilterBarType.Job.getType()) {
                                itemFilter.selected = false;
                                tagView.setSelected(false);
                            }
                        }
                    }
                }
                // The model is toggled along with the view, so tapping a selected chip deselects
                // it.
                filter.selected = !filter.selected;
                v.setSelected(filter.selected);
                if (filter.type == FilterBarType.Delivery.getType()) {
                    if (filter.selected) {
                        // Selecting Delivery hides the tag strip and disables the Offer chip and
                        // the filter entry button; they stay disabled until a later setData
                        // rebuilds the chips and resets the button.
                        tagList.setVisibility(View.GONE);
                        updateDeliveryAddress(filter, false);
                        View offerView = findFilterView(FilterBarType.Offer.getType());
                        if (offerView != null) {
                            offerView.setSelected(false);
                            offerView.setClickable(false);
                            offerView.setEnabled(false);
                        }
                        filterTag.setSelected(false);
                        filterTag.setClickable(false);
                        filterTag.setEnabled(false);
                    } else {
                        if (listener != null) {
                            // Turning Delivery off tells the listener to go back to the normal
                            // list, with request tag 0.
                            listener.onDeliveryLocationChanged(filter, null, DeliveryLocationChangedMode.NormalSr1, 0);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFilterSelected(filter);
                    }
                }
            }
        }
    }

    @Override
    public void showConnectionError(final int height, final View.OnClickListener onClickListener) {
        synchronized (this) {
            if (isActive()) {
                ConnectionErrorFragment fragment_error = ConnectionErrorFragment.newInstance(appBarLayout.getHeight(), height, null);
                fragment_error.setResubmitListener(onClickListener);
                getChildFragmentManager().beginTransaction()
                        .add(rootView.getId(), fragment_error, ConnectionErrorFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    protected final void showNoResult(final NoResultType noResultType) {
        synchronized (this) {
            showNoResult(noResultType, null);
        }
    }

    protected final void showNoResult(final NoResultType noResultType, final View.OnClickListener listener) {
        synchronized (this) {
            if (noResultType == null || !isActive()) {
                return;
            }
            int height = appBarLayout.getHeight();
            // If the bar is not laid out yet, a 107 dp height is used, except for the timeout
            // type, which keeps 0.
            if ((height == 0) && noResultType != NoResultType.TIMEOUT_TYPE) {
                height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107, getResources().getDisplayMetrics());
            }
            NoResultFragment fragment = NoResultFragment.newInstanceWithListener(height, noResultType, listener);
            // The no-result fragment replaces any fragment in the content container and is tagged
            // with its class name so removeNoResult can find it.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, NoResultFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    protected final void removeNoResult() {
        synchronized (this) {
            // Does nothing when inactive or when no no-result fragment is attached.
            if (!isActive()) {
                return;
            }
            Fragment target = getChildFragmentManager().findFragmentByTag(NoResultFragment.class.getName());
            if (target == null) {
                return;
            }
            getChildFragmentManager().beginTransaction().remove(target).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the chooser opened with request code 3001; the result code is not checked, only
        // whether an AddressModel came back.
        if (requestCode == 3001
                && data != null && data.getParcelableExtra("changeLocationResultKey")
                instanceof AddressModel) {
            AddressModel address = data.getParcelableExtra("changeLocationResultKey");
            OrderManager addressStore = OrderManager.getInstance();
            // Saved under the shared OrderManager lock, the same lock the geo lookup uses when it
            // stores an address.
            synchronized (addressStore) {
                addressStore.setAddress(address);
            }
            // The label changes only when the address has text; the listener is told either way.
            if (!TextUtils.isEmpty(address.formatted_address)) {
                updatePickerDrawables(false);
                pickerLabel.setText(address.formatted_address);
            }
            if (listener != null) {
                View tagView = findFilterView(FilterBarType.Delivery.getType());
                if (tagView != null && tagView.getTag() instanceof FilterBarModel) {
                    FilterBarModel filter = (FilterBarModel) tagView.getTag();
                    // Reports the picked address as deliverable with request tag 200 against the
                    // current Delivery chip.
                    listener.onDeliveryLocationChanged(filter,
                            address, DeliveryLocationChangedMode.AddressDeliverable, 200);
                }
            }
        }
        // Always forwarded, so other request codes still reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When the list comes to rest at the top, the bar elevation goes back to zero; in every idle
     * state the badge is scheduled to hide after 2000 ms.
     */
    static void onTagListScrollStateChanged(FilterBarFragment fragment, RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!recyclerView.canScrollVertically(-1)) {
                // 'is at top'
                ViewCompat.setElevation(fragment.appBarLayout, 0f);
            }
            fragment.rootView.postDelayed(fragment.hideCountRunnable, 2000);
        }
    }

    /**
     * Empty hook called after a GPS fetch succeeds; subclasses may override it to react.
     */
    protected void getOnBackPressedDispatcher() {
        // Do nothing
    }

    /**
     * Callbacks through which the bar reports user choices and address results to its host.
     */
    public interface FilterBarListener {

        /**
         * The filter entry button was tapped.
         */
        void onFilterBarClicked();

        /**
         * A non-Delivery chip was toggled or a Job chip tapped; for a toggle the model's selected
         * flag is already updated.
         */
        void onFilterSelected(FilterBarModel filter);

        /**
         * A picker result has been written into the current data and the label refreshed.
         */
        void onPickerChanged();

        /**
         * Reports a delivery address outcome; the mode names the case and requestTag is 200 for
         * local cases, 0 for deselection, or the geo lookup's own tag.
         */
        void onDeliveryLocationChanged(FilterBarModel filter,
                                       AddressModel address,
                                       DeliveryLocationChangedMode mode,
                                       int requestTag);

        /**
         * Gives the bundle built for a tapped guided-search tag.
         */
        void onRestore(final Bundle bundle);
    }

    /**
     * Runs after the GPS fetch started from the TakeAway or DineIn prompt and forwards success to
     * the fragment's hook.
     */
    static final class FilterBarFragment$1 extends LocationCallbackBase {
        private FilterBarFragment fragment;

        FilterBarFragment$1(FilterBarFragment filterBarFragment, Context context) {
            super(context);
            this.fragment = filterBarFragment;
        }

        @Override
        public final void onGpsAndPermissionSuccess(final NorviTixLocation location) {
            this.fragment.getOnBackPressedDispatcher();
        }
    }

    /**
     * Coach mark for the filter entry button, ready whenever the button's parent is visible; its
     * priority is 0.
     */
    static final class FilterBarFragment$3 extends CoachMarkTask {
        private FilterBarFragment fragment;

        FilterBarFragment$3(FilterBarFragment filterBarFragment, CoachMarkEnum coachMarkEnum, View view) {
            super(coachMarkEnum, view);
            this.fragment = filterBarFragment;
        }

        @Override
        public final boolean canExecute() {
            return ((View) this.fragment.filterTag.getParent()).getVisibility() == View.VISIBLE;
        }

        @Override
        public final int getPriority() {
            return 0;
        }
    }

    /**
     * Forwards scroll and scroll-state events from the result list to the fragment together with
     * the layout manager, adapter and 4 dp elevation it was built with.
     */
    static final class FilterBarFragment$4 extends RecyclerView.OnScrollListener {
        private FilterBarFragment fragment;
        private LinearLayoutManager linearLayoutManager;
        private NorviTixRecyclerViewAdapter adapter;
        private int p;

        FilterBarFragment$4(FilterBarFragment fragment, LinearLayoutManager linearLayoutManager, NorviTixRecyclerViewAdapter adapter, int p) {
            super();
            this.fragment = fragment;
            this.linearLayoutManager = linearLayoutManager;
            this.adapter = adapter;
            this.p = p;
        }

        @Override
        public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            this.fragment.onTagListScrolled(recyclerView, this.linearLayoutManager, this.adapter, this.p, dx, dy);
        }

        @Override
        public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            FilterBarFragment.onTagListScrollStateChanged(this.fragment, recyclerView, newState);
        }
    }

    /**
     * Handles the geo address lookup for the Delivery chip and is ignored once the fragment is
     * inactive.
     */
    static final class FilterBarFragment$5 implements IResponseHandler {
        private FilterBarFragment fragment;
        private boolean fromDisplay;
        private Sr1ListPoiModel.FilterBarModel filter;

        FilterBarFragment$5(FilterBarFragment fragment, boolean fromDisplay, Sr1ListPoiModel.FilterBarModel filter) {
            this.fragment = fragment;
            this.fromDisplay = fromDisplay;
            this.filter = filter;
        }

        @Override
        public final void onFailure(final int requestTag, final int n, final Exception ex, final Object o) {
            // Even on failure the body is read as an AddressesModel, to find the exception type.
            final AddressesModel addressesModel = (AddressesModel) o;
            if (this.fragment.isActive()) {
                FilterBarFragment.updatePickerDrawables(this.fragment, true);
                if (this.fragment.listener != null) {
                    // The city-out-of-range exception type gives CityOutOfRange; any other failure
                    // is reported as NetWorkError.
                    if (addressesModel != null && addressesModel.data != null && addressesModel.data.exception_type != null && addressesModel.data.exception_type.equals("ApiCityOutOfRangeException")) {
                        this.fragment.listener.onDeliveryLocationChanged(this.filter, null, DeliveryLocationChangedMode.CityOutOfRange, requestTag);
                    } else {
                        this.fragment.listener.onDeliveryLocationChanged(this.filter, null, DeliveryLocationChangedMode.NetWorkError, requestTag);
                    }
                }
            }
        }

        @Override
        public final void onSuccess(final int requestTag, final int n, final byte[] array, final Object o) {
            final AddressesModel addressesModel = (AddressesModel) o;
            if (this.fragment.isActive()) {
                // Only the first returned address is used; an empty or missing list means
                // undeliverable.
                if (addressesModel != null && addressesModel.data != null && addressesModel.data.items != null && !addressesModel.data.items.isEmpty() && addressesModel.data.items.get(0) != null) {
                    final AddressModel address = addressesModel.data.items.get(0);
                    OrderManager addressStore = OrderManager.getInstance();
                    synchronized (addressStore) {
                        addressStore.setAddress(address);
                    }
                    // A blank address is replaced by the generic "your location" string and is
                    // reported even when fromDisplay is true.
                    if (StringUtils.isEmpty(address.formatted_address)) {
                        address.formatted_address = this.fragment.getString(R.string.uber_your_location);
                        FilterBarFragment.updatePickerDrawables(this.fragment, false);
                        this.fragment.pickerLabel.setText(address.formatted_address);
                        if (this.fragment.listener != null) {
                            this.fragment.listener.onDeliveryLocationChanged(this.filter, address, DeliveryLocationChangedMode.AddressDeliverable, requestTag);
                        }
                    } else {
                        FilterBarFragment.updatePickerDrawables(this.fragment, false);
                        this.fragment.pickerLabel.setText(address.formatted_address);
                        if (this.fragment.listener != null && !this.fromDisplay) {
                            this.fragment.listener.onDeliveryLocationChanged(this.filter, address, DeliveryLocationChangedMode.AddressDeliverable, requestTag);
                        }
                    }
                } else {
                    // With no usable address the failure look is shown and AddressUndeliverable
                    // reported.
                    FilterBarFragment.updatePickerDrawables(this.fragment, true);
                    if (this.fragment.listener != null) {
                        this.fragment.listener.onDeliveryLocationChanged(this.filter, null, DeliveryLocationChangedMode.AddressUndeliverable, requestTag);
                    }
                }
            }
        }
    }

    /**
     * Coach mark for the picker, ready only while Tm is selected and the picker is visible; its
     * priority is 1.
     */
    static final class FilterBarFragment$8 extends CoachMarkTask {
        private FilterBarFragment fragment;

        FilterBarFragment$8(FilterBarFragment filterBarFragment, CoachMarkEnum coachMarkEnum, View view) {
            super(coachMarkEnum, view);
            this.fragment = filterBarFragment;
        }

        @Override
        public final boolean canExecute() {
            return this.fragment.isTmSelected() && this.fragment.pickerView.getVisibility() == View.VISIBLE;
        }

        @Override
        public final int getPriority() {
            return 1;
        }
    }
}
