/*
 * Renders one list row holding a booking widget for a place: a ViewFlipper page chosen by a
 * status, a list of time slots, a date-and-seat picker, and a line that rotates through available
 * offers. The item keeps the data set at creation or through update, and onBindViewHolder reads it
 * to choose what is visible, configure the picker's limits and build the picker's label. The
 * ViewHolder owns a main-thread Handler and Runnable that cycle offer titles; they share mIndex,
 * mIsStop and mAvailableOffers with the item. Each bind cancels pending runs before posting again,
 * and recycling stops them. Status is a Parcelable carrying the chosen slot, list position, enum
 * state and book-now flag.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import androidx.core.widget.TextViewCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmBookingWidgetModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.Sr2TmEnumStatus;
import com.norvitix.android.ui.activity.widget.tmWidget.TmPickerFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.TmRecyclerView;
import com.norvitix.android.ui.activity.widget.TimePickerTextView;

import java.util.List;

import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;

/**
 * The ViewHolder is a non-static inner class, so its listeners and runnable read and write this
 * item's fields directly.
 */
public final class Sr2TmItem extends NorviTixRecyclerViewItem<Sr2TmItem.ViewHolder> {


    /**
     * Supplies time slots, booking limits, offers and the availability flags; while null, binding
     * does nothing.
     */
    private TmBookingWidgetModel mTmBookingWidget;
    /**
     * The enum picks the flipper page and branch, mPos goes to the slot list, tmTimeSlotModel may
     * supply the time slot, and mBookNow picks the picker label.
     */
    private Status mStatus;
    private View.OnClickListener mViewOnClickListener;
    /**
     * Milliseconds between offer titles, 3000 meaning three seconds; the runnable re-posts itself
     * only when there are two or more offers.
     */
    private static final int DELAY = 3000;
    /**
     * Used to load animations, to start the offer screens, and cast to NorviTixSuperActivity for
     * the picker.
     */
    private Activity activity;
    /**
     * Index of the next offer to show, not the one on screen: after offer k is shown it holds k +
     * 1.
     */
    private int mIndex;
    /**
     * Taken from the booking widget on each bind that is not LOADING and has poiBookingInfo.
     */
    private List<TMOfferModel> mAvailableOffers;

    private TmPickerFragment.TimePickerCallback<Intent> callback;
    /**
     * Chosen booking date; when null, the widget's own bookingDate is used instead.
     */
    private String mDate;
    private String mTime;
    private int mSeat;
    /**
     * When true, a time slot carried by the status takes precedence over mTime, and INIT passes it
     * to the slot list.
     */
    private boolean mHighlight;
    private int mRegionId;
    /**
     * Checked by the runnable; cleared on each full bind and set on recycle, so a stopped rotation
     * makes no further posts.
     */
    private boolean mIsStop;
    private int period;
    private int poiId;
    private PoiModel mPoiModel = null;

    /**
     * Stores every argument as given, without null checks; instances are made only through
     * newInstance.
     */
    private Sr2TmItem(PoiModel poiModel, Activity activity, TmBookingWidgetModel bookingWidget, View.OnClickListener viewOnClickListener, TmPickerFragment.TimePickerCallback<Intent> callback, Status status, int regionId, String date, String time, int seat, boolean hightlight, int period, int poiId) {
        this.mTmBookingWidget = bookingWidget;
        this.mPoiModel = poiModel;
        this.mViewOnClickListener = viewOnClickListener;
        this.callback = callback;
        this.mStatus = status;
        this.activity = activity;
        this.mRegionId = regionId;
        this.mDate = date;
        this.mTime = time;
        this.mSeat = seat;
        this.mHighlight = hightlight;
        this.period = period;
        this.poiId = poiId;

    }

