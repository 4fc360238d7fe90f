/*
 * A header box that shows the signed-in user's avatar, either their name or a points strip, QR and
 * scanner buttons, and an inbox area listing custom messages, upcoming bookings, expiring coupons
 * and vouchers. The constructors inflate the layout and attach one shared click listener that
 * forwards taps to a MyOrBoxListener set by the host. Hosts call updateView and updateBaseInfo to
 * switch between guest and signed-in states, and updateInbox with a UserInboxModel to fill and
 * size the inbox. When more than two inbox rows are visible, the inbox opens fully and shows an
 * arrow. After a delay it animates back to two rows, through a height wrapper driven by
 * ObjectAnimator.
 */
package com.norvitix.android.ui.activity.widget;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.UserInboxModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.InboxCustomMessageItem;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;

import java.util.ArrayList;
import java.util.Locale;

import com.norvitix.android.manager.SettingManager;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.MultiTypeAdapter;
import androidx.core.widget.TextViewCompat;
import unnamed.StringUtils;
import unnamed.UpcomingActivityManager;

public class MyOrBoxLayout extends FrameLayout {

    /**
     * Prefix for a per-user settings flag: the user id is appended to it. showHaseCoachMark writes
     * false under that key after showing its bubble, so the bubble appears only once per user.
     */
    public static final String USER_HASE_COACH_MARK = "user_hase_coach_mark";
    /**
     * Prefix for the per-user flag of the AML verify bubble; showAmlNoVerifyCoachMark sets it to
     * false once the bubble has been shown.
     */
    public static final String USER_AML_NO_VERIFY_COACH_MARK = "user_aml_no_verify_coach_mark";
    /**
     * Length in milliseconds of each inbox expand or collapse animation.
     */
    private static final int DURATION = 300;
    private NetworkImageView userAvatar;
    private TextView mTitle;
    private RelativeLayout mAdditionInfoContainer;
    private ViewGroup mInboxContainer;
    private ViewGroup mLoadingContainer;
    private View myQr;
    private ImageView mRedDot;
    private View pointContainer;
    private TextView myPoint;
    private TextView amlPoint;
    private View amlPointLayout;
    private TextView hasePoint;
    private View hasePointLayout;
    private HorizontalScrollView pointScrollView;
    private ImageView arrow;
    /**
     * True while the inbox is at its full height. updateInbox sets it when it opens a tall inbox,
     * and both the arrow tap and the delayed collapse change it.
     */
    private boolean expanded;
    /**
     * Height handle for mInboxContainer that startAnim animates and updateInbox sizes directly.
     */
    private ViewWrapper inboxContainerWrapper;
    private View scanner;

    private MyOrBoxListener mMyOrBoxListener;

    /**
     * Last model passed to updateInbox. The inbox click listeners read it when tapped, so a later
     * call changes what a tap reports.
     */
    private UserInboxModel mUserInboxModel;

    public MyOrBoxLayout(Context context) {
        super(context);
        init(context);
    }

