/*
 * Binds one booking row in a list: the row's date, seat count, status badge, star rating, venue
 * name, appeal state, reward-point button, offer entries and spacing are filled from a single
 * BookingModel. The inner holder looks up every child view once, and the bind methods show, hide
 * and retag those views. The list framework calls onCreateViewHolder, then onBindViewHolder, which
 * leads to bindViews; bindViews runs a fixed sequence in which later steps overwrite what earlier
 * steps set, and the spacing step reads the visibilities the others leave behind. Click handling
 * is delegated to listeners passed into the constructor, which find their booking or venue through
 * view tags, while offer entries open detail, web or menu screens directly. Two static counters,
 * flowCounter and flowSeed, are shared by every instance and rewritten throughout, and decode
 * builds strings from static tables that feed the date formatting.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.AppealModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.profile.myBooking.BookingOfferItem;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum;
import com.norvitix.android.ui.enums.BookingAppealTypeEnum;
import com.norvitix.android.ui.enums.BookingCancelReasonEnum;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;
import com.norvitix.android.ui.enums.BookingStatusEnum;

import java.util.Locale;

/**
 * List item for one booking and the listeners its row needs; it plugs into the base item class
 * through onCreateViewHolder, onBindViewHolder and getLayoutId, and the bind steps read the holder
 * either as a parameter or from the inherited viewHolder field.
 */
public class FetchBadgeViewWithCodesCallback extends NorviTixRecyclerViewItem {
    /**
     * Caches every child view of a row when the holder is built, so rebinding to another booking
     * only changes text, visibility, tags and listeners. Because the fields are final, a holder
     * stays tied to the row view it was created with.
     */
    public class BadgeViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView monthText;
        private final RatingBar ratingBar;
        private final TextView dateText;
        private final TextView weekText;
        private final TextView rateDesc;
        private final View editBookingLayout;
        private final TextView statusText;
        private final View editBooking;
        private final View shareActionLayout;
        private final View cancelBooking;
        private final TextView timeText;
        /**
         * Taken from the row view and used during binding to load strings, colours and new offer
         * item views.
         */
        private final Context context;
        private final View buttonLayout;
        private final View space;
        private final ImageView statusIcon;
        private final View bookingPointView;
        private final View separateLine;
        private final TextView poiNameText;
        private final View uploadPhotoLayout;
        /**
         * Filled only for confirmed bookings that carry retention offers; bindOffers clears it
         * before each bind.
         */
        private final LinearLayout retentionOffersLayout;
        /**
         * Filled only for bookings that are not confirmed, when showOffers is set, with one
         * booking-menu entry and the booking's offers.
         */
        private final LinearLayout normalOffersLayout;
        private final View writeReviewLayout;
        private final TextView seatCountText;

        public BadgeViewHolder(View view) {
            super(view);
            this.monthText = (TextView)view.findViewById(com.norvitix.android.R.id.month);
            this.dateText = (TextView)view.findViewById(com.norvitix.android.R.id.date);
            this.weekText = (TextView)view.findViewById(com.norvitix.android.R.id.week);
            this.poiNameText = (TextView)view.findViewById(com.norvitix.android.R.id.poi_name);
            // This id comes from a different resource class than the other lookups, so the row
            // layout has to declare a view with that id as well.
            this.timeText = (TextView)view.findViewById(com.lihang.R.id.time);
            this.seatCountText = (TextView)view.findViewById(com.norvitix.android.R.id.seat_count);
            this.statusText = (TextView)view.findViewById(com.norvitix.android.R.id.booking_status);
            this.uploadPhotoLayout = view.findViewById(com.norvitix.android.R.id.upload_photo_layout);
            this.writeReviewLayout = view.findViewById(com.norvitix.android.R.id.write_review_layout);
            this.statusIcon = (ImageView)view.findViewById(com.norvitix.android.R.id.booking_status_icon);
            this.separateLine = view.findViewById(com.norvitix.android.R.id.separate_line);
            this.ratingBar = (RatingBar)view.findViewById(com.norvitix.android.R.id.rating_bar);
            this.rateDesc = (TextView)view.findViewById(com.norvitix.android.R.id.rate_desc);
            this.context = view.getContext();
            this.editBooking = view.findViewById(com.norvitix.android.R.id.edit_booking);
            this.cancelBooking = view.findViewById(com.norvitix.android.R.id.cancel_booking);
            this.space = view.findViewById(com.norvitix.android.R.id.space);
            this.editBookingLayout = view.findViewById(com.norvitix.android.R.id.edit_booking_layout);
            this.shareActionLayout = view.findViewById(com.norvitix.android.R.id.share_action_layout);
            this.buttonLayout = view.findViewById(com.norvitix.android.R.id.button_layout);
            this.retentionOffersLayout = (LinearLayout)view.findViewById(com.norvitix.android.R.id.linear_layout_offers);
            this.normalOffersLayout = (LinearLayout)view.findViewById(com.norvitix.android.R.id.normal_linear_offers);
            // Rounds the corners of the triangle view using the dp16 dimension, converted to
            // pixels by getDimension. This runs once per holder, not on every bind.
            ViewCornerHelper.setRoundCorner(view.findViewById(com.norvitix.android.R.id.triangle_view), view.getResources().getDimension(com.norvitix.android.R.dimen.dp16));
            this.bookingPointView = view.findViewById(com.norvitix.android.R.id.view_booking_point);
        }

        /**
         * Status text and status icon always change visibility together here, so bind code that
         * uses this helper cannot show an icon without its label.
         */
        void setStatusVisibility(int visibility) {
            this.statusText.setVisibility(visibility);
            this.statusIcon.setVisibility(visibility);
        }

        /**
         * Upload-photo and write-review actions are one group; bindStatus hides them first, and
         * only the confirmed-booking path can show them again.
         */
        void setReviewActionsVisibility(int visibility) {
            this.uploadPhotoLayout.setVisibility(visibility);
            this.writeReviewLayout.setVisibility(visibility);
        }

