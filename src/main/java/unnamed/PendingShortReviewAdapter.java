/*
 * Binds each pending short review into a list row. A row shows the venue name, an info line with
 * date, order details and a dot image, and the review body, and it has a rating bar, six option
 * check boxes and submit and skip buttons. A rating of 1 or 2 shows the low-rating options, and
 * submit stays disabled until one of them is ticked. A rating above 2 hides the options and clears
 * them. Check box changes go through dispatch to applyCheckChange, which writes the flag onto the
 * bound model, so the model objects in the list hold what the user chose. Header taps and rating
 * changes change the state of the bottom sheet given to the constructor, and appeal, submit and
 * skip taps are passed to the listeners given there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;

import java.util.List;

/**
 * The row layout and its click wiring live in bindReview. Creating and counting rows only wrap the
 * inflater and the size of the review list.
 */
public class PendingShortReviewAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied. Binding writes the rating and the six option flags back into
     * these model objects, so the caller sees the user's choices by reading the same list.
     */
    private List<PendingShortReviewListModel.PendingShortReviewModel> reviews;
    // Counters used by the string decoder's opaque branches
    private static int cursorA = 1;
    private static int cursorB;
    /**
     * Wrapped with BottomSheetBehavior.from whenever a row needs to move the sheet, so this view
     * must carry a BottomSheetBehavior in its layout params, or that call throws.
     */
    private ConstraintLayout bottomSheet;
    /**
     * decodeString reads this table. On each call it maps every entry through DecoderCharMap.z
     * into a fresh local array and indexes that array. The static field itself is never
     * reassigned, because the assignment inside decodeString targets the local variable of the
     * same name.
     */
    private static char[] keyTable = {};
    // Counters used by the opaque branches of the adapter methods
    private static int branchState;
    /**
     * Checked only when useByteKeys is false. It picks the char-array input of decodeString over
     * the int-array input.
     */
    private static boolean useCharKeys = true;
    private Drawable iconDrawable;
    /**
     * Receives the submit and skip taps from every row. onSubmitClicked gets the row's holder, so
     * the receiver can reach that row's views, including the progress image shown just before the
     * call.
     */
    private OnReviewActionListener listener;
    /**
     * Checked first in decodeString. While it is true, the byte-array input is used and the char
     * and int arrays are never touched, which lets bindReview pass null for both.
     */
    private static boolean useByteKeys = true;
    private static int branchSeed = 1;
    /**
     * Run by the appeal link span. Before the call, the clicked view is tagged with the review's
     * appeal URL, so the listener gets the URL from view.getTag().
     */
    private View.OnClickListener appealClickListener;
    private int configValue;
    private Drawable backgroundDrawable;
    private Drawable selectedDrawable;
    private Drawable placeholderDrawable;
    /**
     * Passed to KeyShift.Table.offset to get the shift that decodeString subtracts from every
     * character it builds.
     */
    private static int keySeed = -188615738;
    private int extraValue;

    /**
     * The owner of the list implements this to react to the two row buttons.
     */
    public interface OnReviewActionListener {
        void onSkipClicked();

        /**
         * Called only when the row's rating is at least 1, and only after showProgress has hidden
         * the submit button and shown the progress image.
         */
        void onSubmitClicked(ReviewViewHolder holder);
    }

    /**
     * Stores every argument as given. The two ints go into configValue and extraValue, and the
     * click listener becomes the appeal handler.
     */
    public PendingShortReviewAdapter(List<PendingShortReviewListModel.PendingShortReviewModel> list, ConstraintLayout constraintLayout, OnReviewActionListener actionListener, int i, int i2, View.OnClickListener onClickListener) {
        this.reviews = list;
        this.bottomSheet = constraintLayout;
        this.listener = actionListener;
        this.configValue = i;
        this.extraValue = i2;
        this.appealClickListener = onClickListener;
    }

    // Entry point used by the option check listeners
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return applyCheckChange(os);
    }

    /**
     * Lets the anonymous appeal ClickableSpan in bindReview reach the private appealClickListener.
     */
    static View.OnClickListener access$7200(PendingShortReviewAdapter adapter) {
        int i = 2 % 2;
        int seed = PendingShortReviewAdapter.branchSeed;
        int i1 = seed + 37;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        View.OnClickListener clickListener = adapter.appealClickListener;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        seed += 95;
        branchState = seed % 128;
        int i3 = seed % 2;
        return clickListener;
    }

    /**
     * Lets the anonymous rating listener in setupRatingBar reach the private bottom sheet view.
     */
    static ConstraintLayout access$8200(PendingShortReviewAdapter adapter) {
        int i = 2 % 2;
        int i1 = branchState + 67;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        ConstraintLayout sheet = adapter.bottomSheet;
        if (i2 == 0) {
            throw null;
        }
        return sheet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i1 = 2 % 2;
        int i2 = branchState + 7;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        ReviewViewHolder createReviewViewHolder = createReviewViewHolder(viewGroup, i);
        if (i3 == 0) {
            int i4 = 24 / 0;
        }
        int i4 = branchSeed + 97;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return createReviewViewHolder;
    }

    /**
     * Inflates one row and wraps it in a ReviewViewHolder, whose constructor binds the
     * data-binding object the rest of the adapter works through.
     */
    public ReviewViewHolder createReviewViewHolder(ViewGroup viewGroup, int i) {
        int i2 = 2 % 2;
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of the row root are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.norvitix.android.R.layout.pending_short_review_item, viewGroup, false);
        ReviewViewHolder reviewViewHolder = new ReviewViewHolder(view);
        int i3 = branchSeed + 69;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return reviewViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i1 = 2 % 2;
        int i2 = branchSeed + 25;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        bindReview((ReviewViewHolder) holder, i);
        if (i3 != 0) {
            throw null;
        }
    }

    /**
     * Holders are recycled, so every listener is set again on each bind and captures this
     * position's model. Steps run in this order: the submit state from the saved rating and flags,
     * the rating and option listeners, the name line, the info line, which option boxes the review
     * type shows, the body, and finally the button listeners.
     */
    public void bindReview(final ReviewViewHolder viewholder, int i) {
        int i2 = 2 % 2;
        // Throws IndexOutOfBoundsException if the list shrank without the adapter being told.
        final PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel = this.reviews.get(i);
        // Tapping the header changes the state of the shared bottom sheet through
        // BottomSheetBehavior.
        viewholder.binding.headerView.setOnClickListener(view -> {
            int i8 = 2 % 2;
            int i9 = branchState + 59;
            branchSeed = i9 % 128;
            BottomSheetBehavior behavior;
            int i10;
            if (i9 % 2 == 0) {
                behavior = BottomSheetBehavior.from(bottomSheet);
                i10 = 4;
            } else {
                behavior = BottomSheetBehavior.from(bottomSheet);
                i10 = 3;
            }
            behavior.setState(i10);
            int i11 = branchState + 119;
            branchSeed = i11 % 128;
            if (i11 % 2 == 0) {
                throw null;
            }
        });
        // A rating of 0 means not yet rated. Submit is left enabled so that a tap reaches the
        // submit listener, which then shows the rating hint instead of submitting.
        if (pendingShortReviewModel.rating == 0) {
            int i3 = branchState + 73;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            viewholder.binding.submitButton.setEnabled(true);
            viewholder.binding.submitButton.setAlpha(1.0f);
        } else if (pendingShortReviewModel.rating <= 2) {
            int i3 = branchState + 41;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            if (!pendingShortReviewModel.isWaitTime) {
                int i5 = branchSeed + 15;
                branchState = i5 % 128;
                int i6 = i5 % 2;
                if (!pendingShortReviewModel.isTaste && !pendingShortReviewModel.isService && !pendingShortReviewModel.isHygiene
                        && !pendingShortReviewModel.isPackaging) {
                    int i7 = branchSeed + 27;
                    branchState = i7 % 128;
                    if (i7 % 2 != 0) {
                        boolean isDecor = pendingShortReviewModel.isDecor;
                        int i8 = 2 / 0;
                        if (isDecor) {
                            viewholder.binding.submitButton.setEnabled(true);
                            viewholder.binding.submitButton.setAlpha(1.0f);
                        } else {
                            viewholder.binding.submitButton.setEnabled(false);
                            viewholder.binding.submitButton.setAlpha(0.5f);
                        }
                    } else if (pendingShortReviewModel.isDecor) {
                        viewholder.binding.submitButton.setEnabled(true);
                        viewholder.binding.submitButton.setAlpha(1.0f);
                    } else {
                        viewholder.binding.submitButton.setEnabled(false);
                        viewholder.binding.submitButton.setAlpha(0.5f);
                    }
                } else {
                    viewholder.binding.submitButton.setEnabled(true);
                    viewholder.binding.submitButton.setAlpha(1.0f);
                }
            } else {
                viewholder.binding.submitButton.setEnabled(true);
                viewholder.binding.submitButton.setAlpha(1.0f);
            }
        } else {
            viewholder.binding.submitButton.setEnabled(true);
            viewholder.binding.submitButton.setAlpha(1.0f);
        }
        // The listeners come after the submit state so that later taps recompute it from the live
        // rating bar and flags.
        setupRatingBar(viewholder, pendingShortReviewModel);
        setupOptionChecks(viewholder, pendingShortReviewModel);
        // Builds "name(district)". The district object's name is preferred, and the plain
        // districtName string is used only when that object is null or its name is empty. For
        // example, name "Cafe" with districtName "North" gives "Cafe(North)", and an empty name
        // gives just "(North)". poi must not be null.
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(pendingShortReviewModel.poi.name)) {
            sb.append(pendingShortReviewModel.poi.name);
        }
        if (pendingShortReviewModel.poi.district == null || StringUtils.isEmpty(pendingShortReviewModel.poi.district.getName())) {
            if (!StringUtils.isEmpty(pendingShortReviewModel.poi.districtName)) {
                sb.append("(");
                sb.append(pendingShortReviewModel.poi.districtName);
                sb.append(")");
            }
        } else {
            sb.append("(");
            sb.append(pendingShortReviewModel.poi.district.getName());
            sb.append(")");
        }
        viewholder.binding.poiNameText.setText(sb.toString());
        // The info line. Its parts are the date, time, booking or order details, and a '#'
        // placeholder that later becomes a dot image.
        StringBuilder sb2 = new StringBuilder();
        // Without a createTime the whole date part and its separator are skipped, so the line
        // starts directly with the type text appended below.
        if (!StringUtils.isEmpty(pendingShortReviewModel.createTime)) {
            Context context = viewholder.itemView.getContext();
            Context context1 = viewholder.itemView.getContext();
            String createTime = pendingShortReviewModel.createTime;
            // Color.red(0) is 0, so the key offset is 127. The same value comes from
            // getPackedPositionType(0L) below, which is 0 for a zero packed position.
            int i3 = 127 - android.graphics.Color.red(0);
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeString(null, i3, bs, null, os);
            // The date is formatted with the first pattern from decodeString and passed through
            // UiUtil.getDateLabel twice, the outer call receiving the inner call's result.
            sb2.append(UiUtil.getDateLabel(context, UiUtil.getDateLabel(context1,
                    DateTimeUtils.formatDate(createTime, ((String) os[0]).intern()))));
            sb2.append(", ");
            String createTime1 = pendingShortReviewModel.createTime;
            int i4 = 127 - ExpandableListView.getPackedPositionType(0L);
            byte[] bs1 = {};
            Object[] os1 = new Object[1];
            decodeString(null, i4, bs1, null, os1);
            sb2.append(DateTimeUtils.formatDate(createTime1, ((String) os1[0]).intern()));
            // For a review that is not a booking, "   #   " separates the time from the type text.
            // The spaces around '#' matter to the line-break replacement further down.
            if (pendingShortReviewModel.typeId != ShortReviewTypeEnum.Booking.value()) {
                sb2.append("   #   ");
            } else if (pendingShortReviewModel.appealCurrentStatus == BookingAppealResponseStatusEnum.Submitted.getValue()) {
                sb2.append(", ");
                sb2.append(viewholder.binding.infoText.getContext().getString(com.daltelor.R.string.my_booking_seat_count_appeal_pending));
            } else if (pendingShortReviewModel.numOfSeat > 1) {
                sb2.append(", ");
                sb2.append(viewholder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seats_number, Integer.valueOf(pendingShortReviewModel.numOfSeat)));
            } else {
                sb2.append(", ");
                sb2.append(viewholder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seat_number, Integer.valueOf(pendingShortReviewModel.numOfSeat)));
            }
        }
        // Picks which two of the four option boxes the review type shows and appends the type
        // text. Each break typeBlock leaves as soon as a type has been handled, so only one branch
        // ever changes visibility.
        typeBlock:
        {
            // Bookings show the decor and hygiene boxes. The appeal sentence is shown only when an
            // appeal URL exists.
            if (pendingShortReviewModel.typeId == ShortReviewTypeEnum.Booking.value()) {
                int i3 = branchState + 67;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                viewholder.binding.decorCheck.setVisibility(View.VISIBLE);
                viewholder.binding.hygieneCheck.setVisibility(View.VISIBLE);
                viewholder.binding.waitTimeCheck.setVisibility(View.GONE);
                viewholder.binding.packagingCheck.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(pendingShortReviewModel.appealUrl)) {
                    viewholder.binding.appealText.setVisibility(View.VISIBLE);
                    // Tags the clicked view with the appeal URL before calling the appeal
                    // listener, which has no other way to learn which row's URL to open.
                    SpanUtils.ClickableItem appealItem = new SpanUtils.ClickableItem(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            view.setTag(pendingShortReviewModel.appealUrl);
                            PendingShortReviewAdapter.access$7200(PendingShortReviewAdapter.this).onClick(view);
                        }
                    }, viewholder.binding.contentLayout.getContext().getString(com.daltelor.R.string.short_review_seat_count_appeal_click), com.norvitix.mpsdk.R.color.dgy);
                    // Sets the seat-count message on appealText with the appeal phrase made
                    // clickable through the span above.
                    SpanUtils.setClickableText(viewholder.binding.appealText, viewholder.binding.contentLayout.getContext().getString(com.daltelor.R.string.short_review_seat_count_message), java.util.Collections.singletonList(appealItem));
                }
            } else if (pendingShortReviewModel.typeId == ShortReviewTypeEnum.Voucher.value()) {
                viewholder.binding.decorCheck.setVisibility(View.VISIBLE);
                viewholder.binding.hygieneCheck.setVisibility(View.VISIBLE);
                viewholder.binding.waitTimeCheck.setVisibility(View.GONE);
                viewholder.binding.packagingCheck.setVisibility(View.GONE);
                sb2.append(viewholder.itemView.getContext().getString(com.daltelor.R.string.short_review_voucher_redeemed, Integer.valueOf(pendingShortReviewModel.numOfUsedVoucher)));
            } else {
                // Delivery skips this whole block and goes to the wait-time and packaging setup at
                // the end. OrDelivery is handled the same way by the check below.
                if (pendingShortReviewModel.typeId != ShortReviewTypeEnum.Delivery.value()) {
                    int i3 = branchState + 75;
                    branchSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        int typeId = pendingShortReviewModel.typeId;
                        ShortReviewTypeEnum.OrDelivery.value();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // For any type other than Delivery, OrDelivery, Takeaway and DineIn, this
                    // block changes no visibility and appends no text.
                    if (pendingShortReviewModel.typeId != ShortReviewTypeEnum.OrDelivery.value()) {
                        if (pendingShortReviewModel.typeId == ShortReviewTypeEnum.Takeaway.value()) {
                            int i4 = branchSeed + 73;
                            branchState = i4 % 128;
                            int i5 = i4 % 2;
                            // A takeaway review placed through a channel that is neither the
                            // takeaway nor the food-court takeaway channel is shown like self
                            // ordering, with decor and hygiene. The two takeaway channels fall
                            // through to the wait-time and packaging layout.
                            if (pendingShortReviewModel.channelId != OrderChannelEnum.DiningOrderChannelTakeaway) {
                                int i6 = branchSeed + 85;
                                branchState = i6 % 128;
                                int i7 = i6 % 2;
                                if (pendingShortReviewModel.channelId != OrderChannelEnum.DiningOrderChannelFoodcourtTakeaway) {
                                    viewholder.binding.decorCheck.setVisibility(View.VISIBLE);
                                    viewholder.binding.hygieneCheck.setVisibility(View.VISIBLE);
                                    viewholder.binding.waitTimeCheck.setVisibility(View.GONE);
                                    viewholder.binding.packagingCheck.setVisibility(View.GONE);
                                    sb2.append(viewholder.itemView.getContext().getString(com.daltelor.R.string.short_review_ordered_self_ordering));
                                    break typeBlock;
                                }
                            }
                            viewholder.binding.decorCheck.setVisibility(View.GONE);
                            viewholder.binding.hygieneCheck.setVisibility(View.GONE);
                            viewholder.binding.waitTimeCheck.setVisibility(View.VISIBLE);
                            viewholder.binding.packagingCheck.setVisibility(View.VISIBLE);
                            sb2.append(viewholder.itemView.getContext().getString(com.daltelor.R.string.short_review_ordered_takeaway));
                            break typeBlock;
                        }
                        // Dine-in is shown as self ordering with decor and hygiene.
                        if (pendingShortReviewModel.typeId == ShortReviewTypeEnum.DineIn.value()) {
                            viewholder.binding.decorCheck.setVisibility(View.VISIBLE);
                            viewholder.binding.hygieneCheck.setVisibility(View.VISIBLE);
                            viewholder.binding.waitTimeCheck.setVisibility(View.GONE);
                            viewholder.binding.packagingCheck.setVisibility(View.GONE);
                            sb2.append(viewholder.itemView.getContext().getString(com.daltelor.R.string.short_review_ordered_self_ordering));
                        }
                        break typeBlock;
                    }
                }
                // Shared by Delivery and OrDelivery: food that leaves the venue is rated on wait
                // time and packaging instead of decor and hygiene.
                viewholder.binding.decorCheck.setVisibility(View.GONE);
                viewholder.binding.hygieneCheck.setVisibility(View.GONE);
                viewholder.binding.waitTimeCheck.setVisibility(View.VISIBLE);
                viewholder.binding.packagingCheck.setVisibility(View.VISIBLE);
                sb2.append(viewholder.itemView.getContext().getString(com.daltelor.R.string.short_review_ordered_delivery));
            }
        }
        // The Paint's text size is the integer CommonUtils.dispatch returns for the context and
        // 14.0f. It only measures the info text, to decide on the line break.
        Paint paint = new Paint();
        paint.setTextSize(((Integer) CommonUtils.dispatch(new Object[]{viewholder.itemView.getContext(), Float.valueOf(14.0f)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue());
        // The needed width is the text width plus twice 10, 5 and 20 dp, which is 70 dp in all. It
        // is compared with contentLayout's measured width, which is 0 before the first layout
        // pass, so at that point any text containing '#' gets the break.
        if (paint.measureText(sb2.toString())
                + CommonUtils.dpToPx(viewholder.itemView.getContext(), 10) * 2.0f
                + CommonUtils.dpToPx(viewholder.itemView.getContext(), 5) * 2.0f
                + CommonUtils.dpToPx(viewholder.itemView.getContext(), 20) * 2.0f > viewholder.binding.contentLayout.getMeasuredWidth()
                && sb2.indexOf("#") != -1) {
            // Replaces '#' and the three spaces after it with "#\n", so the text after the dot
            // moves to a second line. For example, "12:30   #   Takeaway" becomes "12:30
            // #\nTakeaway".
            sb2.replace(sb2.indexOf("#"), sb2.indexOf("#") + 4, "#\n");
        }
        SpannableString spannableString = new SpannableString(sb2.toString());
        // The image span covers exactly the one '#' character, so the yellow dot is drawn in its
        // place and the '#' itself never shows.
        if (sb2.indexOf("#") != -1) {
            spannableString.setSpan(new CenteredImageSpan(viewholder.itemView.getContext(), com.norvitix.android.R.drawable.sr2_sub_yellow_dot), sb2.indexOf("#"), sb2.indexOf("#") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewholder.binding.infoText.setText(spannableString);
        viewholder.binding.infoText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewholder.binding.infoText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // An empty body shows the placeholder view in place of the body text.
        if (StringUtils.isEmpty(pendingShortReviewModel.body)) {
            viewholder.binding.emptyBodyView.setVisibility(View.VISIBLE);
            viewholder.binding.bodyText.setVisibility(View.GONE);
        } else {
            viewholder.binding.bodyText.setText(pendingShortReviewModel.body);
            viewholder.binding.emptyBodyView.setVisibility(View.GONE);
            viewholder.binding.bodyText.setVisibility(View.VISIBLE);
        }
        // Submit goes through only once a rating of at least 1 exists. Otherwise the rating hint
        // appears, which is why a fresh row with rating 0 keeps submit enabled. Both sides of the
        // ternary test the same condition.
        viewholder.binding.submitButton.setOnClickListener(view -> {
            int i8 = 2 % 2;
            int i9 = branchState + 95;
            branchSeed = i9 % 128;
            if (i9 % 2 == 0 ? pendingShortReviewModel.rating >= 1 : pendingShortReviewModel.rating >= 1) {
                // Hiding the submit button before notifying the listener means it cannot be tapped
                // twice, since a GONE view receives no clicks.
                showProgress(viewholder);
                this.listener.onSubmitClicked(viewholder);
                int i10 = branchSeed + 91;
                branchState = i10 % 128;
                int i11 = i10 % 2;
            } else {
                viewholder.binding.ratingHint.setVisibility(View.VISIBLE);
            }
        });
        // Skip is passed to the listener without reading or changing the model.
        viewholder.binding.skipButton.setOnClickListener(view -> {
            int i8 = 2 % 2;
            int i9 = branchState + 51;
            branchSeed = i9 % 128;
            if (i9 % 2 == 0) {
                this.listener.onSkipClicked();
                int i10 = 39 / 0;
            } else {
                this.listener.onSkipClicked();
            }
            int i10 = branchState + 7;
            branchSeed = i10 % 128;
            int i11 = i10 % 2;
        });
    }

    // Rebuilds a string from the key table using the given offsets
    private static void decodeString(int[] is, int i, byte[] bs, char[] cs, Object[] os) {
        int i1 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] keyTable = PendingShortReviewAdapter.keyTable;
        // When the static table is null, the raw null reference reaches the indexing below.
        if (keyTable != null) {
            int length = keyTable.length;
            char[] decodedTable = new char[length];
            for (int i2 = 0; i2 < length; i2++) {
                decodedTable[i2] = DecoderCharMap.z(keyTable[i2]);
            }
            int i2 = cursorA + 79;
            cursorB = i2 % 128;
            int i3 = i2 % 2;
            keyTable = decodedTable;
        }
        // One shift value serves every character of this call.
        int shift = KeyShift.Table.offset(keySeed);
        if (useByteKeys) {
            cursor.length = bs.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int i3 = cursorA + 45;
                cursorB = i3 % 128;
                int i4 = i3 % 2;
                // In the byte path the offset i is added to the byte to form the table index. Java
                // bytes are signed, so a negative byte lowers the index.
                result[cursor.index] = (char) (keyTable[bs[cursor.length - 1 - cursor.index] + i] - shift);
                ToastBridgeExtension.H(cursor, cursor);
            }
            os[0] = new String(result);
            return;
        }
        if (useCharKeys) {
            cursor.length = cs.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int i3 = cursorB + 47;
                cursorA = i3 % 128;
                if (i3 % 2 == 0) {
                    result[cursor.index] = (char) (keyTable[cs[(cursor.length >> 1) + cursor.index] << i] >>> shift);
                } else {
                    result[cursor.index] = (char) (keyTable[cs[cursor.length - 1 - cursor.index] - i] - shift);
                }
                ToastBridgeExtension.H(cursor, cursor);
            }
            os[0] = new String(result);
            return;
        }
        // In the int path the offset is subtracted and the index is advanced directly.
        cursor.length = is.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        int i3 = cursorA + 119;
        cursorB = i3 % 128;
        int i4 = i3 % 2;
        while (cursor.index < cursor.length) {
            result[cursor.index] = (char) (keyTable[is[cursor.length - 1 - cursor.index] - i] - shift);
            cursor.index++;
        }
        os[0] = new String(result);
    }

    /**
     * Swaps the submit button for the progress image, so the row shows the request as in progress
     * until something restores the button.
     */
    private void showProgress(ReviewViewHolder viewholder) {
        int i = 2 % 2;
        int i2 = branchSeed + 21;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        viewholder.binding.progressImage.setVisibility(View.VISIBLE);
        viewholder.binding.submitButton.setVisibility(View.GONE);
        int i4 = branchSeed + 39;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void hideProgress(ReviewViewHolder viewholder) {
        int i = 2 % 2;
        int i2 = branchSeed + 121;
        branchState = i2 % 128;
        TextView submitButton;
        int visibility;
        if (i2 % 2 != 0) {
            viewholder.binding.progressImage.setVisibility(124);
            submitButton = viewholder.binding.submitButton;
            visibility = 1;
        } else {
            viewholder.binding.progressImage.setVisibility(View.GONE);
            submitButton = viewholder.binding.submitButton;
            visibility = 0;
        }
        submitButton.setVisibility(visibility);
    }

    /**
     * Each rating change, including one made in code, expands the bottom sheet. Only changes made
     * by the user go past the fromUser check.
     */
    private void setupRatingBar(final ReviewViewHolder viewholder, final PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel) {
        int i = 2 % 2;
        viewholder.binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
                BottomSheetBehavior.from(PendingShortReviewAdapter.access$8200(PendingShortReviewAdapter.this)).setState(BottomSheetBehavior.STATE_EXPANDED);
                if (ratingBar == null || !z) {
                    return;
                }
                // Any user rating hides the hint that an empty submit tap may have shown.
                viewholder.binding.ratingHint.setVisibility(View.GONE);
                // Ratings below 1 snap to 1. The setRating call fires this listener again with
                // fromUser false, which only expands the sheet once more.
                if (f < 1.0f) {
                    viewholder.binding.ratingBar.setRating(1.0f);
                }
                // Above 2, the reason flags and boxes are cleared. Each setChecked(false) fires
                // its option listener and runs applyCheckChange, which keeps submit enabled
                // because the rating bar already reads above 2.
                if (!(f <= 2.0f)) {
                    viewholder.binding.submitButton.setEnabled(true);
                    viewholder.binding.submitButton.setAlpha(1.0f);
                    viewholder.binding.lowRatingOptions.setVisibility(View.GONE);
                    pendingShortReviewModel.isWaitTime = false;
                    pendingShortReviewModel.isTaste = false;
                    pendingShortReviewModel.isService = false;
                    pendingShortReviewModel.isHygiene = false;
                    pendingShortReviewModel.isPackaging = false;
                    pendingShortReviewModel.isDecor = false;
                    viewholder.binding.tasteCheck.setChecked(false);
                    viewholder.binding.packagingCheck.setChecked(false);
                    viewholder.binding.waitTimeCheck.setChecked(false);
                    viewholder.binding.hygieneCheck.setChecked(false);
                    viewholder.binding.decorCheck.setChecked(false);
                    viewholder.binding.serviceCheck.setChecked(false);
                } else {
                    // At 2 or below, the options are shown and submit follows the flags, the same
                    // rule bindReview applies.
                    viewholder.binding.lowRatingOptions.setVisibility(View.VISIBLE);
                    if (pendingShortReviewModel.isWaitTime || pendingShortReviewModel.isTaste || pendingShortReviewModel.isService || pendingShortReviewModel.isHygiene || pendingShortReviewModel.isPackaging || pendingShortReviewModel.isDecor) {
                        viewholder.binding.submitButton.setEnabled(true);
                        viewholder.binding.submitButton.setAlpha(1.0f);
                    } else {
                        viewholder.binding.submitButton.setEnabled(false);
                        viewholder.binding.submitButton.setAlpha(0.5f);
                    }
                }
                // Read from the bar after any snap, then cast to int. A user value of 0.5 is
                // stored as 1, because the bar was just set to 1.
                pendingShortReviewModel.rating = (int) viewholder.binding.ratingBar.getRating();
            }
        });
        int i1 = branchSeed + 59;
        branchState = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * All six boxes route through dispatch with the same five-slot array. applyCheckChange tells
     * them apart by comparing the box reference with each binding field.
     */
    private void setupOptionChecks(final ReviewViewHolder viewholder, final PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel) {
        int i = 2 % 2;
        viewholder.binding.waitTimeCheck.setOnCheckedChangeListener((button, z) -> {
            int i2 = 2 % 2;
            int i3 = branchState + 27;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, java.lang.Boolean.valueOf(z)}, -733313015,
                    733313015, System.identityHashCode(this));
            int i5 = branchState + 121;
            branchSeed = i5 % 128;
            int i6 = i5 % 2;
        });
        viewholder.binding.tasteCheck.setOnCheckedChangeListener((button, z) -> {
            int i2 = 2 % 2;
            int i3 = branchSeed + 69;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, java.lang.Boolean.valueOf(z)}, -733313015,
                    733313015, System.identityHashCode(this));
            int i5 = branchSeed + 35;
            branchState = i5 % 128;
            int i6 = i5 % 2;
        });
        viewholder.binding.serviceCheck.setOnCheckedChangeListener((button, z) -> {
            int i2 = 2 % 2;
            int i3 = branchState + 69;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, java.lang.Boolean.valueOf(z)}, -733313015,
                    733313015, System.identityHashCode(this));
            int i5 = branchState + 19;
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        viewholder.binding.hygieneCheck.setOnCheckedChangeListener((button, z) -> {
            int i2 = 2 % 2;
            int i3 = branchSeed + 91;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            java.lang.Boolean b = z;
            if (i4 != 0) {
                dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, b}, -733313015, 733313015,
                        System.identityHashCode(this));
                throw null;
            }
            dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, b}, -733313015, 733313015,
                    System.identityHashCode(this));
        });
        viewholder.binding.packagingCheck.setOnCheckedChangeListener((button, z) -> {
            int i2 = 2 % 2;
            int i3 = branchSeed + 103;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, java.lang.Boolean.valueOf(z)}, -733313015,
                    733313015, System.identityHashCode(this));
            int i5 = branchState + 61;
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 9 / 0;
            }
        });
        viewholder.binding.decorCheck.setOnCheckedChangeListener((button, z) -> {
            int i2 = 2 % 2;
            int i3 = branchState + 89;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            java.lang.Boolean b = z;
            if (i4 == 0) {
                dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, b}, -733313015, 733313015,
                        System.identityHashCode(this));
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{this, viewholder, pendingShortReviewModel, button, b}, -733313015, 733313015,
                    System.identityHashCode(this));
        });
        int i1 = branchState + 59;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    // Stores the toggled option on the model and updates the submit button state
    private static Object applyCheckChange(Object[] os) {
        PendingShortReviewAdapter adapter = (PendingShortReviewAdapter) os[0];
        ReviewViewHolder viewholder = (ReviewViewHolder) os[1];
        PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel = (PendingShortReviewListModel.PendingShortReviewModel) os[2];
        CompoundButton compoundButton = (CompoundButton) os[3];
        boolean booleanValue = (java.lang.Boolean) os[4];
        int i = 2 % 2;
        if (compoundButton == viewholder.binding.waitTimeCheck) {
            int i1 = branchSeed + 63;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                pendingShortReviewModel.isWaitTime = booleanValue;
                throw null;
            }
            pendingShortReviewModel.isWaitTime = booleanValue;
        } else if (compoundButton == viewholder.binding.tasteCheck) {
            int i1 = branchSeed + 81;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                pendingShortReviewModel.isTaste = booleanValue;
                throw null;
            }
            pendingShortReviewModel.isTaste = booleanValue;
        } else if (compoundButton == viewholder.binding.serviceCheck) {
            pendingShortReviewModel.isService = booleanValue;
        } else if (compoundButton == viewholder.binding.hygieneCheck) {
            int i1 = branchSeed + 23;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            pendingShortReviewModel.isHygiene = booleanValue;
        } else if (compoundButton == viewholder.binding.packagingCheck) {
            int i1 = branchSeed + 117;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                pendingShortReviewModel.isPackaging = booleanValue;
                int i2 = 47 / 0;
            } else {
                pendingShortReviewModel.isPackaging = booleanValue;
            }
        } else if (compoundButton == viewholder.binding.decorCheck) {
            pendingShortReviewModel.isDecor = booleanValue;
        }
        if (!pendingShortReviewModel.isWaitTime && !pendingShortReviewModel.isTaste && !pendingShortReviewModel.isService && !pendingShortReviewModel.isHygiene) {
            int i1 = branchState + 33;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
            if (!pendingShortReviewModel.isPackaging && !pendingShortReviewModel.isDecor
                    && !(viewholder.binding.ratingBar.getRating() > 2.0f)) {
                viewholder.binding.submitButton.setEnabled(false);
                viewholder.binding.submitButton.setAlpha(0.5f);
                int i3 = branchState + 85;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        }
        viewholder.binding.submitButton.setEnabled(true);
        viewholder.binding.submitButton.setAlpha(1.0f);
        return null;
    }

    @Override
    public int getItemCount() {
        int i = 2 % 2;
        int i2 = branchSeed + 31;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        int size = this.reviews.size();
        int i4 = branchState + 43;
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return size;
    }

    private void dispatchCheckChanged(ReviewViewHolder viewholder, PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel, CompoundButton compoundButton, boolean z) {
        dispatch(new Object[]{this, viewholder, pendingShortReviewModel, compoundButton, java.lang.Boolean.valueOf(z)}, -733313015, 733313015, System.identityHashCode(this));
    }

    /**
     * Binds the inflated row once and keeps the binding. The progress image and submit button are
     * also cached for the getters.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        private final PendingShortReviewItemBinding binding;
        private ImageView progressImage;
        private TextView submitButton;

        public ReviewViewHolder(View view) {
            super(view);
            this.binding = (PendingShortReviewItemBinding) DataBindingUtil.bind(view);
            this.progressImage = this.binding.progressImage;
            this.submitButton = this.binding.submitButton;
        }

        /**
         * Returns the binding as the generic ViewDataBinding type, so callers outside must cast it
         * to use the row's fields.
         */
        public ViewDataBinding getBinding() {
            return this.binding;
        }

        /**
         * Returns the progress image cached from the binding.
         */
        public ImageView getImageView() {
            return this.progressImage;
        }

        /**
         * Returns the submit button cached from the binding.
         */
        public TextView getLabelView() {
            return this.submitButton;
        }
    }
}
