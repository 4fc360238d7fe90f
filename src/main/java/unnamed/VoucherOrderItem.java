/*
 * Renders one purchased voucher as a row in a RecyclerView-style list, pairing a VoucherModel with
 * its CouponModel and five click handlers passed in at construction. onCreateViewHolder builds a
 * ViewHolder that looks up every row view once; onBindViewHolder hands it to bindFields, which
 * fills title, price, quantity and the optional redeem-time line and then calls applyRedeemState.
 * applyRedeemState decides which of the action button, start-time block, buy-more area and
 * separator are visible, and which stored listener the button gets, from the voucher's redeem
 * flag, its status codes and the coupon's offer type. formatDateLabel is a standalone static
 * helper that turns a date string into a relative-day label plus a time or a fully localized date,
 * using patterns produced by unscrambleText.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bytekn.foundation.encryption.Padding;

import unnamed.ByteOutput;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;

import java.util.Locale;

/**
 * Each instance describes one row; the viewHolder field that applyRedeemState reads comes from the
 * base class, not from this class.
 */
public class VoucherOrderItem extends NorviTixRecyclerViewItem {
    /**
     * Handlers are stored as given and attached only while binding: onRedeemClick,
     * onViewVoucherClick and onBuyMoreClick compete for the single redeem button, and which one it
     * gets depends on the branch taken in applyRedeemState.
     */
    private View.OnClickListener onRedeemClick;
    private View.OnClickListener onAddToCalendarClick;
    /**
     * voucher supplies per-purchase data (title, price tag, quantity, dates, status); coupon is
     * consulted for the fallback title, the offer type and its own status. Both are dereferenced
     * without null checks while binding.
     */
    private VoucherModel voucher;
    private CouponModel coupon;
    private View.OnClickListener onDetailClick;
    private View.OnClickListener onBuyMoreClick;
    private View.OnClickListener onViewVoucherClick;
    private static int swapCounterOut;
    private static int swapCounterIn;
    /**
     * xorKeyInt, xorKeyChar and xorKeyLong are each XORed with the same long constant in
     * unscrambleText and folded into every decoded character, so changing any of them changes
     * every string that method produces.
     */
    private static int xorKeyInt;
    private static int opState;
    private static char xorKeyChar;
    private static long xorKeyLong;
    private static int opCounter;

    static {
        swapCounterOut = 0;
        swapCounterIn = 1;
        xorKeyInt = -1146811716;
        opState = 1;
        xorKeyChar = '\u0abc';
        xorKeyLong = -3014034801976052065L;
        opCounter = 0;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder partiallyGwtIncompatible) {
        int seed = 2 % 2;
        int counter = opCounter + 59;
        opState = counter % 128;
        int parity = counter % 2;
        // The cast requires the holder to be one made by createHolder; a holder of any other type
        // throws ClassCastException here.
        this.bindFields((ViewHolder) partiallyGwtIncompatible);
        counter = opCounter + 61;
        opState = counter % 128;
        if (counter % 2 == 0) {
            int trap = 17 / 0;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        int seed = 2 % 2;
        int counter = opCounter + 53;
        opState = counter % 128;
        if (counter % 2 == 0) {
            this.createHolder(v);
            ((Object) null).hashCode();
            throw null;
        }
        // Construction goes through createHolder, which subclasses may override; its ViewHolder
        // return type keeps the result compatible with the cast in onBindViewHolder.
        ViewHolder holder = this.createHolder(v);
        counter = opState + 81;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 27 / 0;
        }
        return holder;
    }

    @Override
    public int getLayoutId() {
        int seed = 2 % 2;
        int counter = opCounter + 25;
        opState = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // This layout must contain every id that ViewHolder looks up, otherwise those fields are
        // null and binding fails.
        return com.norvitix.android.R.layout.my_voucher_sr2_order_item;
    }

