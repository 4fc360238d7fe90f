/*
 * Configures a filter page for booking search results, where the chosen sort order and an optional
 * booking date, time, period and seat count are written into the shared search keys. setupViews
 * hides the price controls and, only when the region's config has its booking feature enabled,
 * inserts a booking row whose checkbox, title and mask open a TimePicker. The picker reports back
 * through timePickerOnCallback into applyBookingIntent, which stores the choice in the fields and
 * search keys, refreshes the row label and schedules a refresh. The booking row must exist before
 * applyBookingIntent runs, because that method uses checkBox without a null check. The apply
 * button returns the search keys and selected items to the calling activity as its result.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment.CharMixer;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.VerticalImageSpan;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import unnamed.KClasses;

import unnamed.AnalyticsTracker;
import unnamed.DateTextUtils;
import unnamed.DateTimeUtils;
import unnamed.DateTextFormatter;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterExpiredDateSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterMobilePublishTimeSortType;
import unnamed.SearchKeyHelper;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;
import unnamed.StringCipherState;

public class BookingSr1FilterFragment extends FilterFragment implements TimePicker.TimePickerCallback {
    private static long cipherKey = 4357109171735554282L;

    /**
     * Created only by setupBizSection, so it stays null when the region has no enabled booking
     * config; resetFilters and isExtraFilterChecked guard for that.
     */
    private CheckBox checkBox;
    private View serviceItemView;

    /**
     * Booking state read from the search keys at setup and replaced by applyBookingIntent;
     * applySeatRange passes it to the picker and updateLabel renders it.
     */
    private String currentDate;
    private String timeSlot;
    private int period;
    private int seatCount;

    /**
     * Set by applyBookingIntent just before it checks an unchecked box, so the checked-change
     * listener skips reopening the picker for that programmatic change; the listener clears it
     * again.
     */
    private boolean suppressCallback;
    private TextView titleView;

    // Decodes an obfuscated string literal.
    private static String decryptString(int offset, char[] data) {
        StringCipherState state = new StringCipherState();
        char[] chars = StringCipherState.prepare(cipherKey ^ 0x54430540fa96a16L, data, offset);
        state.index = 4;
        while (state.index < chars.length) {
            state.position = state.index - 4;
            chars[state.index] = CharMixer.transform(chars[state.index] ^ chars[state.index % 4],
                    state.position, cipherKey);
            KClasses.x(state, state);
        }
        return new String(chars, 4, chars.length - 4);
    }

    @Override
    protected void reportFilterPage() {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.BookingFilter.getGaTagName());
    }
    
    @Override
    protected List<IFilterSortType> getSortGroups() {
        List<IFilterSortType> sortGroupList = new ArrayList<>();
        sortGroupList.add(new FilterMobilePublishTimeSortType());
        sortGroupList.add(new FilterExpiredDateSortType());
        sortGroupList.add(new FilterDistanceSortType());

        String currentSelection = SearchKeyHelper.getValue(getSearchKeys(), "sortBy");
        if (TextUtils.equals(currentSelection, SearchSortModeEnum.MobilePublishTime.toString())) {
            sortGroupList.get(0).changeStatus();
        } else if (TextUtils.equals(currentSelection, SearchSortModeEnum.ExpiredDate.toString())) {
            sortGroupList.get(1).changeStatus();
        } else if (TextUtils.equals(currentSelection, SearchSortModeEnum.Distance.toString())) {
            sortGroupList.get(2).changeStatus();
        } else {
            SearchKeyHelper.putSearchKey(getSearchKeys(), "sortBy", getDefaultSortBy(), true, "");
            sortGroupList.get(0).changeStatus();
        }
        return sortGroupList;
    }

    @Override
    protected String getDefaultSortBy() {
        return SearchSortModeEnum.MobilePublishTime.toString();
    }

    @Override
    public void loadData() {
        loadFilters();
    }

    private void setupBizSection(ViewGroup viewGroup) {
        // The booking row is built only when the region has a country model whose config is
        // present and enabled; otherwise every booking field keeps its default.
        CountryModel cityModel = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryModel(mRegionID);
        if (cityModel != null && cityModel.tmConfig != null && cityModel.tmConfig.isEnabled) {
            View bizSectionLayout=LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_biz_section, viewGroup, false);
            bizSectionLayout.findViewById(R.id.or_pay_item).setVisibility(View.GONE);
            ViewGroup bizItemContainer= (ViewGroup) bizSectionLayout.findViewById(R.id.biz_item_container);
            serviceItemView= LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_biz_service_item, bizItemContainer, false);
            serviceItemView.findViewById(R.id.icon).setVisibility(View.GONE);
            titleView= (TextView) serviceItemView.findViewById(R.id.title);
            checkBox= (CheckBox) serviceItemView.findViewById(R.id.checkbox);
            currentDate = SearchKeyHelper.getValue(getSearchKeys(), "bookingDate");
            timeSlot = SearchKeyHelper.getValue(getSearchKeys(), "timeSlot");
            String seatCountStr = SearchKeyHelper.getValue(getSearchKeys(), "seat");
            // A missing seat key falls back to 2 seats and a missing period to 0; a value that is
            // present but not numeric makes Integer.parseInt throw.
            seatCount = TextUtils.isEmpty(seatCountStr) ? 2: Integer.parseInt(seatCountStr);
            String periodStr = SearchKeyHelper.getValue(getSearchKeys(), "period");
            period = TextUtils.isEmpty(periodStr) ? 0 : Integer.parseInt(periodStr);

            // With no stored booking date, the row starts unchecked with today's date as the
            // default. A stored date means a booking filter is already applied, so the box is
            // checked here, before its listener is attached, which keeps the picker from opening.
            if (TextUtils.isEmpty(currentDate)) {
                currentDate = DateTextUtils.getCurrentDate(decryptString(0, new char[]{'\u3d1c', '\ubddf', '\u3d65',
                        '\u3f5a', '\u34b8', '\u3821', '\u36c1', '\u337e', '\u3139', '\u209c', '\ub0ac', '\u2465',
                        '\u2a98', '\u2767'}).intern());
            }else{
                this.checkBox.setChecked(true);
            }
            updateLabel();
                // The config is looked up once and captured by the listeners below; each listener
                // skips opening the picker when it is null.
                final CountryModel.TmConfig config=RegionManager.getInstance(getContext()).getCountryModel(mRegionID)!=null?RegionManager.getInstance(getContext()).getCountryModel(mRegionID).tmConfig:null;
                // Tapping the title opens the picker only while the filter is on, whereas tapping
                // the row opens it in any state.
                titleView.setOnClickListener(v -> {
                    if(config!=null && checkBox.isChecked()){
                        applySeatRange(config.minSeat,config.maxSeat);
                    }
                });
                serviceItemView.setOnClickListener(v -> {
                    if(config!=null){
                        applySeatRange(config.minSeat,config.maxSeat);
                    }
                });
                // The mask switches the filter off when it is on. When it is off, it opens the
                // picker instead of checking the box, and the box becomes checked only once a
                // choice comes back through applyBookingIntent.
                serviceItemView.findViewById(R.id.mask).setOnClickListener(v -> {
                    if(checkBox.isChecked()){
                        checkBox.setChecked(false);
                    }else{
                        serviceItemView.performClick();
                    }
                });
                // Unchecking removes all four booking keys, so the search falls back to no booking
                // filter. Either way the loading indicator is updated and a refresh is scheduled.
                this.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                    if(b){
                        if(config!=null && !suppressCallback){
                            applySeatRange(config.minSeat,config.maxSeat);
                        }
                        suppressCallback=false;
                    }else{
                        SearchKeyHelper.removeSearchKey(getSearchKeys(), "period");
                        SearchKeyHelper.removeSearchKey(getSearchKeys(), "bookingDate");
                        SearchKeyHelper.removeSearchKey(getSearchKeys(), "timeSlot");
                        SearchKeyHelper.removeSearchKey(getSearchKeys(), "seat");
                    }
                    updateLoadingIndicator();
                    scheduleRefresh();
                });
            TextView txtLabel = (TextView) bizSectionLayout.findViewById(R.id.label);
            txtLabel.setText(R.string.filter_table_map_booking);
            txtLabel.setVisibility(View.VISIBLE);
            bizItemContainer.addView(serviceItemView);
            // Inserted at child index 3 of the filter container, so the container must already
            // hold at least three children.
            viewGroup.addView(bizSectionLayout, 3);
        }
    }
    
    @Override
    protected void setupViews() {
        final ViewGroup mContainer = (ViewGroup) this.rootView.findViewById(R.id.container);
        ((View) mContainer.findViewById((R.id.rangebar)).getParent()).setVisibility(View.GONE);
        mContainer.findViewById(R.id.price_label).setVisibility(View.GONE);
        bizServiceView.setVisibility(View.GONE);
        setupBizSection(mContainer);

        // Analytics come first, then the current search keys are copied into the result intent.
        // With FLAG_ACTIVITY_CLEAR_TOP and result code 2412, the caller receives the new filters
        // when this activity finishes.
        this.rootView.findViewById(R.id.filter_apply_btn).setOnClickListener(v -> {
            AnalyticsTracker.getInstance()
                    .trackEvent(getContext(), GAActionGroupEnum.CouponRelated.getGaTagName(),
                            GAActionNameEnum.COUPONBOOKING.getGaTagName(),
                            "CityId:" + mRegionID+"; sr:bookingoffer_filter" +
                                    AnalyticsTracker.formatSearchKeys((Map)SearchKeyHelper.dispatch(new Object[]{getSearchKeys()}, 2101006937, -2101006930, (int) System.currentTimeMillis())));

            Bundle bundle = new Bundle();
            final Intent intent = new Intent(getActivity(), getActivity().getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putParcelableArrayList("searchKey", new ArrayList<>(getSearchKeys()));
            bundle.putSerializable("tag", (Serializable) getSelectedItems());
            intent.putExtras(bundle);
            getActivity().setResult(2412, intent);
            getActivity().finish();
        });
    }
    
    private void applySeatRange(int minSeat, int maxSeat){
        // Without a date the picker is not opened; setupBizSection normally fills in today's date,
        // so this only applies when the row was never set up.
        if(TextUtils.isEmpty(currentDate)){
            return;
        }

        CountryModel country = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryModel(mRegionID);
        // The picker step defaults to 30 minutes when the region or its config is missing.
        int interval = country != null && country.tmConfig != null ? country.tmConfig.timePickerIntervalInMinute : 30;

        // The region id is added only when absent, so that the picker's copy of the search keys
        // carries it.
        if (!SearchKeyHelper.containsKey(getSearchKeys(), "regionId")) {
            SearchKeyHelper.putSearchKey(getSearchKeys(), "regionId", String.valueOf(mRegionID), true, "");
        }

        // The picker receives a copy of the search keys and this fragment as its callback, so its
        // result comes back through timePickerOnCallback.
        LocalTimePickerStrategy timePickerStrategy = new LocalTimePickerStrategy.Builder()
                .setMaxSeats(maxSeat)
                .setMinSeats(minSeat)
                .setCurrentDate(currentDate)
                .setSeats(seatCount)
                .setCurrentTime(timeSlot)
                .setPeriod(period)
                .setMinInterval(interval)
                .setSearchKey(new ArrayList<>(getSearchKeys()))
                .setCallback(this).build();
        TimePicker.newInstance((NorviTixSuperActivity) getActivity(), timePickerStrategy);

    }
    
    @Override
    public void resetFilters() {
        // Unchecking a checked box fires its listener, which strips the booking keys before the
        // base class resets everything else.
        if(this.checkBox!=null){
            this.checkBox.setChecked(false);
            updateLabel();
        }
        super.resetFilters();
    }

    @Override
    protected boolean isExtraFilterChecked() {
        return this.checkBox != null && this.checkBox.isChecked();
    }

    @Override
    public void applyBookingIntent(Intent intent) {
        // CompoundButton only notifies its listener when the checked state actually changes. If
        // the box was unchecked, setChecked(true) runs the listener, which refreshes by itself,
        // and suppressCallback stops it from reopening the picker. If it was already checked, no
        // listener runs, so this method schedules the refresh at the end.
        boolean wasChecked = checkBox.isChecked();
        suppressCallback=!wasChecked;
        checkBox.setChecked(true);
        // Seat count defaults to 2 and period to 0 when the picker leaves them out.
        seatCount = intent.getIntExtra("seat", 2);
        Calendar calendar = Calendar.getInstance();
        int year = intent.getIntExtra("year", 2016);
        int month = intent.getIntExtra("month", 8);
        int day = intent.getIntExtra("day", 1);
        int hour = intent.getIntExtra("hour", -1);
        int minute = intent.getIntExtra("minute", 0);

        // An hour of -1 means no time slot was chosen; the calendar still needs an hour, so 1 is
        // used, and timeSlot is cleared instead of being derived from it.
        calendar.set(year, month, day, hour == -1 ? 1 : hour, minute);
        currentDate = DateTextUtils.formatDate(calendar.getTime(), decryptString(0, new char[]{'\u3d1c', '\ubddf',
                '\u3d65', '\u3f5a', '\u34b8', '\u3821', '\u36c1', '\u337e', '\u3139', '\u209c', '\ub0ac', '\u2465',
                '\u2a98', '\u2767'}).intern());
        period = intent.getIntExtra("period", 0);
        if (hour != -1) {
            timeSlot = DateTextUtils.formatDate(calendar.getTime(), decryptString(0, new char[]{'\u39fc', '\u705a',
                    '\u39b4', '\uf2ee', '\u38f4', '\u09c6', '\u3261', '\u3d36', '\u815f'}).intern());
        } else {
            timeSlot = null;
        }

        // The date, period and seat keys are always rewritten, while the time slot key is either
        // set or removed so a previous time does not linger.
        SearchKeyHelper.putSearchKey(getSearchKeys(), "bookingDate", currentDate, false, "");
        if (timeSlot != null) {
            SearchKeyHelper.putSearchKey(getSearchKeys(), "timeSlot", timeSlot, false, "");
        } else {
            SearchKeyHelper.removeSearchKey(getSearchKeys(), "timeSlot");
        }
        SearchKeyHelper.putSearchKey(getSearchKeys(), "period", String.valueOf(period), false, "");
        SearchKeyHelper.putSearchKey(getSearchKeys(), "seat", String.valueOf(seatCount), false, "");

        updateLabel();
        updateLoadingIndicator();
        if (wasChecked) {
            scheduleRefresh();
        }
    }

    @Override
    public void timePickerOnCallback(Object value) {
        // The picker's result is always expected to be an Intent carrying the booking extras.
        applyBookingIntent((Intent) value);
    }

    private void updateLabel(){
        if(titleView==null){
            return;
        }
        String timeSlotStr = TextUtils.isEmpty(timeSlot) ? null : timeSlot;
        // Counts above 1 use the plural string; any other value, including 0, is shown as a single
        // seat.
        String seatCountStr = seatCount > 1
                ? String.format(getString(R.string.tablemap_booking_seats_number), seatCount)
                : String.format(getString(R.string.tablemap_booking_seat_number),
                1);
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.yellow_dot);
        int pixelSize = d.getIntrinsicWidth();
        // An 8dp inset on both sides spaces the dot from the text; the span bounds add both insets
        // to the dot's width. At a density of 2 with a 24px dot, the margin is 16px and the width
        // is 24 + 32 = 56px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f,
                getResources().getDisplayMetrics());
        InsetDrawable insetDrawable = new InsetDrawable(d, margin, 0, margin, 0);
        insetDrawable.setBounds(0, 0,
                pixelSize + 2 * margin, insetDrawable.getIntrinsicHeight());
        // This local value shadows the field. It stays empty when no date is set, and otherwise
        // becomes "today" or "tomorrow" or, failing both, a formatted date.
        String currentDate = "";
        if (this.currentDate != null) {
            currentDate = DateTimeUtils.getRelativeDayLabel(getContext(),
                    this.currentDate, null);
            if (!currentDate.equals(getResources().getString(R.string.today)) &&
                    !currentDate.equals(getResources().getString(R.string.tomorrow))) {
                currentDate = DateTextFormatter.formatDateOrToday(getContext(),
                        this.currentDate);
            }
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(currentDate != null ? currentDate : "");
        // A dot image span is placed on a space before each part. With a time slot the label reads
        // date, dot, time, dot, seats; without one but with a nonzero period, it reads date, dot,
        // period name, dot, seats; with neither, it reads date, dot, seats.
        if (timeSlotStr != null || period != 0) {
            if (timeSlotStr != null) {
                stringBuilder.append(' ');
                stringBuilder.setSpan(new VerticalImageSpan(insetDrawable), stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(timeSlotStr);
                stringBuilder.append(' ');
                stringBuilder.setSpan(new VerticalImageSpan(insetDrawable), stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(seatCountStr);
            } else {
                stringBuilder.append(' ');
                stringBuilder.setSpan(new VerticalImageSpan(insetDrawable), stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(getString(TMBookingPeriod.getName(period)));
                stringBuilder.append(' ');
                stringBuilder.setSpan(new VerticalImageSpan(insetDrawable), stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(seatCountStr);
            }
        } else {
            stringBuilder.append(' ');
            stringBuilder.setSpan(new VerticalImageSpan(insetDrawable), stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.append(seatCountStr);
        }
        titleView.setText(stringBuilder);
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHADVFILTER;
    }

    @Override
    protected String getFilterKey() {
        // Identifies this page's filter set to the base class.
        return "sr1";
    }

}