        /**
         * Rating description, separator line and rating bar switch together; bindRating and
         * bindAppeal drive this group.
         */
        void setRatingVisibility(int visibility) {
            this.rateDesc.setVisibility(visibility);
            this.separateLine.setVisibility(visibility);
            this.ratingBar.setVisibility(visibility);
        }

        /**
         * Drops every listener that binding may have attached, so a row reused for another booking
         * cannot call a handler with the previous booking's tags. Tags stay in place and are
         * overwritten on the next bind.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            this.itemView.setOnClickListener(null);
            this.uploadPhotoLayout.setOnClickListener(null);
            this.writeReviewLayout.setOnClickListener(null);
            this.ratingBar.setOnTouchListener(null);
            this.editBooking.setOnClickListener(null);
            this.cancelBooking.setOnClickListener(null);
            this.bookingPointView.setOnClickListener(null);
        }

        void updateState(boolean enabled) {
        }
    }

    /**
     * The booking shown by this item. The row click reads it when the click happens, not when the
     * row was bound.
     */
    public BookingModel booking;
    /**
     * Read only through getItemClickListener, which the row click handler reaches through
     * dispatch.
     */
    private ListItemClickListener<BookingModel> itemClickListener;
    private View.OnClickListener actionListener;
    private View.OnClickListener uploadPhotoClickListener;
    private View.OnClickListener writeReviewClickListener;
    private View.OnClickListener extraActionListener;
    private View.OnClickListener ratingClickListener;
    private View.OnClickListener editClickListener;
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener bookingPointClickListener;
    /**
     * Shared by every offer entry in the row; it picks a destination by the runtime type of the
     * clicked view's tag, and it does nothing for any other tag.
     */
    View.OnClickListener offerClickListener = view -> {
        int base = 2 % 2;
        if (view.getTag() instanceof TMOfferModel) {
            // For offer tags, one offer type opens a web view and all other types open the offer
            // detail screen. Which numeric type is compared depends on the parity of the shared
            // counter.
            int next = FetchBadgeViewWithCodesCallback.flowSeed + 59;
            FetchBadgeViewWithCodesCallback.flowCounter = next % 128;
            TMOfferModel offer;
            openDetail: {
                if (next % 2 != 0) {
                    offer = (TMOfferModel) view.getTag();
                    if (offer.getOfferType() != 85) {
                        break openDetail;
                    }
                } else {
                    offer = (TMOfferModel) view.getTag();
                    if (offer.getOfferType() != 12) {
                        break openDetail;
                    }
                }
                // Opens the offer's URL in the common web view. The return afterwards keeps the
                // detail screen from opening as well.
                Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                intent.putExtra("url", offer.getUrl());
                view.getContext().startActivity(intent);
                return;
            }
            Intent intent = new Intent(view.getContext(), OfferDetailActivity.class);
            Bundle bundle = new Bundle();
            // A non-empty transfer code identifies the offer by transfer code plus entity id;
            // otherwise the coupon id is sent. The region id is added in both cases.
            if (StringUtils.isEmpty(offer.getTransferCode())) {
                bundle.putInt("couponId", offer.getCouponId());
            } else {
                bundle.putString("transferCode", offer.getTransferCode());
                bundle.putInt("entityId", offer.getEntityId());
            }

            bundle.putInt("regionId", offer.getRegionId());
            intent.putExtras(bundle);
            view.getContext().startActivity(intent);
        } else if (view.getTag() instanceof BookingMenuModel) {
            // Booking-menu tags come from the first menu entry that bindOffers adds.
            BookingMenuModel menu = (BookingMenuModel) view.getTag();
            // Premium menus are opened through openPremiumMenu with a bundle that carries the menu
            // id and the booking's POI. Other menu types start BookingMenuDetailActivity with the
            // menu id, the POI and the whole menu model.
            if (menu.getType() == BookingMenuTypeEnum.PREMIUM_MENU.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putInt("menuId", menu.getBookingMenuId());
                bundle.putParcelable("EXTRA_POI_MODEL", this.booking.getPoi());
                if (this.booking.getPoi() != null) {
                    bundle.putInt("", this.booking.getPoi().poiId);
                    int step = FetchBadgeViewWithCodesCallback.flowCounter + 1;
                    FetchBadgeViewWithCodesCallback.flowSeed = step % 128;
                    int parity = step % 2;
                }

                RNLocalizeModule.openPremiumMenu(view.getContext(), bundle);
            } else {
                Intent intent = new Intent(view.getContext(), BookingMenuDetailActivity.class);
                intent.putExtra("menuId", menu.getBookingMenuId());
                if (this.booking.getPoi() != null) {
                    intent.putExtra("", this.booking.getPoi());
                }

                intent.putExtra("EXTRA_POI_MODEL", this.booking.getPoi());
                intent.putExtra("booking_menu_offer_model", menu);
                view.getContext().startActivity(intent);
            }
        }
    };
    /**
     * When false, bookings that are not confirmed show no menu or offer entries; confirmed
     * bookings show retention offers regardless of this flag.
     */
    private boolean showOffers = false;
    private static int decodeCounter;
    private static int decodeSeed = 1;
    /**
     * flowCounter and flowSeed are static, so every instance and every thread shares them. Each
     * write takes a non-negative sum modulo 128, which keeps both values in 0..127.
     */
    private static int flowCounter;
    private static int flowSeed = 1;
    /**
     * These flags choose which input array decode reads. Both start true and are never reassigned
     * in this class, so decode takes the byte branch.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    /**
     * Mapped through DecoderCharMap.z on every decode call into a new array; the static array
     * itself is never modified.
     */
    private static char[] decodeTable = {};
    private static int decodeKey = -188615821;