    /**
     * No argument is checked here; a null model only surfaces later when binding dereferences it,
     * and a null listener just leaves its button with no handler.
     */
    public VoucherOrderItem(VoucherModel voucher, CouponModel cModel, View.OnClickListener redeemList, View.OnClickListener addToCalendarClick, View.OnClickListener detailList, View.OnClickListener buyMoreClick, View.OnClickListener viewVoucherClick) {
        this.voucher = voucher;
        this.coupon = cModel;
        this.onRedeemClick = redeemList;
        this.onAddToCalendarClick = addToCalendarClick;
        this.onDetailClick = detailList;
        this.onBuyMoreClick = buyMoreClick;
        this.onViewVoucherClick = viewVoucherClick;
    }

    protected ViewHolder createHolder(View v) {
        int seed = 2 % 2;
        // All findViewById lookups happen once in the ViewHolder constructor, so binding never
        // repeats them.
        ViewHolder holder = new ViewHolder(v);
        int counter = opCounter + 23;
        opState = counter % 128;
        int parity = counter % 2;
        return holder;
    }

    /**
     * Fills the text views first, then leaves visibility and button wiring to applyRedeemState,
     * which reads this.viewHolder rather than the holder argument; both must be the same object
     * for text and buttons to land on the same row.
     */
    protected void bindFields(ViewHolder holder) {
        int seed = 2 % 2;
        // The voucher title is used whenever StringUtils.isEmpty does not report it empty;
        // otherwise the coupon title is shown instead. Either one is trimmed, so surrounding
        // whitespace never appears.
        if (!StringUtils.isEmpty(this.voucher.title)) {
            int counter = opState + 23;
            opCounter = counter % 128;
            if (counter % 2 != 0) {
                holder.titleView.setText(this.voucher.title.trim());
                int trap = 7 / 0;
            } else {
                holder.titleView.setText(this.voucher.title.trim());
            }
        } else {
            holder.titleView.setText(this.coupon.title.trim());
        }

        // Price is shown as the ready-made unitPriceTag string, and quantity as its decimal text,
        // for example 3 becomes "3".
        holder.priceView.setText(this.voucher.unitPriceTag);
        holder.quantityView.setText(String.valueOf(this.voucher.quantity));
        // The redeem-time row appears only when a date was selected and validDate holds a non-null
        // first entry; a null list, an empty list or a null first entry all hide it. Only entry 0
        // is ever read.
        if (this.voucher.isSelectedDate && this.voucher.validDate != null) {
            int counter = opState + 5;
            opCounter = counter % 128;
            int parity = counter % 2;
            if (!this.voucher.validDate.isEmpty()) {
                counter = opCounter + 87;
                opState = counter % 128;
                parity = counter % 2;
                if (this.voucher.validDate.get(0) != null) {
                    holder.redeemTimeLayout.setVisibility(View.VISIBLE);
                    // The start date string must match "yyyy-MM-dd'T'HH:mm:ss" for formatDateText
                    // to read it.
                    holder.redeemTimeView.setText(DateTextFormatter.formatDateText(holder.startTimeView.getContext(), this.voucher.validDate.get(0).getStartDate(), "yyyy-MM-dd'T'HH:mm:ss"));
                    counter = opState + 3;
                    opCounter = counter % 128;
                    parity = counter % 2;
                } else {
                    holder.redeemTimeLayout.setVisibility(View.GONE);
                }
            } else {
                holder.redeemTimeLayout.setVisibility(View.GONE);
            }
        } else {
            holder.redeemTimeLayout.setVisibility(View.GONE);
        }

        // Runs last so its visibility choices are final; it never touches the title, price,
        // quantity or redeem-time views.
        this.applyRedeemState();
    }