    public static Sr2TmItem newInstance(PoiModel poiModel, Activity activity, TmBookingWidgetModel bookingWidget, View.OnClickListener viewOnClickListener, TmPickerFragment.TimePickerCallback<Intent> callback, Status status, int regionId, String date, String time, int seat, boolean hightlight, int period, int poiId) {
        return new Sr2TmItem(poiModel, activity, bookingWidget, viewOnClickListener, callback, status, regionId, date, time, seat, hightlight, period, poiId);
    }

    /**
     * Replaces only the booking data; activity, listener, callback, region, period and poiId keep
     * their creation values. Nothing is redrawn here; the new values appear on the next
     * onBindViewHolder.
     */
    public void update(PoiModel poiModel, TmBookingWidgetModel bookingWidget, Status status, String date, String time, int seatNum, boolean highlight) {
        this.mTmBookingWidget = bookingWidget;
        this.mStatus = status;
        this.mDate = date;
        this.mTime = time;
        this.mSeat = seatNum;
        this.mHighlight = highlight;
        this.mPoiModel = poiModel;
    }


    /**
     * True when the slot list's adapter has at least one row. Any exception, such as no holder
     * bound yet or no adapter, gives false.
     */
    public boolean isContainFlower() {

        try {
            return (viewHolder.mTmRecyclerView.getAdapter().getItemCount() > 0);
        } catch (Exception ignore) {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_tm_overview_layout;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View viewHolder) {
        return new ViewHolder(viewHolder, mViewOnClickListener);
    }

    /**
     * Returns null until a holder has been created for this item.
     */
    public View getView() {
        if (null != viewHolder) {
            return viewHolder.itemView;
        }
        return null;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder) {

        // Returning early leaves the holder showing whatever it showed from an earlier bind.
        if (mTmBookingWidget == null || mStatus == null || mStatus.mSr2TmEnumStatus == null) {
            return;
        }

        // The enum value is used directly as the flipper's child index; the call is skipped when
        // that page is already displayed.
        if (holder.mViewFlipper.getDisplayedChild() != mStatus.mSr2TmEnumStatus.getValue()) {
            holder.mViewFlipper.setDisplayedChild(mStatus.mSr2TmEnumStatus.getValue());
        }
        // Shown again on every bind because UNAVAILABLE hides it.
        holder.mViewFlipper.setVisibility(View.VISIBLE);
        // INIT, INIT_FAIL and AVAILABLE differ only in the fourth updateData argument: mHighlight,
        // false and true. In those three cases the list is hidden when slots are null or empty;
        // the picker is disabled only in LOADING.
        switch (mStatus.mSr2TmEnumStatus) {

            case INIT:
                if (mTmBookingWidget.timeSlots != null && !mTmBookingWidget.timeSlots.isEmpty()) {
                    holder.mTmRecyclerView.setVisibility(View.VISIBLE);
                    holder.mLoadingView.setVisibility(View.GONE);
                } else {
                    holder.mTmRecyclerView.setVisibility(View.GONE);
                    holder.mLoadingView.setVisibility(View.GONE);
                }
                holder.timePicker.setEnabled(true);
                holder.mTmRecyclerView.updateData(mTmBookingWidget.timeSlots, mStatus.mPos, false, mHighlight, mRegionId, false);

                break;
            case INIT_FAIL:
                if (mTmBookingWidget.timeSlots != null && !mTmBookingWidget.timeSlots.isEmpty()) {
                    holder.mTmRecyclerView.setVisibility(View.VISIBLE);
                    holder.mLoadingView.setVisibility(View.GONE);
                } else {
                    holder.mTmRecyclerView.setVisibility(View.GONE);
                    holder.mLoadingView.setVisibility(View.GONE);
                }
                holder.timePicker.setEnabled(true);
                holder.mTmRecyclerView.updateData(mTmBookingWidget.timeSlots, mStatus.mPos, false, false, mRegionId, false);
                break;
            case AVAILABLE:
                if (mTmBookingWidget.timeSlots != null && !mTmBookingWidget.timeSlots.isEmpty()) {
                    holder.mTmRecyclerView.setVisibility(View.VISIBLE);
                    holder.mLoadingView.setVisibility(View.GONE);
                } else {
                    holder.mTmRecyclerView.setVisibility(View.GONE);
                    holder.mLoadingView.setVisibility(View.GONE);
                }
                holder.timePicker.setEnabled(true);
                holder.mTmRecyclerView.updateData(mTmBookingWidget.timeSlots, mStatus.mPos, false, true, mRegionId, false);

                break;
            // Besides the list, this hides the picker's row and the whole flipper.
            case UNAVAILABLE:
                holder.mTmRecyclerView.setVisibility(View.GONE);
                holder.mLoadingView.setVisibility(View.GONE);
                holder.timePicker.setEnabled(true);
                ((View) holder.timePicker.getParent()).setVisibility(View.GONE);
                holder.mViewFlipper.setVisibility(View.GONE);
                break;
            case FAIL:
                holder.mTmRecyclerView.setVisibility(View.GONE);
                holder.mLoadingView.setVisibility(View.GONE);
                holder.timePicker.setEnabled(true);
                break;
            case LOADING:
                holder.mTmRecyclerView.setVisibility(View.GONE);
                holder.mLoadingView.setVisibility(View.VISIBLE);
                holder.timePicker.setEnabled(false);
                break;
            default:
                break;
        }

        // Visibility changes made above animate only on Android N (API 24) and later; older
        // devices change at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TransitionManager.beginDelayedTransition(holder.mViewFlipper);
        }

        // Skipped while loading or without poiBookingInfo, so the picker and offer line keep their
        // configuration from the previous bind.
        if (mStatus.mSr2TmEnumStatus != Sr2TmEnumStatus.LOADING && mTmBookingWidget.poiBookingInfo != null) {

            mAvailableOffers = mTmBookingWidget.availableOffers;

            // Slide animations are set only for two or more offers; a single offer's title appears
            // without animation.
            if (null != mAvailableOffers && mAvailableOffers.size() > 1) {
                viewHolder.mTextSwitcher.setInAnimation(viewHolder.mInAnim);
                viewHolder.mTextSwitcher.setOutAnimation(viewHolder.mOutAnim);
            } else {
                viewHolder.mTextSwitcher.setInAnimation(null);
                viewHolder.mTextSwitcher.setOutAnimation(null);
            }
            holder.timePicker.setRegionId(mRegionId);
            holder.timePicker.setPeriod(period);
            holder.timePicker.setPoiId(poiId);
            // Seat count and date limits come from poiBookingInfo.
            holder.timePicker.setMinNum(mTmBookingWidget.poiBookingInfo.minSeatPerBook);
            holder.timePicker.setMaxNum(mTmBookingWidget.poiBookingInfo.maxSeatPerBook);
            holder.timePicker.setMaxDate(mTmBookingWidget.poiBookingInfo.maxBookingDate);
            holder.timePicker.setMinDate(mTmBookingWidget.poiBookingInfo.minBookingDate);
            // The cast throws unless the item was created with an NorviTixSuperActivity.
            holder.timePicker.setActivity((NorviTixSuperActivity) activity);


            // In INIT the chosen date wins over the widget's date, and the time slot comes from
            // the status only when highlighted and present, otherwise from mTime.
            if (mStatus.mSr2TmEnumStatus == Sr2TmEnumStatus.INIT) {
                TmTimeSlotModel tmTimeSlotModel = mStatus.tmTimeSlotModel;

                if (mDate != null) {
                    holder.timePicker.setBookingDate(mDate);
                } else {
                    holder.timePicker.setBookingDate(mTmBookingWidget.bookingDate);
                }

                if (mHighlight && tmTimeSlotModel != null) {
                    holder.timePicker.setTimeSlot(tmTimeSlotModel.timeSlot);
                } else {
                    holder.timePicker.setTimeSlot(mTime);
                }
                holder.timePicker.setSeatNum(mSeat);
            } else {

                // In other states a slot in the status forces the widget's date, and its time is
                // applied only when highlighted; otherwise the picker keeps its earlier time slot.
                // Without a slot, mDate then the widget date are tried, and if both are null the
                // picker's date is left unchanged.
                if (mStatus.tmTimeSlotModel != null) {

                    holder.timePicker.setBookingDate(mTmBookingWidget.bookingDate);
                    if (mHighlight) {
                        holder.timePicker.setTimeSlot(mStatus.tmTimeSlotModel.timeSlot);
                    }

                } else {
                    if (mDate != null) {
                        holder.timePicker.setBookingDate(mDate);
                    } else if (mTmBookingWidget.bookingDate != null) {
                        holder.timePicker.setBookingDate(mTmBookingWidget.bookingDate);
                    }
                    holder.timePicker.setTimeSlot(mTime);
                }
                holder.timePicker.setSeatNum(mSeat);
            }
            // Without a date the label, callback and time bounds are left as they were. Otherwise
            // the label is either the book-now text alone or "book now : day - seats", where day
            // is the relative word for today or tomorrow and a formatted date for other days. For
            // example a seat count of 1 uses the singular seat string and 2 uses the plural one.
            if (holder.timePicker.getBookingDate() != null) {
                if (mStatus.mBookNow) {
                    holder.timePicker.setText(holder.itemView.getResources().getString(R.string.tablemap_booking_book_now));
                } else {
                    StringBuilder date = new StringBuilder(holder.itemView.getResources().getString(R.string.tablemap_booking_book_now) + " : ");

                    String dateStr = DateTextFormatter.getRelativeDayText(holder.itemView.getContext(), holder.timePicker.getBookingDate(), null);

                    date.append(!dateStr.equals(holder.itemView.getResources().getString(R.string.today)) && !dateStr.equals(holder.itemView.getResources().getString(R.string.tomorrow)) ? DateTextFormatter.formatDateOrToday(viewHolder.timePicker.getContext(), holder.timePicker.getBookingDate())
                            : dateStr).append(" - ").append((holder.timePicker.getSeatNum() > 1) ? String.format(holder.itemView.getContext().getString(R.string.tablemap_booking_seats_number), holder.timePicker.getSeatNum())
                            : String.format(holder.itemView.getContext().getString(R.string.tablemap_booking_seat_number), holder.timePicker.getSeatNum()));
                    holder.timePicker.setText(date.toString());
                }
                holder.timePicker.setCallback(callback);
                holder.timePicker.setEndTime(mTmBookingWidget.poiBookingInfo.maxTimeSlot);
                holder.timePicker.setStartTime(mTmBookingWidget.poiBookingInfo.minTimeSlot);
            }

            // Cancelling first keeps a rebind from running two rotation chains at once, which
            // would swap titles twice per interval.
            holder.mHandler.removeCallbacks(holder.mRunnable);
            mIsStop = false;

            // When not available, the message chooses between fully booked and no released seats
            // by isBookingDisabled, and the rotation is not started.
            if (!mTmBookingWidget.isAvailable) {
                if (!mTmBookingWidget.isBookingDisabled) {
                    holder.mTextSwitcher.setText(viewHolder.itemView.getContext().getResources().getText(R.string.booking_widget_full_booking));
                } else {
                    holder.mTextSwitcher.setText(viewHolder.itemView.getContext().getResources().getText(R.string.booking_widget_no_released_seat));
                }
                ((View) holder.mTextSwitcher.getParent()).setVisibility(View.VISIBLE);

            } else if (null != mAvailableOffers && !mAvailableOffers.isEmpty()) {
                // start rotating through the available offers
                holder.mHandler.post(holder.mRunnable);
                ((View) holder.mTextSwitcher.getParent()).setVisibility(View.VISIBLE);

            } else {
                ((View) holder.mTextSwitcher.getParent()).setVisibility(View.GONE);
            }

            // The picker's row is visible only when the widget is available.
            View view = (View) holder.timePicker.getParent();
            view.setVisibility(mTmBookingWidget.isAvailable ? View.VISIBLE : View.GONE);

            if (view.getVisibility() == View.VISIBLE) {

                // 16 dp converted to pixels, e.g. 32 px at density 2.0. The top margin drops to
                // zero when the offer line is visible above the picker.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, viewHolder.itemView.getResources().getDisplayMetrics());

                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, (((View) holder.mTextSwitcher.getParent()).getVisibility() == View.VISIBLE) ? 0 : margin, margin, 0);
                view.requestLayout();
            }
            // Offer taps open screens only while booking is available.
            holder.mTextSwitcher.setClickable(mTmBookingWidget.isAvailable);

            // Bottom padding is 16 dp when the slot list or the picker's row is visible, and 0
            // when both are gone.
            int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (viewHolder.mTmRecyclerView.getVisibility() == View.VISIBLE || ((View) holder.timePicker.getParent()).getVisibility() == View.VISIBLE) ? 16 : 0, viewHolder.itemView.getResources().getDisplayMetrics());
            viewHolder.itemView.setPadding(0, 0, 0, bottom);
        }


    }


    /**
     * Built once per inflated row; the item's current fields are read at the time each listener or
     * run fires.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        ViewFlipper mViewFlipper;
        ImageView mLoadingView;
        AnimationDrawable mAnimationDrawable;
        TmRecyclerView mTmRecyclerView;
        TimePickerTextView timePicker;
        /**
         * Loaded from the item's activity when the holder is constructed.
         */
        Animation mInAnim = AnimationUtils.loadAnimation(activity, R.anim.in_animation);
        Animation mOutAnim = AnimationUtils.loadAnimation(activity, R.anim.out_animation);
        View mFullBtn;
        TextSwitcher mTextSwitcher;
        Handler mHandler;
        Runnable mRunnable;

        public ViewHolder(final View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            mViewFlipper = (ViewFlipper) itemView.findViewById(R.id.flipper);
            mLoadingView = (ImageView) itemView.findViewById(R.id.loading);
            // The loading image's drawable must be an AnimationDrawable or the cast throws; it is
            // started once here, and binding only toggles the image's visibility.
            mAnimationDrawable = (AnimationDrawable) mLoadingView.getDrawable();
            mAnimationDrawable.start();
            mTmRecyclerView = (TmRecyclerView) itemView.findViewById(R.id.tm_list);
            mTmRecyclerView.setOnClickListener(onClickListener);
            timePicker = (TimePickerTextView) itemView.findViewById(R.id.time_picker);
            mFullBtn = itemView.findViewById(R.id.btn_full);
            mTextSwitcher = (TextSwitcher) itemView.findViewById(R.id.tv_animation);
            final Context context = itemView.getContext();
            // Builds each of the switcher's two text views: one line, ellipsized at the end,
            // vertically centered, with 7 dp drawable padding.
            mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    DisplayMetrics metrics = itemView.getResources().getDisplayMetrics();

                    TextView textView = new TextView(context);
                    TextViewCompat.setTextAppearance(textView, R.style.availableOffers);
                    textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metrics);
                    textView.setCompoundDrawablePadding(padding);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    return textView;
                }
            });

            mTextSwitcher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mIndex already points past the offer currently shown
                    if (null != mAvailableOffers && mIndex > 0 && mIndex <= mAvailableOffers.size()) {
                        // With three offers, after the runnable shows index 2 mIndex is 3, so this
                        // reads index 2. Before the first run mIndex is 0 and the tap is ignored.
                        TMOfferModel tmOfferModel = mAvailableOffers.get(mIndex - 1);
                        if (tmOfferModel == null) {
                            return;
                        }
                        // Campaign offers open their URL in a web view; other offers open the
                        // offer detail screen.
                        if (tmOfferModel.getOfferType() == TMOfferTypeEnum.TMOfferTypeCampaign.value()) {
                            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", tmOfferModel.getUrl());
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(view.getContext(), OfferDetailActivity.class);
                            Bundle bundle = new Bundle();

                            // A non-empty transfer code is sent with the entity id; otherwise the
                            // coupon id identifies the offer.
                            if (StringUtils.isNullOrEmpty(tmOfferModel.getTransferCode())) {
                                bundle.putInt("couponId", tmOfferModel.getCouponId());
                            } else {
                                bundle.putString("transferCode", tmOfferModel.getTransferCode());
                                bundle.putInt("entityId", tmOfferModel.getEntityId());
                            }
                            bundle.putInt("regionId", mRegionId);
                            intent.putExtra("GASource", "sr2BookingWidget");
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // Bound to the main looper so each run updates the switcher on the UI thread.
            mHandler = new Handler(context.getMainLooper());
            // Wraps mIndex to 0 once it reaches the list size, then shows that offer. With three
            // offers titles run 0, 1, 2, 0 and so on; with one offer the title is set once and
            // nothing is re-posted.
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (null != mAvailableOffers && !mIsStop) {
                            final int size = mAvailableOffers.size();
                            if (size > 0) {
                                if (mIndex >= size) {
                                    mIndex = 0;
                                }
                                TMOfferModel tmOfferModel = mAvailableOffers.get(mIndex);

                                // Null offers and blank titles leave the previous title on screen,
                                // but the index still advances past them.
                                if (tmOfferModel != null && !StringUtils.isNullOrEmpty(tmOfferModel.getTitle())) {
                                    mTextSwitcher.setText(tmOfferModel.getTitle());
                                }
                                mIndex++;
                                if (size > 1) {
                                    mHandler.postDelayed(this, DELAY);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An exception before postDelayed ends the rotation, since no further run
                        // is scheduled.
                        e.printStackTrace();
                    }

                }
            };

        }

        /**
         * Stops the rotation when the row is recycled, so a reused row does not keep cycling this
         * item's offers.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            mIsStop = true;
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * State that selects the flipper page and slot; it can be written to a Parcel.
     */
    public static class Status implements Parcelable {
        public TmTimeSlotModel tmTimeSlotModel;
        public int mPos;
        public Sr2TmEnumStatus mSr2TmEnumStatus;
        public boolean mBookNow;
        /**
         * Written in place of the enum's ordinal when the enum is null; on reading, a value
         * outside the enum's range yields a null enum.
         */
        public int mStatusOrdinal;

        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel in) {
                return new Status(in);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };

        public Status(Sr2TmEnumStatus sr2TmEnumStatus) {
            mSr2TmEnumStatus = sr2TmEnumStatus;
        }

        /**
         * Reads must follow the exact order of writeToParcel: slot, position, book-now byte,
         * ordinal.
         */
        protected Status(Parcel in) {
            tmTimeSlotModel = in.readParcelable(TmTimeSlotModel.class.getClassLoader());
            mPos = in.readInt();
            mBookNow = in.readByte() != 0;
            mStatusOrdinal = in.readInt();
            // An unknown ordinal gives a null status, and onBindViewHolder then returns without
            // drawing.
            mSr2TmEnumStatus = (mStatusOrdinal >= 0 && mStatusOrdinal < Sr2TmEnumStatus.values().length) ? Sr2TmEnumStatus.values()[mStatusOrdinal] : null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The enum is stored by ordinal, so reordering Sr2TmEnumStatus constants changes what
            // parcels written earlier decode to.
            dest.writeParcelable(tmTimeSlotModel, flags);
            dest.writeInt(mPos);
            dest.writeByte((byte) (mBookNow ? 1 : 0));
            dest.writeInt(mSr2TmEnumStatus != null ? mSr2TmEnumStatus.ordinal() : mStatusOrdinal);
        }
    }

}