    // Routes to the listener getter or the item click binder depending on the mixed arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Checked bit by bit, the mixed expression equals first + second with int wrap-around,
        // whatever third holds. Example: 707157184 + -707157183 = 1, so applyItemClick runs;
        // 2139714926 + -2139714926 = 0, which is not 1, so the item's click listener is returned.
        int notFirst = ~first;
        int notThird = ~third;
        int notSecond = ~second;
        int mixed = ~(first | notSecond | third);
        return first * 714 + second * -712 + (~(notFirst | second) | ~(notFirst | notThird) | mixed) * -713 + mixed * 1426 + ~(notSecond | notThird) * 713 != 1
                ? getItemClickListener(args) : applyItemClick(args);
    }

    /**
     * Expects args[0] to be an item of this class and returns its itemClickListener, which can be
     * null; the click handler in applyItemClick checks for that.
     */
    private static Object getItemClickListener(Object[] args) {
        FetchBadgeViewWithCodesCallback callback = (FetchBadgeViewWithCodesCallback) args[0];
        int base = 2 % 2;
        int next = flowCounter + 95;
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        ListItemClickListener<BookingModel> listener = callback.itemClickListener;
        int step = seed + 87;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }

    /**
     * Writes one String into out[0]. Element i of the result comes from the input element counted
     * from the end, looked up in the mapped table and reduced by the key.
     */
    private static void decode(int[] ints, int offset, byte[] bytes, char[] chars, Object[] out) {
        int base = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] table = decodeTable;
        // Only a non-null table is converted; the element-by-element mapping produces a fresh copy
        // that is used for this call only.
        if (table != null) {
            int seed = decodeSeed;
            int next = seed + 107;
            decodeCounter = next % 128;
            int length;
            char[] converted;
            if (next % 2 != 0) {
                length = table.length;
                converted = new char[length];
            } else {
                length = table.length;
                converted = new char[length];
            }
            seed += 69;
            decodeCounter = seed % 128;
            int parity = seed % 2;
            for (int index = 0; index < length; index++) {
                converted[index] = DecoderCharMap.z(table[index]);
            }
            table = converted;
        }
        // The subtraction key comes from the shared key provider for decodeKey, and the same key
        // is used for every character of the call.
        int key = DecodeKeys.provider.keyFor(decodeKey);
        if (decodeFromBytes) {
            int next = decodeCounter + 33;
            decodeSeed = next % 128;
            int parity = next % 2;
            // With n input bytes, result[0] uses bytes[n-1] and result[n-1] uses bytes[0]. For
            // example, with n = 3, result[0] is table[bytes[2] + offset] - key. Every byte value
            // plus offset has to be a valid table index.
            cursor.length = bytes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step = decodeCounter + 31;
                decodeSeed = step % 128;
                int stepParity = step % 2;
                result[cursor.index] = (char) (table[bytes[cursor.length - 1
                        - cursor.index] + offset] - key);
                // Moving the cursor forward is left to ToastBridgeExtension.H, which receives the
                // cursor as both of its arguments.
                ToastBridgeExtension.H(cursor, cursor);
            }
            out[0] = new String(result);
            return;
        }
        // This branch subtracts the offset from each character, where the byte branch adds it.
        if (decodeFromChars) {
            cursor.length = chars.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                result[cursor.index] = (char) (table[chars[cursor.length - 1
                        - cursor.index] - offset] - key);
                ToastBridgeExtension.H(cursor, cursor);
            }
            out[0] = new String(result);
            return;
        }
        // Fallback for int input. It also subtracts the offset and advances the cursor itself.
        cursor.length = ints.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            int step = decodeCounter + 87;
            decodeSeed = step % 128;
            int stepParity = step % 2;
            result[cursor.index] = (char) (table[ints[cursor.length - 1
                    - cursor.index] - offset] - key);
            cursor.index++;
        }
        out[0] = new String(result);
    }

    /**
     * Expects args[0] to be the item and args[1] its holder. It replaces the row's click listener,
     * which onViewRecycled later clears.
     */
    private static Object applyItemClick(Object[] args) {
        final FetchBadgeViewWithCodesCallback callback = (FetchBadgeViewWithCodesCallback) args[0];
        FetchBadgeViewWithCodesCallback.BadgeViewHolder holder = (FetchBadgeViewWithCodesCallback.BadgeViewHolder) args[1];
        int base = 2 % 2;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up through dispatch with arguments that sum to 0, once
                // for the null check and once for the call. A null listener makes the row click do
                // nothing; otherwise the listener gets the booking held by the item at click time.
                if ((ListItemClickListener) dispatch(new Object[]{callback},
                        2139714926, -2139714926, (int) System.currentTimeMillis()) != null) {
                    ((ListItemClickListener) dispatch(new Object[]{callback},
                            2139714926, -2139714926, (int) System.currentTimeMillis()))
                            .onItemClicked(callback.booking);
                }
            }
        });
        int next = flowCounter + 35;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 74 / 0;
        }
        return null;
    }

    /**
     * Makes the same dispatch call as bindViews: the first two arguments sum to 1, so
     * applyItemClick installs the row click on this holder.
     */
    private void attachItemClick(FetchBadgeViewWithCodesCallback.BadgeViewHolder holder) {
        dispatch(new Object[]{this, holder}, 707157184, -707157183, System.identityHashCode(this));
    }

    /**
     * Only stores its arguments; listeners are attached later, during binding. ratingClickListener
     * is called without a null check once the rating bar is shown and touched.
     */
    public FetchBadgeViewWithCodesCallback(BookingModel booking, ListItemClickListener<BookingModel> itemClickListener, View.OnClickListener actionListener, View.OnClickListener uploadPhotoClickListener, View.OnClickListener writeReviewClickListener, View.OnClickListener extraActionListener, View.OnClickListener ratingClickListener, View.OnClickListener editClickListener, View.OnClickListener cancelClickListener, View.OnClickListener bookingPointClickListener, boolean showOffers) {
        this.booking = booking;
        this.itemClickListener = itemClickListener;
        this.actionListener = actionListener;
        this.uploadPhotoClickListener = uploadPhotoClickListener;
        this.writeReviewClickListener = writeReviewClickListener;
        this.extraActionListener = extraActionListener;
        this.ratingClickListener = ratingClickListener;
        this.editClickListener = editClickListener;
        this.cancelClickListener = cancelClickListener;
        this.bookingPointClickListener = bookingPointClickListener;
        this.showOffers = showOffers;
    }

    /**
     * Builds the holder that caches the row's child views.
     */
    protected FetchBadgeViewWithCodesCallback.BadgeViewHolder createHolder(View view) {
        int base = 2 % 2;
        FetchBadgeViewWithCodesCallback.BadgeViewHolder holder = new FetchBadgeViewWithCodesCallback.BadgeViewHolder(view);
        int next = flowCounter + 37;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return holder;
    }

    /**
     * Binding entry point for a typed holder; all work is done in bindViews.
     */
    protected void bindViewHolder(FetchBadgeViewWithCodesCallback.BadgeViewHolder holder) {
        int base = 2 % 2;
        int next = flowCounter + 31;
        flowSeed = next % 128;
        int parity = next % 2;
        this.bindViews(holder);
        if (parity == 0) {
            throw null;
        }
        int step = flowSeed + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        int base = 2 % 2;
        int next = flowCounter + 83;
        flowSeed = next % 128;
        int parity = next % 2;
        this.bindViewHolder((FetchBadgeViewWithCodesCallback.BadgeViewHolder) holder);
        if (parity == 0) {
            int trap = 18 / 0;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int base = 2 % 2;
        int next = flowSeed + 93;
        flowCounter = next % 128;
        int parity = next % 2;
        FetchBadgeViewWithCodesCallback.BadgeViewHolder holder = this.createHolder(view);
        if (parity != 0) {
            int trap = 67 / 0;
        }
        int step = flowSeed + 63;
        flowCounter = step % 128;
        int stepParity = step % 2;
        return holder;
    }

    /**
     * The order matters. bindStatus also fills the offers, bindAppeal runs after bindStatus and
     * bindRating so its overrides stick, and updateSpacing runs last because it reads the
     * visibilities the other steps set.
     */
    private void bindViews(FetchBadgeViewWithCodesCallback.BadgeViewHolder holder) {
        int base = 2 % 2;
        int next = flowCounter + 77;
        flowSeed = next % 128;
        int parity = next % 2;
        this.bindDateAndSeats(holder);
        this.bindStatus(holder);
        this.bindRating(holder);
        this.bindPoiName();
        this.bindAppeal();
        dispatch(new Object[]{this, holder}, 707157184, -707157183, System.identityHashCode(this));
        this.bindBookingPoint();
        this.updateSpacing();
        int step = flowSeed + 27;
        flowCounter = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Shows the rating group only for confirmed bookings that have no submitted appeal and no
     * reward button; every other case falls through to hiding it.
     */
    private void bindRating(FetchBadgeViewWithCodesCallback.BadgeViewHolder holder) {
        int base = 2 % 2;
        int next = flowCounter + 23;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            this.booking.getStatus();
            BookingStatusEnum.Confirm.value();
            throw null;
        }
        if (this.booking.getStatus() == BookingStatusEnum.Confirm.value() && !this.isAppealSubmitted()) {
            int step = flowSeed + 93;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                this.booking.isShowRewardButton();
                ((Object) null).hashCode();
                throw null;
            }
            if (!this.booking.isShowRewardButton()) {
                holder.setRatingVisibility(View.VISIBLE);
                // The bar shows the stored rating. A rating above 0 selects the rated text; 0 or
                // below selects the prompt text.
                holder.ratingBar.setRating(this.booking.getRating());
                if (this.booking.getRating() > 0) {
                    holder.rateDesc.setText(com.daltelor.R.string.short_review_rated);
                } else {
                    holder.rateDesc.setText(com.daltelor.R.string.myor_rating);
                }
                // The shared rating listener reads the booking from the default tag and the
                // adapter position from tag1, which is how it knows which row was touched.
                holder.ratingBar.setTag(this.booking);
                holder.ratingBar.setTag(com.norvitix.android.R.id.tag1,
                        Integer.valueOf(getAdapterPosition()));
                // A touch down on the rating bar acts as a click.
                holder.ratingBar.setOnTouchListener((view, event) -> {
                    int filler = 2 % 2;
                    // Action 0 is MotionEvent.ACTION_DOWN. Returning true there means the bar's
                    // own touch handling does not receive that down event; all other actions
                    // return false.
                    if (event.getAction() == 0) {
                        int downStep = flowSeed + 93;
                        flowCounter = downStep % 128;
                        int downParity = downStep % 2;
                        this.ratingClickListener.onClick(view);
                        return true;
                    }
                    int otherStep = flowCounter + 1;
                    flowSeed = otherStep % 128;
                    if (otherStep % 2 == 0) {
                        throw null;
                    }
                    return false;
                });
                return;
            }
        }
        // Reached for unconfirmed bookings, bookings with a submitted appeal and bookings that
        // show the reward button.
        holder.setRatingVisibility(View.GONE);
    }

    /**
     * Fills month, day, weekday and time only when the booking has a date, then always sets the
     * seat count text.
     */
    private void bindDateAndSeats(FetchBadgeViewWithCodesCallback.BadgeViewHolder holder) {
        int base = 2 % 2;
        int next = flowSeed + 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            this.booking.getBookingDate();
            throw null;
        }
        if (this.booking.getBookingDate() != null) {
            // The application's locale is used for the day and the relative weekday. The month is
            // formatted with a null locale argument.
            Locale locale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                    2146535001, (int) System.currentTimeMillis())).getLocale();
            String bookingDate = this.booking.getBookingDate();
            // makeMeasureSpec(0, 0) packs size 0 with mode 0, which gives 0, so monthOffset is
            // 127.
            int monthOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
            byte[] monthBytes = {};
            Object[] monthOut = new Object[1];
            decode(null, monthOffset, monthBytes, null, monthOut);
            String month = CommonUtils.formatDate(bookingDate, "MMM",
                    ((String) monthOut[0]).intern(), null);
            String dayDate = this.booking.getBookingDate();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) returns 0.0, so the sign term is 0 and dayOffset is also 127.
            int dayOffset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            byte[] dayBytes = {};
            Object[] dayOut = new Object[1];
            decode(null, dayOffset, dayBytes, null, dayOut);
            String day = CommonUtils.formatDate(dayDate, "dd",
                    ((String) dayOut[0]).intern(), locale);
            String weekday = DateTextFormatter.getRelativeDayText(holder.context, this.booking.getBookingDate(), locale);
            String dayText;
            // Drops a single leading zero, so "07" shows as "7" while "10" stays "10".
            if (day.startsWith("0")) {
                dayText = day.substring(1);
            } else {
                dayText = day;
            }

            holder.monthText.setText(month);
            holder.dateText.setText(dayText);
            holder.weekText.setText(weekday);
            holder.timeText.setText(this.booking.getTimeSlot());
        }

        // Starts from the booking's seat count, which may be adjusted by the child count when that
        // is positive. A final value above 1 uses the plural string; 1, 0 or less uses the
        // singular one, each with the number filled in.
        int seat = this.booking.getSeat();
        if (this.booking.getChild() > 0) {
            int step = flowCounter + 31;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                seat /= this.booking.getChild();
            } else {
                seat += this.booking.getChild();
            }
        }

        if (seat > 1) {
            holder.seatCountText.setText(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seats_number, Integer.valueOf(seat)));
        } else {
            holder.seatCountText.setText(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_seat_number, Integer.valueOf(seat)));
        }

    }

    /**
     * Shows the status pair and sets its text, text colour and icon. The two parity branches do
     * the same work.
     */
    private void showStatus(FetchBadgeViewWithCodesCallback.BadgeViewHolder holder, int textRes, int iconRes, int color) {
        int base = 2 % 2;
        int next = flowSeed + 19;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            holder.setStatusVisibility(View.VISIBLE);
            holder.statusText.setText(textRes);
            holder.statusText.setTextColor(color);
        } else {
            holder.setStatusVisibility(View.VISIBLE);
            holder.statusText.setText(textRes);
            holder.statusText.setTextColor(color);
        }

        holder.statusIcon.setImageResource(iconRes);
    }

    /**
     * Picks the status badge from the booking status, then sets up the edit and cancel controls,
     * and finally fills the offers.
     */
    private void bindStatus(FetchBadgeViewWithCodesCallback.BadgeViewHolder holder) {
        int base = 2 % 2;
        // 8 is the value of View.GONE; it hides the edit/cancel container when both of its buttons
        // are hidden.
        int hiddenVisibility = 8;
        // Review actions are hidden up front, so only the confirmed path below can show them again
        // on a reused row.
        holder.setReviewActionsVisibility(View.GONE);
        Context context = holder.statusText.getContext();
        int status = this.booking.getStatus();
        int cancelValue = BookingStatusEnum.Cancel.value();
        int hasOffers = 1;
        // Cancelled bookings always get the cancel icon and cancel colour; only the text varies.
        if (status == cancelValue) {
            int next = flowSeed + 85;
            flowCounter = next % 128;
            int textRes;
            resolved: {
                if (next % 2 != 0) {
                    holder.setStatusVisibility(1);
                    // Any cancel reason other than Default selects the cancelled-by-restaurant
                    // text; Default selects the plain cancelled text.
                    if (this.booking.getCancelReasonType() != BookingCancelReasonEnum.Default.value()) {
                        textRes = com.daltelor.R.string.my_booking_cancelled_by_restaurant;
                        break resolved;
                    }
                } else {
                    holder.setStatusVisibility(View.VISIBLE);
                    if (this.booking.getCancelReasonType() != BookingCancelReasonEnum.Default.value()) {
                        textRes = com.daltelor.R.string.my_booking_cancelled_by_restaurant;
                        break resolved;
                    }
                }
                int step = flowSeed + 33;
                flowCounter = step % 128;
                int parity = step % 2;
                textRes = com.daltelor.R.string.my_booking_cancelled;
            }

            this.showStatus(holder, textRes, com.norvitix.android.R.drawable.i_myor_booking_icon_cancel,
                    context.getResources().getColor(com.norvitix.mpsdk.R.color.or_cancel));
        } else if (this.booking.getStatus() == BookingStatusEnum.AwaitingConfirm.value()) {
            holder.setStatusVisibility(View.VISIBLE);
            this.showStatus(holder, com.daltelor.R.string.my_booking_awaitng_reply,
                    com.norvitix.android.R.drawable.ic_icon_waiting_lbr,
                    context.getResources().getColor(com.norvitix.mpsdk.R.color.lbr));
        } else if (this.booking.getStatus() != BookingStatusEnum.WaitingDeposit.value()) {
            int next = flowSeed + 81;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                this.booking.getStatus();
                BookingStatusEnum.PendingEdit.value();
                throw null;
            }
            if (this.booking.getStatus() != BookingStatusEnum.PendingEdit.value()) {
                if (this.booking.getStatus() == BookingStatusEnum.Pending.value()) {
                    holder.setStatusVisibility(View.GONE);
                } else if (this.booking.getStatus() == BookingStatusEnum.Confirm.value()) {
                    holder.setStatusVisibility(View.VISIBLE);
                    // A submitted appeal or a reward button keeps the review actions hidden.
                    // Otherwise, if there is a POI, both actions are tagged with it and shown;
                    // without a POI they become INVISIBLE, which keeps their layout space.
                    if (this.isAppealSubmitted() || this.booking.isShowRewardButton()) {
                        holder.setReviewActionsVisibility(View.GONE);
                        int step = flowCounter + 69;
                        flowSeed = step % 128;
                        if (step % 2 == 0) {
                            int filler = 3 / 2;
                        }
                    } else if (this.booking.getPoi() != null) {
                        int step = flowCounter + 33;
                        flowSeed = step % 128;
                        int parity = step % 2;
                        holder.uploadPhotoLayout.setTag(this.booking.getPoi());
                        holder.uploadPhotoLayout.setOnClickListener(this.uploadPhotoClickListener);
                        holder.writeReviewLayout.setTag(this.booking.getPoi());
                        holder.writeReviewLayout.setOnClickListener(this.writeReviewClickListener);
                        holder.setReviewActionsVisibility(View.VISIBLE);
                    } else {
                        holder.setReviewActionsVisibility(View.INVISIBLE);
                    }

                    // hasOffers starts at 1 and drops to 0 only when regular offers are null or
                    // empty and market campaign offers are also null or empty. For example, no
                    // regular offers but two campaign offers keeps it at 1, which selects the
                    // with-offer text and the double-tick icon.
                    if (this.booking.getOffers() == null || this.booking.getOffers().size() == 0) {
                        if (this.booking.getMarketCampaignOffers() != null) {
                            int step = flowSeed + 21;
                            flowCounter = step % 128;
                            int parity = step % 2;
                            if (this.booking.getMarketCampaignOffers().size() == 0) {
                                hasOffers = 0;
                            }
                        } else {
                            hasOffers = 0;
                        }
                    }

                    int textRes = hasOffers != 0 ? com.daltelor.R.string.my_booking_attended_with_offer
                            : com.daltelor.R.string.my_booking_attended;
                    int iconRes;
                    if (hasOffers != 0) {
                        int step = flowSeed + 17;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        iconRes = com.norvitix.android.R.drawable.icon_2_tick_green;
                        if (parity != 0) {
                            int trap = 82 / 0;
                        }
                    } else {
                        iconRes = com.norvitix.android.R.drawable.icon_tick_green;
                    }

                    this.showStatus(holder, textRes, iconRes,
                            context.getResources().getColor(com.norvitix.mpsdk.R.color.dr));
                } else if (this.booking.getStatus() == BookingStatusEnum.NoShow.value()) {
                    holder.setStatusVisibility(View.VISIBLE);
                    this.showStatus(holder, com.daltelor.R.string.my_booking_no_show,
                            com.norvitix.android.R.drawable.i_myor_booking_icon_noshow,
                            context.getResources().getColor(com.norvitix.mpsdk.R.color.or_cancel));
                } else {
                    // Only the text is hidden here; the icon keeps whatever visibility it had
                    // before.
                    holder.statusText.setVisibility(View.GONE);
                }
            } else {
                holder.setStatusVisibility(View.VISIBLE);
                this.showStatus(holder, com.daltelor.R.string.my_booking_waiting_deposit,
                        com.norvitix.android.R.drawable.ic_icon_waiting_lbr,
                        holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.lbr));
            }
        } else {
            holder.setStatusVisibility(View.VISIBLE);
            this.showStatus(holder, com.daltelor.R.string.my_booking_waiting_deposit,
                    com.norvitix.android.R.drawable.ic_icon_waiting_lbr,
                    holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.lbr));
        }

        // Edit and cancel follow the booking's flags independently. For example, editable but not
        // cancellable leaves the container visible with only the edit button.
        if (this.booking.isEditable()) {
            holder.editBooking.setVisibility(View.VISIBLE);
        } else {
            holder.editBooking.setVisibility(View.GONE);
        }

        if (this.booking.isCancellable()) {
            int step = flowSeed + 29;
            flowCounter = step % 128;
            int parity = step % 2;
            holder.cancelBooking.setVisibility(View.VISIBLE);
        } else {
            holder.cancelBooking.setVisibility(View.GONE);
        }

        holder.editBookingLayout.setVisibility(holder.editBooking.getVisibility() != View.GONE
                || holder.cancelBooking.getVisibility() != View.GONE ? View.VISIBLE : hiddenVisibility);
        // Both buttons carry the booking as their tag and receive their listeners even while
        // hidden, so the shared listeners can tell which booking was tapped.
        holder.editBooking.setTag(this.booking);
        holder.cancelBooking.setTag(this.booking);
        holder.editBooking.setOnClickListener(this.editClickListener);
        holder.cancelBooking.setOnClickListener(this.cancelClickListener);
        // Offers are filled here, which puts them before the appeal override and before the
        // spacing step that reads the retention layout's visibility.
        this.bindOffers();
    }

    /**
     * Returns true only when the booking has an appeal whose current status equals Submitted; a
     * missing appeal gives false.
     */
    private boolean isAppealSubmitted() {
        int base = 2 % 2;
        int next = flowSeed + 43;
        flowCounter = next % 128;
        int parity = next % 2;
        boolean submitted = false;
        if (parity != 0) {
            AppealModel appeal = this.booking.getAppeal();
            int trap = 55 / 0;
            if (appeal == null) {
                return submitted;
            }
        } else if (this.booking.getAppeal() == null) {
            return submitted;
        }

        if (this.booking.getAppeal().getCurrentStatus() == BookingAppealResponseStatusEnum.Submitted.getValue()) {
            int seed = flowSeed;
            int step = seed + 113;
            flowCounter = step % 128;
            int stepParity = step % 2;
            int nextStep = seed + 13;
            flowCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int filler = 4 / 2;
            }

            submitted = true;
        }

        return submitted;
    }

    /**
     * Applies only to a submitted appeal and acts on the holder stored in the inherited viewHolder
     * field, which has to be the holder currently being bound.
     */
    private void bindAppeal() {
        int base = 2 % 2;
        if (this.isAppealSubmitted()) {
            int next = flowCounter + 99;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                this.booking.getAppeal().getType();
                BookingAppealTypeEnum.NOT_SHOW.getValue();
                ((Object) null).hashCode();
                throw null;
            }
            AppealModel appeal = this.booking.getAppeal();
            // No-show and cancel appeals replace the status badge with the awaiting-reply badge. A
            // seat-change appeal hides the review actions and the rating and replaces the seat
            // count with the appeal-pending text. Other appeal types leave the row as it was
            // bound.
            if (appeal.getType() != BookingAppealTypeEnum.NOT_SHOW.getValue() && appeal.getType() != BookingAppealTypeEnum.CANCEL.getValue()) {
                if (appeal.getType() == BookingAppealTypeEnum.SEAT_CHANGE.getValue()) {
                    int step = flowCounter + 75;
                    flowSeed = step % 128;
                    FetchBadgeViewWithCodesCallback.BadgeViewHolder holder;
                    int ratingVisibility;
                    if (step % 2 == 0) {
                        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).setReviewActionsVisibility(88);
                        holder = (FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder;
                        ratingVisibility = 122;
                    } else {
                        FetchBadgeViewWithCodesCallback.BadgeViewHolder current = (FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder;
                        ratingVisibility = 8;
                        current.setReviewActionsVisibility(View.GONE);
                        holder = (FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder;
                    }
                    holder.setRatingVisibility(ratingVisibility);

                    ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).seatCountText.setText(com.daltelor.R.string.my_booking_seat_count_appeal_pending);
                }
            } else {
                ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).setStatusVisibility(View.VISIBLE);
                this.showStatus((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder, com.daltelor.R.string.my_booking_awaitng_reply, com.norvitix.android.R.drawable.ic_icon_waiting_lbr, ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).context.getResources().getColor(com.norvitix.mpsdk.R.color.lbr));
            }

        }
    }

    /**
     * Both offer containers are emptied and hidden before anything is added, so a reused row never
     * keeps offer entries from an earlier booking.
     */
    private void bindOffers() {
        int base = 2 % 2;
        int next = flowSeed + 39;
        flowCounter = next % 128;
        int parity = next % 2;
        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).normalOffersLayout.removeAllViews();
        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).retentionOffersLayout.removeAllViews();
        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).normalOffersLayout.setVisibility(View.GONE);
        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).retentionOffersLayout.setVisibility(View.GONE);
        BookingModel current = this.booking;
        if (current != null) {
            int step = flowSeed + 67;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                current.getStatus();
                BookingStatusEnum.Confirm.value();
                ((Object) null).hashCode();
                throw null;
            }
            // Confirmed bookings show at most one entry, built from the first retention offer: the
            // hint string, a space, then that offer's title.
            if (current.getStatus() == BookingStatusEnum.Confirm.value()) {
                if (this.booking.getRetentionOffers() != null
                        && this.booking.getRetentionOffers().size() > 0) {
                    String hint = ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).context
                            .getString(com.daltelor.R.string.my_booking_retention_offer_hint) + " "
                            + this.booking.getRetentionOffers().get(0).getTitle();
                    BookingOfferItem item = new BookingOfferItem(((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).context);
                    item.setupRetentionOfferItem(hint, com.norvitix.android.R.drawable.sr_1_badge_offer,
                            com.norvitix.mpsdk.R.color.dr, com.norvitix.android.R.drawable.w_offer_bg_inside0_radius10);
                    item.setTag(this.booking.getRetentionOffers().get(0));
                    // The offer itself is the tag, which sends clicks on this entry down the
                    // TMOfferModel path of offerClickListener.
                    item.setOnClickListener(this.offerClickListener);
                    ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).retentionOffersLayout.addView(item);
                    ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).retentionOffersLayout.setVisibility(View.VISIBLE);
                }
            } else if (this.showOffers) {
                // For bookings that are not confirmed, the first booking menu, if any, becomes one
                // entry tagged with that menu. Each regular offer then adds one more entry to the
                // same container.
                if (this.booking.getBookingMenu() != null) {
                    int menuStep = flowCounter + 43;
                    flowSeed = menuStep % 128;
                    int menuParity = menuStep % 2;
                    if (this.booking.getBookingMenu().size() > 0) {
                        BookingOfferItem item = new BookingOfferItem(((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).context);
                        item.setupRetentionOfferItem(((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).context
                                .getString(com.daltelor.R.string.booking_menu_my_booking_sr1_desc),
                                com.norvitix.android.R.drawable.sr_1_badge_offer, com.norvitix.mpsdk.R.color.dr,
                                com.norvitix.android.R.drawable.w_offer_bg_inside0_radius10);
                        // The menu model as tag sends clicks down the BookingMenuModel path of
                        // offerClickListener.
                        item.setTag(this.booking.getBookingMenu().get(0));
                        item.setOnClickListener(this.offerClickListener);
                        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).normalOffersLayout.addView(item);
                        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).normalOffersLayout.setVisibility(View.VISIBLE);
                    }
                }

                if (this.booking.getOffers() != null) {
                    int offersStep = flowSeed + 93;
                    flowCounter = offersStep % 128;
                    int offersParity = offersStep % 2;
                    if (this.booking.getOffers().size() > 0) {
                        int loopStep = flowSeed + 7;
                        flowCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // Every offer becomes its own entry, in list order, with its title as text
                        // and the offer as tag.
                        for (TMOfferModel model : this.booking.getOffers()) {
                            BookingOfferItem item = new BookingOfferItem(((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).context);
                            item.setupRetentionOfferItem(model.getTitle(),
                                    com.norvitix.android.R.drawable.sr_1_badge_offer, com.norvitix.mpsdk.R.color.dr,
                                    com.norvitix.android.R.drawable.w_offer_bg_inside0_radius10);
                            item.setTag(model);
                            item.setOnClickListener(this.offerClickListener);
                            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).normalOffersLayout.addView(item);
                        }

                        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).normalOffersLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Shows the venue name, with the district in parentheses when there is one; a missing POI or a
     * missing name leaves the view INVISIBLE, keeping its space.
     */
    private void bindPoiName() {
        int base = 2 % 2;
        int next = flowCounter + 77;
        flowSeed = next % 128;
        hidePoi: {
            if (next % 2 == 0) {
                PoiModel poi = this.booking.getPoi();
                int trap = 8 / 0;
                if (poi == null) {
                    break hidePoi;
                }
            } else if (this.booking.getPoi() == null) {
                break hidePoi;
            }
            if (this.booking.getPoi().name != null) {
                int step = flowCounter + 65;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).poiNameText.setVisibility(1);
                    if (StringUtils.isEmpty(this.booking.getPoi().districtName)) {
                        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).poiNameText.setText(this.booking.getPoi().name);
                        return;
                    }
                } else {
                    ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).poiNameText.setVisibility(View.VISIBLE);
                    // An empty or missing district name shows the venue name alone.
                    if (StringUtils.isEmpty(this.booking.getPoi().districtName)) {
                        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).poiNameText.setText(this.booking.getPoi().name);
                        return;
                    }
                }

                ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).poiNameText
                        .setText(this.booking.getPoi().name + " ("
                        + this.booking.getPoi().districtName + ")");
                return;
            }
            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).poiNameText.setVisibility(View.INVISIBLE);
            return;
        }
        ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).poiNameText.setVisibility(View.INVISIBLE);
        int step = flowCounter + 113;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int filler = 4 / 4;
        }
    }

    /**
     * With the reward button, the point view is tagged with the booking, shown and given its
     * listener. Without it, the tag and listener are cleared and the view is hidden, so a reused
     * row cannot keep the old booking's handler.
     */
    private void bindBookingPoint() {
        int base = 2 % 2;
        if (this.booking.isShowRewardButton()) {
            int next = flowCounter + 1;
            flowSeed = next % 128;
            int parity = next % 2;
            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.setTag(this.booking);
            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.setVisibility(View.VISIBLE);
            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.setOnClickListener(this.bookingPointClickListener);
        } else {
            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.setTag(null);
            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.setOnClickListener(null);
            ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.setVisibility(View.GONE);
        }

        int step = flowCounter + 5;
        flowSeed = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Derives the visibility of the share row and the button bar, and the top margin of the
     * spacer, from the visibilities the earlier bind steps left. Running it before them would read
     * stale values from a reused row.
     */
    private void updateSpacing() {
        int base = 2 % 2;
        int next = flowSeed + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        View shareLayout = ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).shareActionLayout;
        int shareVisibility;
        // The share row is hidden only when write-review, upload-photo, rating bar and booking
        // point are all not visible; any one of them being visible shows it.
        if (((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).writeReviewLayout.getVisibility() != View.VISIBLE
                && ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).uploadPhotoLayout.getVisibility() != View.VISIBLE
                && ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).ratingBar.getVisibility() != View.VISIBLE
                && ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.getVisibility() != View.VISIBLE) {
            int step = flowSeed + 61;
            flowCounter = step % 128;
            int stepParity = step % 2;
            shareVisibility = View.GONE;
        } else {
            shareVisibility = View.VISIBLE;
        }
        shareLayout.setVisibility(shareVisibility);
        View buttons = ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).buttonLayout;
        int buttonsVisibility;
        // The button bar is hidden only when the share row, the edit/cancel container and the
        // booking point are all GONE; INVISIBLE on any of them keeps it shown.
        if (((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).shareActionLayout.getVisibility() == View.GONE
                && ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).editBookingLayout.getVisibility() == View.GONE
                && ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).bookingPointView.getVisibility() == View.GONE) {
            buttonsVisibility = View.GONE;
        } else {
            int step = flowCounter + 19;
            flowSeed = step % 128;
            int stepParity = step % 2;
            buttonsVisibility = View.VISIBLE;
        }
        buttons.setVisibility(buttonsVisibility);
        // The top margin is 12dp when retention offers are visible, 5dp when they are GONE and the
        // button bar is visible, and 8dp otherwise. applyDimension converts dp to pixels with the
        // display density, and the cast truncates: at density 2.0, 12dp gives 24 px; at density
        // 1.5, 5dp gives 7 px.
        if (((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).retentionOffersLayout.getVisibility() == View.VISIBLE) {
            int step = flowSeed + 33;
            flowCounter = step % 128;
            int stepParity = step % 2;
            ((ViewGroup.MarginLayoutParams)((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).space.getLayoutParams()).setMargins(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).itemView.getResources().getDisplayMetrics()), 0, 0);
        } else if (((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).retentionOffersLayout.getVisibility() == View.GONE && ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).buttonLayout.getVisibility() == View.VISIBLE) {
            ((ViewGroup.MarginLayoutParams)((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).space.getLayoutParams()).setMargins(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).itemView.getResources().getDisplayMetrics()), 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams)((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).space.getLayoutParams()).setMargins(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, ((FetchBadgeViewWithCodesCallback.BadgeViewHolder)this.viewHolder).itemView.getResources().getDisplayMetrics()), 0, 0);
            int step = flowSeed + 13;
            flowCounter = step % 128;
            int stepParity = step % 2;
        }

        int last = flowCounter + 3;
        flowSeed = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Every row of this item type inflates the same layout resource, whose ids the holder
     * constructor looks up.
     */
    @Override
    public int getLayoutId() {
        int base = 2 % 2;
        int seed = flowSeed;
        int next = seed + 45;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        seed += 109;
        flowCounter = seed % 128;
        if (seed % 2 != 0) {
            int trap = 33 / 0;
        }

        return com.norvitix.android.R.layout.past_booking_item;
    }
}