    private void applyRedeemState() {
        int seed = 2 % 2;
        // Checks run in a fixed order and the first match returns: a redeemed voucher, then
        // cash-voucher offers, then other offers by voucher status. Some branches set only a few
        // views, for example a redeemed voucher changes just buyMoreLayout and separatorView, so
        // the other views keep the state the row already had.
        if (!this.voucher.markRedeem) {
            int counter;
            // An offer counts as a cash voucher only when tmOfferDetail exists and its type equals
            // the cash-voucher enum value; such offers never reach the status branches below.
            if (this.coupon.tmOfferDetail != null && this.coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
                // Only a positive mappedOfferId together with an ACTIVE voucher turns the button
                // into a view-voucher action wired to onViewVoucherClick; a zero or negative id,
                // or any other status, falls through to hiding the buy-more area and showing the
                // separator.
                if (this.voucher.mappedOfferId > 0L) {
                    int check = opCounter + 103;
                    opState = check % 128;
                    int checkParity = check % 2;
                    if (this.voucher.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                        ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.VISIBLE);
                        ((ViewHolder) this.viewHolder).startLayout.setVisibility(View.GONE);
                        ((ViewHolder) this.viewHolder).redeemButton.setVisibility(View.VISIBLE);
                        ((ViewHolder) this.viewHolder).addToCalendarButton.setVisibility(View.GONE);
                        ((ViewHolder) this.viewHolder).redeemButton.setOnClickListener(this.onViewVoucherClick);
                        ((ViewHolder) this.viewHolder).redeemButton.setText(com.daltelor.R.string.voucher_view_voucher);
                        ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.GONE);
                        return;
                    }
                }
                ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.GONE);
                ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.VISIBLE);
                counter = opCounter + 59;
                opState = counter % 128;
            } else {
                // For other offers an ACTIVE voucher gets the redeem-now label and onRedeemClick,
                // with the calendar button and separator hidden.
                if (this.voucher.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                    ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) this.viewHolder).startLayout.setVisibility(View.GONE);
                    ((ViewHolder) this.viewHolder).redeemButton.setVisibility(View.VISIBLE);
                    ((ViewHolder) this.viewHolder).redeemButton.setOnClickListener(this.onRedeemClick);
                    ((ViewHolder) this.viewHolder).redeemButton.setText(((ViewHolder) this.viewHolder).redeemButton.getContext().getString(com.daltelor.R.string.voucher_redeem_now));
                    ((ViewHolder) this.viewHolder).addToCalendarButton.setVisibility(View.GONE);
                    ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.GONE);
                    return;
                }
                // A voucher that has not started hides the button and shows the start block; what
                // fills that block depends on isSelectedDate and the first valid date.
                if (this.voucher.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_NOT_STARTED.value()) {
                    ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) this.viewHolder).startLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.GONE);
                    ((ViewHolder) this.viewHolder).redeemButton.setVisibility(View.GONE);
                    ((ViewHolder) this.viewHolder).startTextView.setVisibility(View.VISIBLE);
                    // The calendar button is offered only when a date was selected, and only then
                    // is onAddToCalendarClick attached.
                    if (this.voucher.isSelectedDate) {
                        int check = opState + 101;
                        opCounter = check % 128;
                        int checkParity = check % 2;
                        ((ViewHolder) this.viewHolder).addToCalendarButton.setVisibility(View.VISIBLE);
                        ((ViewHolder) this.viewHolder).addToCalendarButton.setOnClickListener(this.onAddToCalendarClick);
                    } else {
                        ((ViewHolder) this.viewHolder).addToCalendarButton.setVisibility(View.GONE);
                    }
                    // With a selected date, startTextView is shown alone in the DGY17B style and
                    // the time view is hidden.
                    if (this.voucher.isSelectedDate) {
                        int check = opCounter + 69;
                        opState = check % 128;
                        int checkParity = check % 2;
                        ((ViewHolder) this.viewHolder).startTextView.setTextAppearance(((ViewHolder) this.viewHolder).startTimeView.getContext(), com.norvitix.mpsdk.R.style.DGY17B);
                        ((ViewHolder) this.viewHolder).startTimeView.setVisibility(View.GONE);
                        int exitCheck = opCounter + 45;
                        opState = exitCheck % 128;
                        if (exitCheck % 2 == 0) {
                            int filler = 5 / 2;
                        }
                        return;
                    }
                    // All three checks are needed before get(0).getStartDate() can run; when they
                    // pass, the start time is shown with DGY12N, otherwise the DGY17B layout
                    // without a time is used.
                    if (this.voucher.validDate != null && !this.voucher.validDate.isEmpty() && this.voucher.validDate.get(0) != null) {
                        ((ViewHolder) this.viewHolder).startTextView.setTextAppearance(((ViewHolder) this.viewHolder).startTimeView.getContext(), com.norvitix.mpsdk.R.style.DGY12N);
                        ((ViewHolder) this.viewHolder).startTimeView.setVisibility(View.VISIBLE);
                        ((ViewHolder) this.viewHolder).startTimeView.setText(DateTextFormatter.formatDateText(((ViewHolder) this.viewHolder).startTimeView.getContext(), this.voucher.validDate.get(0).getStartDate(), "yyyy-MM-dd'T'HH:mm:ss"));
                        return;
                    }
                    ((ViewHolder) this.viewHolder).startTextView.setTextAppearance(((ViewHolder) this.viewHolder).startTimeView.getContext(), com.norvitix.mpsdk.R.style.DGY17B);
                    ((ViewHolder) this.viewHolder).startTimeView.setVisibility(View.GONE);
                    return;
                }
                // Java binds && tighter than ||, so this reads: voucher is not
                // ACTIVE_AND_REDEEMED, or the coupon is neither ACTIVE nor ACTIVE_AND_SHOW_QUOTA.
                // Example: voucher ACTIVE_AND_REDEEMED with coupon ACTIVE_AND_SHOW_QUOTA makes
                // both sides false, so control skips this block and reaches the setup below that
                // labels the button buy-more and wires onBuyMoreClick.
                if (this.voucher.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()
                        || this.coupon.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()
                        && this.coupon.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
                    // Payment pending reuses startTimeView for the payment-pending text and hides
                    // startTextView and both buttons; every remaining status only hides the
                    // buy-more area and shows the separator.
                    if (this.voucher.currentStatus == OfferCurrentStatusEnum.COUPON_PAYMENTPENDING.value()) {
                        ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.VISIBLE);
                        ((ViewHolder) this.viewHolder).redeemButton.setVisibility(View.GONE);
                        ((ViewHolder) this.viewHolder).addToCalendarButton.setVisibility(View.GONE);
                        ((ViewHolder) this.viewHolder).startLayout.setVisibility(View.VISIBLE);
                        ((ViewHolder) this.viewHolder).startTextView.setVisibility(View.GONE);
                        ((ViewHolder) this.viewHolder).startTimeView.setVisibility(View.VISIBLE);
                        ((ViewHolder) this.viewHolder).startTimeView.setText(com.daltelor.R.string.voucher_payment_pending);
                        ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.GONE);
                        return;
                    }
                    ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.GONE);
                    ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.VISIBLE);
                    return;
                }
                ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) this.viewHolder).startLayout.setVisibility(View.GONE);
                ((ViewHolder) this.viewHolder).redeemButton.setText(com.daltelor.R.string.voucher_buy_more);
                ((ViewHolder) this.viewHolder).redeemButton.setVisibility(View.VISIBLE);
                ((ViewHolder) this.viewHolder).redeemButton.setOnClickListener(this.onBuyMoreClick);
                ((ViewHolder) this.viewHolder).addToCalendarButton.setVisibility(View.GONE);
                ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.GONE);
                counter = opState + 61;
                opCounter = counter % 128;
            }
            int parity = counter % 2;
        } else {
            ((ViewHolder) this.viewHolder).buyMoreLayout.setVisibility(View.GONE);
            ((ViewHolder) this.viewHolder).separatorView.setVisibility(View.VISIBLE);
        }
    }

    public static String formatDateLabel(Context context, String dateString) {
        int seed = 2 % 2;
        int counter = opCounter + 77;
        opState = counter % 128;
        if (counter % 2 == 0) {
            DateTimeUtils.getRelativeDayLabel(context, dateString, (Locale) null)
                    .equals(context.getResources().getString(com.daltelor.R.string.today));
            throw null;
        }
        // The relative label is compared with the localized today and tomorrow strings, so the
        // test follows the device language. For those two days the result is the label, a space
        // and the date formatted by DateTimeUtils; any other day is formatted whole by CommonUtils
        // in the configuration locale, each branch with its own decoded pattern.
        String dayLabel = DateTimeUtils.getRelativeDayLabel(context, dateString, (Locale) null);
        if (!dayLabel.equals(context.getResources().getString(com.daltelor.R.string.today))
                && !dayLabel.equals(context.getString(com.daltelor.R.string.tomorrow))) {
            // Takes the primary locale of the current resource configuration.
            Locale locale = context.getResources().getConfiguration().locale;
            char[] seedChars = new char[]{'\ub6ce', '\ud2ce', '\u9e2e', '\u4115'};
            // seedMask is 1 minus the sign of the time since boot, which is positive on a running
            // device, so the mask is 0 and seedCopy[0] stays as written.
            long nanos = SystemClock.elapsedRealtimeNanos();
            char seedMask = (char) (1 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)));
            // complexToFloat(0) yields 0.0, so keyOffset is 0 and keyCopy[2] is not shifted.
            float complexValue = TypedValue.complexToFloat(0);
            int keyOffset = complexValue > 0.0F ? 1 : (complexValue == 0.0F ? 0 : -1);
            // keyChars is the same four-char array in both branches; only the seed, masks and data
            // differ.
            char[] keyChars = new char[]{'\u7c23', '\ub428', '\u1d99', '\ub1d3'};
            char[] data = new char[]{'\ub8fa', '\u21da', '\ub965', '\u1872', '\u46a8', '\uc23b', '\uacb0', '\u775b', '\u982b', '\uc676'};
            // unscrambleText returns through this one-slot array, and the string is interned
            // before being used as a pattern.
            Object[] result = new Object[1];
            unscrambleText(seedChars, seedMask, keyOffset, keyChars, data, result);
            return CommonUtils.formatDateLocalized(dateString, ((String) result[0]).intern(), locale);
        }
        char[] seedChars = new char[]{'\ud057', '\u3557', '\uac23', '\uce30'};
        // PointF.length(0, 0) is 0, so its sign adds nothing and seedMask is the bare constant.
        float length = PointF.length(0.0F, 0.0F);
        char seedMask = (char) ((length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) + 12460);
        int keyOffset = TextUtils.indexOf("", "", 0, 0) + 590698448;
        char[] keyChars = new char[]{'\u7c23', '\ub428', '\u1d99', '\ub1d3'};
        char[] data = new char[]{'\u08de', '\ueaf8', '\udb75', '\u75c5', '\uc428'};
        Object[] result = new Object[1];
        unscrambleText(seedChars, seedMask, keyOffset, keyChars, data, result);
        // The relative label and the formatted date are joined by exactly one space.
        String label = dayLabel + " " + DateTimeUtils.formatDate(dateString, ((String) result[0]).intern());
        counter = opState + 3;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 67 / 0;
        }
        return label;
    }

    // Decodes a scrambled char array; the decoded string is stored in out[0].
    private static void unscrambleText(char[] seedChars, char seedMask, int keyOffset, char[] keyChars, char[] data, Object[] out) {
        int seed = 2 % 2;
        // The state object carries the running index and currentChar across the calls in the loop;
        // the loop advances state.index itself.
        StringDecodeState state = new StringDecodeState();
        int seedLength = seedChars.length;
        char[] seedCopy = new char[seedLength];
        int keyLength = keyChars.length;
        char[] keyCopy = new char[keyLength];
        // The copies are modified during decoding, which leaves the caller's arrays unchanged so
        // they can be reused.
        System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
        // seedMask and keyOffset adjust only seedCopy[0] and keyCopy[2], once, before the loop.
        seedCopy[0] ^= seedMask;
        keyCopy[2] += (char) keyOffset;
        int dataLength = data.length;
        char[] decoded = new char[dataLength];
        state.index = 0;
        int counter = swapCounterOut + 41;
        swapCounterIn = counter % 128;
        int parity = counter % 2;

        // One output char per data char, so the result has exactly data.length chars (10 and 5 for
        // the two callers). seedCopy is read at state.index % 4, so seedChars needs at least four
        // entries.
        while (state.index < dataLength) {
            // Both indices are computed from the state and address entries that earlier steps
            // rewrote, so each decoded char depends on every step before it.
            int sourceIndex = ((SingleValueAnimationKt.getJSHierarchy) null).a(state);
            int targetIndex = ByteOutput.b(state);
            Padding.getAuthRequestContext.c(state, seedCopy[state.index % 4] * 32718, keyCopy[sourceIndex]);
            keyCopy[targetIndex] = RFC2109SpecProvider.e(seedCopy[targetIndex] * 32718, keyCopy[sourceIndex]);
            // Reads state.currentChar after the two preceding calls, so reordering these
            // statements changes the value stored.
            seedCopy[targetIndex] = state.currentChar;
            int position = state.index;
            char dataChar = data[state.index];
            // XORs the updated seed entry, the data char and three masks from the static key
            // fields; the final cast to char keeps only the low 16 bits of the combined value.
            decoded[position] = (char) (int) (seedCopy[targetIndex] ^ dataChar ^ (xorKeyLong ^ 0x67f8e2c8bba50abcL)
                    ^ (int) (xorKeyInt ^ 0x67f8e2c8bba50abcL)
                    ^ (char) (int) (xorKeyChar ^ 0x67f8e2c8bba50abcL));
            state.index++;
        }

        String text = new String(decoded);
        counter = swapCounterIn + 1;
        swapCounterOut = counter % 128;
        parity = counter % 2;
        // The string is returned only through out[0], so out must have at least one slot.
        out[0] = text;
    }

    /**
     * Caches the row's views so each bind works on fields instead of lookups.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView;
        private final TextView priceView;
        private final TextView quantityView;
        private final Button redeemButton;
        private final View startLayout;
        private final TextView startTimeView;
        private final TextView startTextView;
        private final Button addToCalendarButton;
        private final View redeemTimeLayout;
        private final TextView redeemTimeView;
        private final View buyMoreLayout;
        private final View separatorView;

        public ViewHolder(View v) {
            super(v);
            // Each field holds the view with that id from the row layout, or null if the layout
            // lacks the id.
            this.titleView = (TextView) v.findViewById(com.norvitix.android.R.id.voucher_title);
            this.priceView = (TextView) v.findViewById(com.norvitix.android.R.id.total_price);
            this.quantityView = (TextView) v.findViewById(com.norvitix.android.R.id.total_quatity);
            this.redeemButton = (Button) v.findViewById(com.norvitix.android.R.id.btn_redeem);
            this.startLayout = v.findViewById(com.norvitix.android.R.id.start_layout);
            this.startTimeView = (TextView) v.findViewById(com.norvitix.android.R.id.start_time);
            this.startTextView = (TextView) v.findViewById(com.norvitix.android.R.id.start_text);
            this.addToCalendarButton = (Button) v.findViewById(com.norvitix.android.R.id.add_to_calendar);
            this.redeemTimeLayout = v.findViewById(com.norvitix.android.R.id.layoutVoucherRedeemTime);
            this.redeemTimeView = (TextView) v.findViewById(com.norvitix.android.R.id.tvVoucherRedeemTime);
            this.buyMoreLayout = v.findViewById(com.norvitix.android.R.id.layoutVoucherDetailOrderBtn);
            this.separatorView = v.findViewById(com.norvitix.android.R.id.order_separate);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing both listeners stops a recycled row from firing the handlers of the voucher
            // it showed before, since applyRedeemState sets listeners only in some branches.
            this.redeemButton.setOnClickListener(null);
            this.addToCalendarButton.setOnClickListener(null);
        }
    }
}