    public MyOrBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyOrBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this frame and caches the child views, then attaches listeners.
     * initListener must run last because it uses the views cached here.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_myor_box, this, true);
        userAvatar = view.findViewById(R.id.user_avatar);
        mTitle = view.findViewById(R.id.title);
        // The title text shrinks to fit its bounds, from 20 sp down to 1 sp in 1 sp steps, so a
        // long name is scaled rather than cut.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTitle, 1, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        mAdditionInfoContainer = view.findViewById(R.id.additional_info_container);
        mInboxContainer = view.findViewById(R.id.inbox_container);
        inboxContainerWrapper = new ViewWrapper(mInboxContainer);
        mLoadingContainer = view.findViewById(R.id.loading_container);
        myQr = view.findViewById(R.id.myqr);
        mRedDot = view.findViewById(R.id.red_dot);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.myor_avatar);
        // The same avatar drawable is used while the image loads and when loading fails.
        userAvatar.setPlaceholderDrawable(drawable);
        userAvatar.setErrorDrawable(drawable);
        pointContainer = view.findViewById(R.id.point_container);
        myPoint = view.findViewById(R.id.my_point);
        amlPoint = view.findViewById(R.id.aml_point);
        amlPointLayout = view.findViewById(R.id.aml_point_layout);
        hasePoint = view.findViewById(R.id.hase_point);
        hasePointLayout = view.findViewById(R.id.hase_point_layout);
        pointScrollView = view.findViewById(R.id.scrollView);
        arrow = view.findViewById(R.id.arrow);
        initListener();
    }

    private void initListener() {

        // One listener serves every clickable child and dispatches on the view id. When no
        // MyOrBoxListener is set, each branch does nothing.
        final OnClickListener onClickListener = v -> {

            switch (v.getId()) {
                case R.id.title:

                    // For a guest the title holds the login prompt set by updateView, so the tap
                    // goes to login; for a signed-in user it triggers the avatar action.
                    if (AuthStore.getIsGuest()) {
                        if (mMyOrBoxListener != null)
                            mMyOrBoxListener.onLoginClick();
                    }
                    else {
                        if (mMyOrBoxListener != null)
                            mMyOrBoxListener.onAvatarClick();
                    }

                    break;

                case R.id.user_avatar:
                    if (mMyOrBoxListener != null)
                        mMyOrBoxListener.onAvatarClick();
                    break;

                case R.id.myqr:
                    // QR taps are ignored for guests.
                    if (mMyOrBoxListener != null && !AuthStore.getIsGuest()) {
                        mMyOrBoxListener.onMyQrClick();

                    }
                    break;
                case R.id.scanner:

                    // The scanner needs an AppCompatActivity. It is taken from the context itself
                    // or from the base of one ContextWrapper layer; if neither is one, the tap has
                    // no effect.
                    Context context = getContext();
                    AppCompatActivity appCompatActivity = null;
                    if (context instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) context;
                    } else if (context instanceof ContextWrapper) {
                        Context baseContext = ((ContextWrapper) context).getBaseContext();
                        if (baseContext instanceof AppCompatActivity) {
                            appCompatActivity = (AppCompatActivity) baseContext;
                        }
                    }
                    if (appCompatActivity != null) {
                        IntentIntegrator scanIntegrator = new IntentIntegrator(appCompatActivity);
                        // Starts a QR-only scan in GeneralQrCodeScannerActivity with ShowPage set
                        // to 1. IntentIntegrator starts it from the activity, so the scan result
                        // goes back to that activity, not to this view.
                        scanIntegrator.setCaptureActivity(GeneralQrCodeScannerActivity.class)
                            .addExtra("ShowPage", 1)
                            .setDesiredBarcodeFormats("QR_CODE")
                            .initiateScan();
                    }

                    break;

                // Three point entries open the points screen. For HASE the listener sits on the
                // whole layout; for the other two it sits on the text views.
                case R.id.hase_point_layout:
                case R.id.my_point:
                case R.id.aml_point:
                    gotoMyPoint();
                    break;
            }

        };
        myQr.setOnClickListener(onClickListener);
        mTitle.setOnClickListener(onClickListener);
        userAvatar.setOnClickListener(onClickListener);
        // scanner is looked up here rather than in init, and updateView relies on it having been
        // set.
        scanner = findViewById(R.id.scanner);
        scanner.setOnClickListener(onClickListener);
        myPoint.setOnClickListener(onClickListener);
        amlPoint.setOnClickListener(onClickListener);
        hasePointLayout.setOnClickListener(onClickListener);
    }

    /**
     * Opens MyPointActivity with a country list built from the profile's active booking country
     * codes. When the codes are present they are copied into an ArrayList; otherwise null is
     * passed to Util.getCountryList.
     */
    private void gotoMyPoint() {
        ArrayList<String> countries = null;
        if (ProfileStore.getActiveBookingCountryCodes() != null)
            countries = new ArrayList<>(ProfileStore.getActiveBookingCountryCodes());
        Intent intent = new Intent(getContext(), MyPointActivity.class);
        Bundle mBundle = new Bundle();
        ArrayList<CountryModel> countryList = Util.getCountryList(getContext(), countries);
        // The list is passed under the key profile_country_list, which the points screen reads.
        mBundle.putParcelableArrayList("profile_country_list", countryList);
        intent.putExtras(mBundle);
        getContext().startActivity(intent);
    }

    public void setMyOrBoxListener(MyOrBoxListener mMyOrBoxListener) {
        this.mMyOrBoxListener = mMyOrBoxListener;
    }

    /**
     * Fills in the avatar, name and points for a signed-in user. It returns at once for guests,
     * leaving the guest state that updateView set.
     */
    public void updateBaseInfo() {

        if(AuthStore.getIsGuest()){
            return;
        }

        String path = ProfileStore.getAvatarUrl();
        userAvatar.loadImageUrl(path);

        String username = "";
        // The full name is preferred; the username is used when the full name is null or empty.
        if (!TextUtils.isEmpty(ProfileStore.getUserFullname())) {
            username = ProfileStore.getUserFullname();
        } else {
            username = ProfileStore.getUsername();
        }

        mTitle.setText(username);
        // updatePoint may hide the title again if the current region shows points.
        updatePoint();
    }

    /**
     * Switches between the guest and signed-in layouts. The signed-in branch runs only when the
     * title still holds the login prompt, such as right after a guest logs in. A signed-in user
     * whose title already shows a name is left as is.
     */
    public void updateView() {

        if (!AuthStore.getIsGuest() && TextUtils.equals(mTitle.getText(), getContext().getResources().getString(R.string.login_register_index))) {
            updateBaseInfo();

            myQr.setVisibility(View.VISIBLE);
            mInboxContainer.setVisibility(View.VISIBLE);
            mLoadingContainer.setVisibility(View.VISIBLE);
            scanner.setVisibility(View.VISIBLE);

        } else if (AuthStore.getIsGuest()){
            // Guest state: points, QR, inbox and scanner are hidden, and the title becomes the
            // login prompt that initListener sends to onLoginClick.
            pointContainer.setVisibility(GONE);
            userAvatar.loadImageRes(R.drawable.myor_avatar);
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(R.string.login_register_index);
            myQr.setVisibility(View.GONE);
            mAdditionInfoContainer.setVisibility(View.GONE);
            mInboxContainer.setVisibility(View.GONE);
            scanner.setVisibility(View.GONE);
        }

    }

    /**
     * Appends one placeholder character and covers it with an image span, so the yellow dot
     * drawable is drawn inline in its place.
     */
    private void addYellowDot(SpannableStringBuilder builder, TextView inboxTextView) {
        builder.append("\0");
        CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), R.drawable.sr2_sub_yellow_dot);
        builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sets the red dot from showNotification. With no model or no hash, the dot keeps whatever
     * visibility it already had.
     */
    private void updateRedDotVisibility() {
        if (mUserInboxModel != null && mUserInboxModel.hash != null)
            mRedDot.setVisibility(mUserInboxModel.showNotification ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Update the inbox area
     * @param model: UserInboxModel
     */
    public void updateInbox(UserInboxModel model, boolean needForce) {
        // The model is stored and the red dot refreshed on every call, even when the rest of the
        // method is skipped below.
        mUserInboxModel = model;

        updateRedDotVisibility();

        // Once the inbox container has a laid-out height, its rows are kept as they are unless
        // needForce is set.
        if (haveGotData() && !needForce) {
            // got data
            return;
        }

        mLoadingContainer.setVisibility(GONE);

        // A missing model or hash hides the whole inbox, and the additional-info area with it.
        if (mUserInboxModel == null || mUserInboxModel.hash == null) {
            mInboxContainer.setVisibility(GONE);
            mAdditionInfoContainer.setVisibility(mInboxContainer.getVisibility());
            return;
        }

        if (mUserInboxModel.showNotification) {
            Context context = getContext();
            // When the model asks for the notification, false is passed to the upcoming-activity
            // manager's notification setting.
            UpcomingActivityManager.getInstance(context).setShowNotification(context, false);
            updateRedDotVisibility();
        }

        // The row views are looked up from the window's root view, not only among this layout's
        // children.
        View bookingBar = getRootView().findViewById(R.id.inbox_booking_container);
        View couponBar = getRootView().findViewById(R.id.inbox_coupon_container);
        View voucherBar = getRootView().findViewById(R.id.inbox_voucher_container);
        RecyclerView customMessageRecyclerView = getRootView().findViewById(R.id.inbox_custom_message);
        // A new adapter is made on each call, so custom-message items from an earlier call are not
        // carried over.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        customMessageRecyclerView.setAdapter(adapter);
        customMessageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        String text;

        if ( mUserInboxModel.customMessages != null && mUserInboxModel.customMessages.size() > 0 ) {

            customMessageRecyclerView.setVisibility(VISIBLE);

            for ( UserInboxModel.CustomMessage item : mUserInboxModel.customMessages) {

                InboxCustomMessageItem messageItem = new InboxCustomMessageItem(item);
                adapter.addItem(messageItem);
            }

            adapter.notifyItemRangeChanged(0, mUserInboxModel.customMessages.size());

        }
        else {
            customMessageRecyclerView.setVisibility(GONE);
        }


        // The booking, coupon and voucher rows follow one pattern. A row is hidden when its count
        // is zero. It shows one-item text when the count is 1 and the next item is present, and
        // bold count text when the count is above 1. It is hidden when the count is 1 but the next
        // item is missing.
        if (mUserInboxModel.bookingCount > 0) {
            TextView bookingButton = bookingBar.findViewById(R.id.inbox_booking_btn);
            bookingButton.setText(R.string.button_view);
            TextView inboxTextView = bookingBar.findViewById(R.id.inbox_booking);
            bookingBar.setVisibility(VISIBLE);
            // The boolean tells the host whether exactly one booking exists, read from the current
            // model at tap time.
            bookingBar.setOnClickListener((View v) -> {
                if (mMyOrBoxListener != null) {
                    mMyOrBoxListener.onInboxBookingClick(mUserInboxModel != null && mUserInboxModel.bookingCount == 1);
                }
            });

            if ( (mUserInboxModel.bookingCount == 1) && (mUserInboxModel.nextBooking != null) ) {
                UserInboxModel.NextBooking bookingData = mUserInboxModel.nextBooking;

                // box: weekday, date, time and seats of the single booking
                String time = bookingData.time;
                Locale localization = NorviTixApplication.getInstance().getLocale();
                // The date pattern depends on the locale: Chinese uses month then day with 日,
                // day-first locales give e.g. 05 Mar, and others give Mar 5. The stored date is
                // parsed as yyyy-MM-dd.
                String inboxDateFormat = DateTextFormatter.isChineseLocale() ? "MMMd日" : (CommonUtils.usesDayFirst() ? "dd MMM" : "MMM d");
                String formattedDate = CommonUtils.formatDate(bookingData.bookingDate, inboxDateFormat,
                        "yyyy-MM-dd", localization);
                String weekday = DateTextFormatter.getRelativeDayText(getContext(), bookingData.bookingDate, localization);

                //weekday, date [YELLOW DOT] time [YELLOW DOT] x reservations
                builder.append(weekday).append(", ").append(formattedDate).append(' ');

                // show yellow dot
                addYellowDot(builder, inboxTextView);

                //weekday, date [YELLOW DOT] time
                builder.append(' ').append(time).append(' ');
                // The bold span covers everything appended so far: weekday, date, the first dot
                // and the time.
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // show yellow dot
                addYellowDot(builder, inboxTextView);
                builder.append(' ');

                //weekday, date [YELLOW DOT] time [YELLOW DOT] x reservations
                SpannableStringBuilder seatBuilder = new SpannableStringBuilder();
                // The plural string is used for more than one seat and the singular otherwise; the
                // seat count fills the format argument.
                text = getContext().getString(bookingData.seat > 1 ? R.string.index_upcoming_booking_seats_number
                        : R.string.index_upcoming_booking_seat_number, bookingData.seat);

                seatBuilder.append(text);
                // The seat text is bold too, using the shared styleSpan; the span goes with
                // seatBuilder when it is appended.
                seatBuilder.setSpan(styleSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(seatBuilder);

                inboxTextView.setText(builder);
                // The shared builder is cleared after each row, so the next row starts empty.
                builder.clear();
            } else if (mUserInboxModel.bookingCount > 1) {
                // count of upcoming reservations
                text = getContext().getString(R.string.index_upcoming_bookings);
                // String.format copies the text before the %d placeholder unchanged, so this index
                // is also where the number starts; the bold runs from the number to the end. For
                // example, a template "%d upcoming" with a count of 3 gives index 0, and all of "3
                // upcoming" is bold. The template must contain %d, since -1 is not a valid span
                // start.
                int index = text.indexOf("%d");
                builder.append(String.format(text, mUserInboxModel.bookingCount));
                builder.setSpan(new StyleSpan(Typeface.BOLD), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inboxTextView.setText(builder);
                builder.clear();
            } else {
                bookingBar.setVisibility(GONE);
            }
        } else {
            bookingBar.setVisibility(GONE);
        }

        if (mUserInboxModel.couponCount > 0) {
            TextView couponButton = couponBar.findViewById(R.id.inbox_coupon_btn);
            couponButton.setText(R.string.voucher_redeem);
            TextView inboxTextView = couponBar.findViewById(R.id.inbox_coupon);
            couponBar.setVisibility(VISIBLE);
            couponBar.setOnClickListener(v -> {
                if (mMyOrBoxListener != null) {
                    mMyOrBoxListener.onInboxCouponClick(mUserInboxModel != null && mUserInboxModel.couponCount == 1);
                }
            });

            if ( (mUserInboxModel.couponCount == 1) && (mUserInboxModel.nextCoupon != null) ) {
                // single coupon to be expired
                builder.append(getContext().getString(R.string.index_coucher_to_be_expired));
                builder.setSpan(styleSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inboxTextView.setText(builder);
                builder.clear();
            } else if (mUserInboxModel.couponCount > 1) {
                // "N coupons to be expired"
                text = getContext().getString(R.string.index_couchers_to_be_expired);
                // Same bolding rule as the booking count: bold from the formatted number to the
                // end.
                int index = text.indexOf("%d");
                builder.append(String.format(text, mUserInboxModel.couponCount));
                builder.setSpan(new StyleSpan(Typeface.BOLD), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inboxTextView.setText(builder);
                builder.clear();
            } else {
                couponBar.setVisibility(GONE);
            }
        } else {
            couponBar.setVisibility(GONE);
        }

        if (mUserInboxModel.voucherCount > 0) {
            TextView voucherButton = voucherBar.findViewById(R.id.inbox_voucher_btn);
            voucherButton.setText(R.string.voucher_redeem);
            TextView inboxTextView = voucherBar.findViewById(R.id.inbox_voucher);
            voucherBar.setVisibility(VISIBLE);
            voucherBar.setOnClickListener(v -> {
                // Unlike taps on the booking and coupon rows, voucher taps are also ignored for
                // guests.
                if (mMyOrBoxListener != null && !AuthStore.getIsGuest()) {
                    mMyOrBoxListener.onInboxVoucherClick(mUserInboxModel != null && mUserInboxModel.voucherCount == 1);
                }
            });

            if ( (mUserInboxModel.voucherCount == 1) && (mUserInboxModel.nextVoucher != null) ) {
                // single voucher to be expired
                builder.append(getContext().getString(R.string.index_voucher_to_be_expired));
                builder.setSpan(styleSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inboxTextView.setText(builder);
                builder.clear();
            } else if (mUserInboxModel.voucherCount > 1) {
                // "N vouchers to be expired"
                text = getContext().getString(R.string.index_vouchers_to_be_expired);
                int index = text.indexOf("%d");
                builder.append(String.format(text, mUserInboxModel.voucherCount));
                builder.setSpan(new StyleSpan(Typeface.BOLD), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inboxTextView.setText(builder);
                builder.clear();
            } else {
                voucherBar.setVisibility(GONE);
            }
        } else {
            voucherBar.setVisibility(GONE);
        }


        // number of visible rows; the first child counts as its custom messages
        int realHeight = 0;
        // Because of the early return above, this point is reached only with zero height or
        // needForce set, so the count always runs here. The first child stands for the
        // custom-message list and adds customMessageCount rows; each other visible child adds one.
        // For example, two custom messages plus visible booking and coupon rows give 4.
        if (mInboxContainer.getHeight() == 0 || needForce) {

            int count = mInboxContainer.getChildCount();
            for (int i = 0; i < count; i++) {

                if (i == 0 && mInboxContainer.getChildAt(i).getVisibility() == VISIBLE) {
                    realHeight += mUserInboxModel.customMessageCount;
                }
                else if (mInboxContainer.getChildAt(i).getVisibility() == VISIBLE) {
                    realHeight++;
                }
            }
        }

        // The arrow appears only when more than two rows are visible, that is, when the inbox is
        // taller than its collapsed size.
        arrow.setVisibility(realHeight > 2 ? VISIBLE : GONE);

        // The bottom padding is 0 dp when the arrow is shown and 8 dp otherwise.
        mAdditionInfoContainer.setPadding(mAdditionInfoContainer.getPaddingStart(), mAdditionInfoContainer.getPaddingTop(),
                mAdditionInfoContainer.getPaddingEnd(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, realHeight > 2 ? 0 : 8, getResources().getDisplayMetrics()));


        // Collapses the inbox to 64 dp, the height of two 32 dp rows, and marks it collapsed. Any
        // exception thrown while starting the animation is dropped.
        final Runnable runnable = () -> {

            try {
                startAnim(false, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics()), DURATION);
                expanded = false;
            } catch (Exception e) {
            }

        };

        final int finalRealHeight = realHeight;
        // An arrow tap cancels any pending auto-collapse, then toggles the inbox. From expanded it
        // animates to 64 dp; from collapsed it animates to 32 dp per row, so 5 rows give 160 dp.
        arrow.setOnClickListener(v -> {

            if (finalRealHeight > 2) {
                // Removing the callback from bookingBar works because the auto-collapse was posted
                // on that same view.
                bookingBar.removeCallbacks(runnable);
                int height = expanded ? 64
                    : (finalRealHeight * 32);

                startAnim(!expanded, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()), DURATION);
                expanded = !expanded;
            }

        });

        // A tall inbox starts fully open with an up arrow. It is posted to collapse after 5000 ms,
        // on bookingBar so that the arrow tap can cancel it.
        if (realHeight > 2) {
            inboxContainerWrapper.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, realHeight * 32, getResources().getDisplayMetrics()));
            arrow.setImageResource(R.drawable.common_common_arrow_up);
            expanded = true;
            // collapse the expanded inbox after a delay
            bookingBar.postDelayed(runnable, 5000);

        } else {
            // With two rows or fewer, the inbox sizes itself to its content.
            inboxContainerWrapper.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With zero rows, the inbox and the additional-info area are hidden together.
        mInboxContainer.setVisibility(realHeight > 0 ? VISIBLE : GONE);
        mAdditionInfoContainer.setVisibility(mInboxContainer.getVisibility());
    }

    /**
     * Takes the laid-out height as the sign that the rows were filled earlier; the height is zero
     * before the first layout pass.
     */
    private boolean haveGotData() {
        return mInboxContainer.getHeight() > 0;
    }

    /**
     * Decides from the current region whether the points strip replaces the title. Points show
     * only when the region has a myOR config and enables OR points; the AML and HASE entries are
     * then set up inside that strip.
     */
    private void updatePoint() {
        RegionManager regionManager = RegionManager.getInstance(getContext());
        SettingManager appSettings = NorviTixApplication.getInstance().getAppSettings();
        // getRegionId: a negative temporary region means none, so the saved region is used.
        CountryModel currentCountry = regionManager.getCountry(appSettings.getRegionId());
        boolean showORPoint = false;
        boolean enableAML = false;
        if (currentCountry != null && currentCountry.myORConfig != null) {
            showORPoint = currentCountry.isORPointEnabled;
            enableAML = currentCountry.isAmlEnabled;
        }
        if (showORPoint) {
            myPoint.setText(point2Text(ProfileStore.getMyPoint()));
            myPoint.setVisibility(VISIBLE);
            int icsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
            Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(), R.drawable.icon_point);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapOrg, icsize, icsize, true);
            myPoint.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), resizedBitmap), null, null, null);

            if (enableAML) {
                // AML has three states, each with its own text style. Without a membership number
                // it shows a not-connected label. With a number but no true binding it shows a
                // verify prompt. With a bound account it shows the AML point balance.
                if (ProfileStore.getAmlMembershipNo() > 0) {
                    if (!ProfileStore.isAmlTrueBinding()) {
                        amlPoint.setText(R.string.index_aml_verify);
                        TextViewCompat.setTextAppearance(amlPoint, R.style.DGY14N);
                    } else {
                        amlPoint.setText(point2Text(ProfileStore.getAsiaMilesPoint()));
                        TextViewCompat.setTextAppearance(amlPoint, R.style.BR18B);
                    }
                } else {
                    amlPoint.setText(R.string.index_aml_notconnected);
                    TextViewCompat.setTextAppearance(amlPoint, R.style.DGY14B);
                }
                amlPointLayout.setVisibility(VISIBLE);
            } else {
                amlPointLayout.setVisibility(GONE);
            }

            // A negative HASE point value hides that entry. Zero and above are shown with a $
            // prefix, e.g. 12500 shows $12K+.
            if (ProfileStore.getHasePoint() >= 0) {
                hasePoint.setText("$" + point2Text(ProfileStore.getHasePoint()));
                hasePointLayout.setVisibility(VISIBLE);
            } else {
                hasePointLayout.setVisibility(GONE);
            }
            // While points show, the title is hidden and the strip takes its place.
            pointContainer.setVisibility(VISIBLE);
            mTitle.setVisibility(GONE);
        } else {
            pointContainer.setVisibility(GONE);
            mTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Shortens a count for the strip. Values below 10000 are shown as they are. Values up to 99000
     * become whole thousands, with K when exact and K+ when rounded down. Values above 99000 show
     * as 99K+. For example: 9999 gives 9999, 12000 gives 12K, 12345 gives 12K+, 99000 gives 99K
     * and 99001 gives 99K+.
     */
    public static String point2Text(int point) {
        if (point < 10000) {
            return String.valueOf(point);
        } else if (point > 99000) {
            return "99K+";
        } else {
            return point / 1000 + (point % 1000 == 0 ? "K" : "K+");
        }
    }


    /**
     * Shows a one-time bubble over the AML entry with a true-binding tip. It appears only when the
     * per-user flag is true, the AML entry is visible and the current activity is HomeActivity.
     * The flag is then stored as false, so the bubble does not show again for that user.
     */
    public void showAmlNoVerifyCoachMark(Context context) {
        SettingManager appSettings = NorviTixApplication.getInstance().getAppSettings();
        if (appSettings.getBoolean(USER_AML_NO_VERIFY_COACH_MARK + ProfileStore.getOrUserId())
                && amlPointLayout.getVisibility() == VISIBLE && NorviTixApplication.getInstance().getCurrentActivity() instanceof HomeActivity) {
            BubbleMaker bubbleMaker = new BubbleMaker(context, context.getString(R.string.index_aml_truebind_tips))
                    .bubbleCompoundDrawables(R.drawable.common_tips_wt, 0, 0, 0)
                    .bubbleFillColor(0xFF3E75D9)
                    .bubbleTextStyle(getContext(), R.style.W15N)
                    .dismissTime(3000)
                    .setPadding(CommonUtils.dpToPx(getContext(), 16));
            // The bubble is anchored to the AML point text and dismisses after 3000 ms.
            bubbleMaker.make(amlPoint, 0);
            appSettings.putBoolean(USER_AML_NO_VERIFY_COACH_MARK + ProfileStore.getOrUserId(), false);
        }
    }

    /**
     * The same one-time bubble pattern for the HASE entry, with one extra rule: the points strip
     * must still be able to scroll toward its end, where the entry sits partly or fully out of
     * view.
     */
    public void showHaseCoachMark(Context context) {
        SettingManager appSettings = NorviTixApplication.getInstance().getAppSettings();
        if (appSettings.getBoolean(USER_HASE_COACH_MARK + ProfileStore.getOrUserId()) && hasePointLayout.getVisibility() == VISIBLE && pointScrollView.canScrollHorizontally(1)
                && NorviTixApplication.getInstance().getCurrentActivity() instanceof HomeActivity) {
            BubbleMaker bubbleMaker = new BubbleMaker(context, context.getString(R.string.index_cash_dollars_swipe))
                    .bubbleCompoundDrawables(R.drawable.common_tips_wt, 0, 0, 0)
                    .bubbleFillColor(0xFF3E75D9)
                    .bubbleTextStyle(getContext(), R.style.W15N)
                    .dismissTime(3000)
                    .setPadding(CommonUtils.dpToPx(getContext(), 16));
            bubbleMaker.make(hasePoint, 0);
            appSettings.putBoolean(USER_HASE_COACH_MARK + ProfileStore.getOrUserId(), false);
        }
    }

    /**
     * Receives the taps forwarded by the box. The inbox callbacks get true when that row's count
     * is exactly one at tap time.
     */
    public interface MyOrBoxListener {
        void onAvatarClick();

        void onVoucherClick();

        void goToBenefit();

        void onLoginClick();

        void onMyQrClick();

        void onOrderClick();

        void onQueueClick();

        void onEventClick();

        void onJobClick();

        void onBookingClick();

        void onBookmarkClick();

        void onInboxBookingClick(boolean isSingle);

        void onInboxCouponClick(boolean isSingle);

        void onInboxVoucherClick(boolean isSingle);

        void onInboxRewardClick(boolean isSingle);

        /**
         * The newer box's reward-list and cancel-appeal entries; this layout has no view that calls them.
         */
        void onRewardListClick();

        void onBookingCancelAppealClick(String bizId);

    }

    /**
     * Gives ObjectAnimator a height property for the inbox container. It reads and writes the
     * layout-params height, not the measured height, so getHeight can return WRAP_CONTENT.
     * setHeight requests a new layout so that each animation frame takes effect.
     */
    static class ViewWrapper {
        private View mTarget;

        ViewWrapper(View target) {
            mTarget = target;
        }

        public int getHeight() {
            return mTarget.getLayoutParams().height;
        }

        public void setHeight(int height) {
            mTarget.getLayoutParams().height = height;
            mTarget.requestLayout();
        }
    }

    /**
     * Animates the wrapper's height to the given pixel height. The container is unclickable while
     * the animation runs and clickable again at the end. At the end the arrow icon is also set
     * from the expanded argument, which is this parameter, not the field.
     */
    private void startAnim(boolean expanded, int height, int duration) {

        // "height" is resolved to ViewWrapper's getHeight and setHeight; with only one target
        // value given, the start value comes from getHeight.
        ObjectAnimator anim = ObjectAnimator.ofInt(inboxContainerWrapper, "height", height);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                inboxContainerWrapper.mTarget.setClickable(true);
                arrow.setImageResource(expanded ? R.drawable.common_common_arrow_up : R.drawable.common_common_arrow_down);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                inboxContainerWrapper.mTarget.setClickable(false);
            }
        });
        anim.setDuration(duration).start();
    }
}
