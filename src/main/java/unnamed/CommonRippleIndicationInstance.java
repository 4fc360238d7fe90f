/*
 * Binds one take-away or delivery order to a row of a RecyclerView list of the user's orders. The
 * recycler base calls getLayoutId for the layout and onCreateViewHolder to wrap an inflated view
 * in an OrderViewHolder, then onBindViewHolder, which runs bindOrder. bindOrder fills the row from
 * the stored order model: creation date and time, status text, colour and icon, place name, rating
 * and price. One click listener from the constructor is shared by the row, the action link and the
 * rating bar, and each of these views is tagged with the order model. setStatus changes the status
 * on the shared model, and the new status shows the next time the row is bound.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.internal.zaaj;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.foodpanda.TakeAwayOrdersModel;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;

import java.util.Locale;

/**
 * A list item that holds one order, the price display mode, the order type and an optional click
 * listener, and writes them into an OrderViewHolder each time the recycler binds it.
 */
public class CommonRippleIndicationInstance extends NorviTixRecyclerViewItem {
    /**
     * Static counters that only decodeString updates. Each update adds a constant and takes the
     * remainder mod 128, so the stored value stays in 0..127. They are shared by every instance
     * and every thread.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Static counters that the binding methods update by adding a constant and keeping the
     * remainder mod 128. Several methods choose a branch by the parity of the sum, so these values
     * are shared state across all instances of this item.
     */
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Key passed with every decoded char to zaaj.m in decodeString.
     */
    private static int decodeKey = 870187377;
    /**
     * May be null. When it is set, bindOrder attaches it to the whole row, bindStatusText attaches
     * it to the action link for some statuses, and bindRating forwards touch-downs on the rating
     * bar to it.
     */
    private View.OnClickListener clickListener;
    /**
     * Passed unchanged to DisplayFormatter.formatPrice as its mode argument when the final price
     * is shown.
     */
    private int priceMode;
    /**
     * Order being shown. It may be null, in which case bindOrder binds nothing. setStatus writes
     * into it directly.
     */
    private TakeAwayOrdersModel.OrderModel orderModel;
    /**
     * Selects the wording for several statuses (Delivery versus other types, and DineInFullService
     * for Completed). It also decides whether Pending and ReadyForPickUp rows get an action or a
     * tick.
     */
    private MyTakeAwayOrderFragment.OrderTypeEnum orderType;

    /**
     * Entry point that unpacks the arguments and binds the creation time.
     */
    public static Object dispatchBindCreateTime(Object[] args, int i, int i1, int i2) {
        // Ignores its three int arguments and forwards the array, which must hold this item, an
        // OrderViewHolder and the creation-time string in that order, because
        // bindCreateTimeInternal casts each slot by position.
        return bindCreateTimeInternal(args);
    }

    /**
     * Static accessor for an instance's click listener. The rating bar's anonymous touch listener
     * reaches the listener through it.
     */
    static View.OnClickListener clickListenerOf(CommonRippleIndicationInstance instance) {
        int i = 2 % 2;
        int i1 = flowCounter + 55;
        int i2 = flowState = i1 % 128;
        int i3 = i1 % 2;
        View.OnClickListener listener = instance.clickListener;
        int i4 = i2 + 119;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return listener;
    }

    /**
     * Decodes an encoded char sequence: shifts and unmasks each char, then optionally
     * rotates and reverses the result. The decoded string is written to out[0].
     */
    private static void decodeString(int offset, int length, int rotation, boolean reverse, char[] encoded,
            Object[] out) {
        // Works on a new char array of the given length, so the encoded array is never changed.
        // Step one shifts and unmasks each char. Step two rotates left by rotation places when
        // rotation is positive. Step three reverses the array when reverse is true. The caller
        // reads the result from out[0], so out must have at least one slot.
        int i2 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] decoded = new char[length];
        cursor.index = 0;
        // The loop ends only once DecodeSteps.advance has moved cursor.index up to length. Each
        // pass reads encoded at the same index, so encoded must hold at least length chars.
        while (cursor.index < length) {
            cursor.current = encoded[cursor.index];
            // The sum is cast back to char, so it wraps mod 65536. For example, 'A' (65) plus an
            // offset of 3 gives 'D' (68).
            decoded[cursor.index] = (char) (cursor.current + offset);
            int index = cursor.index;
            // The shifted char is replaced by the result of zaaj.m with decodeKey, in place at the
            // same index.
            decoded[index] = zaaj.m(decoded[index], decodeKey);
            DecodeSteps.advance(cursor, cursor);
            int i3 = decodeState + 17;
            decodeCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // Left rotation by cursor.shift, using a copy so that the source and destination do not
        // overlap. For example, with length 5 and shift 2, "abcde" becomes "cdeab". The first two
        // chars move to the tail, and chars 2..4 move to the front. The shift must not exceed
        // length, or arraycopy throws.
        if (rotation > 0) {
            cursor.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
            System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
        }
        // Builds the reversed result in a new array and then swaps it in, so no char is
        // overwritten before it has been read.
        if (reverse) {
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int i3 = decodeCounter + 113;
                decodeState = i3 % 128;
                if (i3 % 2 == 0) {
                    reversed[cursor.index] = decoded[length % cursor.index];
                } else {
                    // Mirror index. With length 4, slot 0 takes decoded[3] and slot 3 takes
                    // decoded[0].
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                }
                DecodeSteps.advance(cursor, cursor);
            }
            decoded = reversed;
        }
        // Publishes the result through the one-slot array, because the method returns void.
        out[0] = new String(decoded);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        int i = 2 % 2;
        int i1 = flowState + 57;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        bindOrder((OrderViewHolder) viewHolder);
        if (i2 != 0) {
            throw null;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View inflate) {
        int i = 2 % 2;
        int i1 = flowState + 69;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        OrderViewHolder createOrderViewHolder = createOrderViewHolder(inflate);
        int i3 = flowState + 65;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return createOrderViewHolder;
    }

    /**
     * Only stores the four arguments. Nothing is checked here, so a null order model or listener
     * is handled later during binding.
     */
    public CommonRippleIndicationInstance(TakeAwayOrdersModel.OrderModel orderModel, int priceMode,
            View.OnClickListener onClickListener, MyTakeAwayOrderFragment.OrderTypeEnum orderTypeEnum) {
        this.orderModel = orderModel;
        this.clickListener = onClickListener;
        this.priceMode = priceMode;
        this.orderType = orderTypeEnum;
    }

    /**
     * Looks up every child view once, in the OrderViewHolder constructor, so that later binds do
     * not search the view tree again.
     */
    protected OrderViewHolder createOrderViewHolder(View view) {
        int i = 2 % 2;
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        int i1 = flowCounter + 95;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return orderViewHolder;
    }

    /**
     * Binds in a fixed order: the row click, then the creation time, status, place, rating and
     * price. bindStatusText runs before bindRating, and both read the same status value passed in
     * from the model. Nothing is bound when the order model is null.
     */
    protected void bindOrder(OrderViewHolder orderViewHolder) {
        int i = 2 % 2;
        int i1 = flowState + 79;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            TakeAwayOrdersModel.OrderModel orderModel = this.orderModel;
            int i2 = 96 / 0;
            if (orderModel == null) {
                int i3 = flowCounter + 89;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        } else if (this.orderModel == null) {
            int i2 = flowCounter + 89;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        // The order model is stored as the row's tag so the shared listener has it on the clicked
        // view. When the listener is null, the row's click state is left as the recycled holder
        // had it, apart from the reset in onViewRecycled.
        if (this.clickListener != null) {
            orderViewHolder.itemView.setTag(this.orderModel);
            orderViewHolder.itemView.setOnClickListener(this.clickListener);
            int i2 = flowState + 119;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // Date and time are bound only when createTime is non-empty. Otherwise the month, date and
        // time views are not written.
        if (!TextUtils.isEmpty(this.orderModel.createTime)) {
            int i2 = flowState + 57;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                dispatchBindCreateTime(new Object[]{this, orderViewHolder, this.orderModel.createTime}, 836888265,
                        -836888265, System.identityHashCode(this));
                throw null;
            }
            dispatchBindCreateTime(new Object[]{this, orderViewHolder, this.orderModel.createTime}, 836888265,
                    -836888265, System.identityHashCode(this));
        }
        // The status drives both the status line and the rating block, so the same value is passed
        // to each.
        bindStatusText(orderViewHolder, this.orderModel.status);
        bindPoi(orderViewHolder);
        bindRating(orderViewHolder, this.orderModel.status);
        // finalPrice is narrowed to float for the formatter. When billing is null, priceView is
        // not updated.
        if (this.orderModel.billing != null) {
            orderViewHolder.priceView.setText(DisplayFormatter.formatPrice(orderViewHolder.itemView.getContext(),
                    (float) this.orderModel.billing.finalPrice, this.priceMode, false));
        }
        int i2 = flowCounter + 89;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Shows the rating bar and its caption only for the Completed status, and hides both for any
     * other status. Nothing is done if the holder or the order model is null.
     */
    private void bindRating(OrderViewHolder orderViewHolder, int i) {
        int i1 = 2 % 2;
        int i2 = flowState + 7;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        if (!(orderViewHolder == null || this.orderModel == null)) {
            // Completed is the only status that shows a rating. Every other status falls through
            // to the two GONE calls below.
            if (i == TASOrderStatusEnum.Completed.value()) {
                orderViewHolder.rateDescView.setVisibility(View.VISIBLE);
                orderViewHolder.ratingBar.setVisibility(View.VISIBLE);
                orderViewHolder.ratingBar.setRating(this.orderModel.rating);
                // Touches on the rating bar are sent to the shared click listener instead of
                // changing the rating.
                orderViewHolder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // The value 0 is MotionEvent.ACTION_DOWN. Other actions return false and
                        // are not consumed. A down event calls onClick once and returns true, so
                        // the rest of that gesture comes to this listener.
                        if (motionEvent.getAction() != 0) {
                            return false;
                        }
                        CommonRippleIndicationInstance.clickListenerOf(CommonRippleIndicationInstance.this)
                                .onClick(view);
                        return true;
                    }
                });
                // Tagged with the order model, as the row and the action link are, so every view
                // that reaches the shared listener carries the order.
                orderViewHolder.ratingBar.setTag(this.orderModel);
                // A rating above zero counts as already rated and picks the short "rated" caption.
                // Zero or less picks the prompt to rate.
                if (this.orderModel.rating > 0) {
                    orderViewHolder.rateDescView.setText(com.daltelor.R.string.short_review_rated);
                } else {
                    orderViewHolder.rateDescView.setText(com.daltelor.R.string.myor_rating);
                }
                int i4 = flowCounter + 47;
                flowState = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
            // For any status other than Completed, both the caption and the bar are removed from
            // the layout.
            orderViewHolder.rateDescView.setVisibility(View.GONE);
            orderViewHolder.ratingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the place name, followed by the district in brackets, into poiNameView. With name "A"
     * and district "B" the text is "A (B)". With an empty name and district "B" it is " (B)". With
     * neither, it is empty. When the order or its poi is null, poiNameView is not written.
     */
    private void bindPoi(OrderViewHolder orderViewHolder) {
        int i = 2 % 2;
        int i1 = flowState + 89;
        int i2 = i1 % 128;
        flowCounter = i2;
        int i3 = i1 % 2;
        TakeAwayOrdersModel.OrderModel orderModel = this.orderModel;
        if (orderModel != null) {
            i2 += 45;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                PoiModel poi = orderModel.poi;
                ((Object) null).hashCode();
                throw null;
            }
            if (orderModel.poi != null) {
                // Parts are appended only when they are non-empty, so no empty brackets appear
                // when the district name is missing.
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(this.orderModel.poi.name)) {
                    int i4 = flowState + 55;
                    flowCounter = i4 % 128;
                    int i5 = i4 % 2;
                    stringBuffer.append(this.orderModel.poi.name);
                }
                // A null district object is skipped, and so is a district whose name is empty.
                if (this.orderModel.poi.district != null) {
                    int i4 = flowCounter + 29;
                    flowState = i4 % 128;
                    if (i4 % 2 == 0) {
                        TextUtils.isEmpty(this.orderModel.poi.district.getName());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!TextUtils.isEmpty(this.orderModel.poi.district.getName())) {
                        stringBuffer.append(" (").append(this.orderModel.poi.district.getName()).append(")");
                    }
                }
                // The builder is passed directly as the CharSequence, so the text is set even when
                // it is empty.
                orderViewHolder.poiNameView.setText(stringBuffer);
            }
        }
    }

    /**
     * Maps the status code to a status text, text colour and optional icon, and shows a "resume
     * payment" or "review" action only for some statuses. The defaults are the grey dgy colour and
     * the cross icon. Any branch that does not change them keeps them, so the cancelled, rejected,
     * payment-failed and order-failed rows all show the cross.
     */
    private void bindStatusText(OrderViewHolder orderViewHolder, int i) {
        int i1 = 2 % 2;
        int i2 = flowState + 59;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (orderViewHolder == null) {
            return;
        }
        // Default colour. It is kept for Paid, for Pending, and for any status code not listed
        // below.
        int color = ContextCompat.getColor(orderViewHolder.itemView.getContext(), com.norvitix.mpsdk.R.color.dgy);
        // The action link and separator are hidden before the branches run, so only the statuses
        // that need them show them again. Without this reset, a reused holder could keep an action
        // from a previous order.
        orderViewHolder.actionView.setVisibility(View.GONE);
        orderViewHolder.separatorView.setVisibility(View.GONE);
        int value = TASOrderStatusEnum.AutoDeclined.value();
        // Default icon. A value of -1 later means that no icon is shown.
        int i3 = com.norvitix.android.R.drawable.sr_2_icon_feature_cross;
        String str;
        // Every branch either assigns str directly or leaves the block early with break, after str
        // has already been set. This makes str definitely assigned at the status line below.
        statusBlock: {
            if (i != value) {
                int i4 = flowCounter + 41;
                flowState = i4 % 128;
                if (i4 % 2 == 0) {
                    TASOrderStatusEnum.CancelledByBBO.value();
                    throw null;
                }
                // CancelledByBBO, CancelledByMerchant and CancelledByUser are checked next. Like
                // AutoDeclined, they all show the cancelled text in the or_cancel colour with the
                // cross icon.
                if (i != TASOrderStatusEnum.CancelledByBBO.value()) {
                    int i5 = flowState + 71;
                    flowCounter = i5 % 128;
                    int i6 = i5 % 2;
                    if (i != TASOrderStatusEnum.CancelledByMerchant.value()
                            && i != TASOrderStatusEnum.CancelledByUser.value()) {
                        // Rejected orders share the cancel colour and keep the cross icon. Only
                        // the text differs from the cancelled case.
                        if (i == TASOrderStatusEnum.DeclinedByMerchant.value()) {
                            str = orderViewHolder.itemView.getContext()
                                    .getString(com.daltelor.R.string.takeaway_status_rejected);
                            color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                    com.norvitix.mpsdk.R.color.or_cancel);
                        } else if (i != TASOrderStatusEnum.Accepted.value()) {
                            // Completed is handled in the else branch further down, and all
                            // remaining statuses are checked in this branch.
                            if (i != TASOrderStatusEnum.Completed.value()) {
                                // Pending shows the payment-pending text in the default grey with
                                // no icon. A resume-payment action appears only for orders that
                                // are not Delivery and whose channel is not full-service dining.
                                if (i == TASOrderStatusEnum.Pending.value()) {
                                    str = orderViewHolder.itemView.getContext()
                                            .getString(com.daltelor.R.string.takeaway_status_payment_pending);
                                    // Delivery orders and full-service dining orders get the text
                                    // only, without any action.
                                    if (this.orderType != MyTakeAwayOrderFragment.OrderTypeEnum.Delivery) {
                                        int i7 = flowCounter + 5;
                                        flowState = i7 % 128;
                                        if (i7 % 2 == 0) {
                                            OrderChannelEnum channelId = this.orderModel.channelId;
                                            OrderChannelEnum fullService = OrderChannelEnum.DiningOrderChannelFullService;
                                            throw null;
                                        }
                                        if (this.orderModel.channelId
                                                != OrderChannelEnum.DiningOrderChannelFullService) {
                                            int i8 = flowCounter + 63;
                                            flowState = i8 % 128;
                                            if (i8 % 2 == 0) {
                                                orderViewHolder.actionView.setVisibility(1);
                                                orderViewHolder.actionView.setText(com.daltelor.R.string.takeaway_detail_resume_payment);
                                                orderViewHolder.separatorView.setVisibility(1);
                                                if (this.clickListener == null) {
                                                    i3 = -1;
                                                    break statusBlock;
                                                }
                                            } else {
                                                orderViewHolder.actionView.setVisibility(View.VISIBLE);
                                                orderViewHolder.actionView.setText(com.daltelor.R.string.takeaway_detail_resume_payment);
                                                orderViewHolder.separatorView.setVisibility(View.VISIBLE);
                                                // Without a listener, the link is shown but not
                                                // wired to anything, and the block is left early
                                                // with the icon already cleared.
                                                if (this.clickListener == null) {
                                                    i3 = -1;
                                                    break statusBlock;
                                                }
                                            }
                                            // The action link is tagged with the order model, as
                                            // the row is, before the shared listener is attached.
                                            if (this.orderModel != null) {
                                                int i9 = flowState + 91;
                                                flowCounter = i9 % 128;
                                                int i10 = i9 % 2;
                                                orderViewHolder.actionView.setTag(this.orderModel);
                                                orderViewHolder.actionView.setOnClickListener(this.clickListener);
                                            }
                                            i3 = -1;
                                        } else {
                                            i3 = -1;
                                        }
                                    } else {
                                        i3 = -1;
                                    }
                                } else if (i == TASOrderStatusEnum.Paid.value()) {
                                    // Paid uses the delivery or take-away "submitted" text, keeps
                                    // the default grey and shows no icon.
                                    str = this.orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Delivery
                                            ? orderViewHolder.itemView.getContext()
                                            .getString(com.daltelor.R.string.delivery_order_status_submitted)
                                            : orderViewHolder.itemView.getContext()
                                            .getString(com.daltelor.R.string.takeaway_status_submitted);
                                    i3 = -1;
                                } else if (i == TASOrderStatusEnum.ReadyForPickUp.value()) {
                                    int i7 = flowCounter + 31;
                                    flowState = i7 % 128;
                                    int i8 = i7 % 2;
                                    // For pickup orders, ready means the green dgr colour with a
                                    // tick. Delivery orders use the rg colour and no icon.
                                    if (this.orderType != MyTakeAwayOrderFragment.OrderTypeEnum.Delivery) {
                                        str = orderViewHolder.itemView.getContext()
                                                .getString(com.daltelor.R.string.takeaway_status_ready);
                                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                                com.norvitix.mpsdk.R.color.dgr);
                                        i3 = com.norvitix.android.R.drawable.sr_2_icon_feature_tick;
                                    } else {
                                        str = orderViewHolder.itemView.getContext()
                                                .getString(com.daltelor.R.string.delivery_order_status_ready);
                                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                                com.norvitix.mpsdk.R.color.rg);
                                        i3 = -1;
                                    }
                                } else if (i == TASOrderStatusEnum.Submitted.value()
                                        || i == TASOrderStatusEnum.FullServiceSubmitted.value()) {
                                    // Submitted and FullServiceSubmitted share one text, the green
                                    // colour and the tick icon.
                                    str = orderViewHolder.itemView.getContext()
                                            .getString(com.daltelor.R.string.order_status_order_submitted);
                                    color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                            com.norvitix.mpsdk.R.color.dgr);
                                    i3 = com.norvitix.android.R.drawable.sr_2_icon_feature_tick;
                                } else if (i == TASOrderStatusEnum.PaymentFailed.value()) {
                                    int i7 = flowCounter + 31;
                                    flowState = i7 % 128;
                                    if (i7 % 2 == 0) {
                                        str = orderViewHolder.itemView.getContext()
                                                .getString(com.daltelor.R.string.takeaway_payment_fail);
                                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                                com.norvitix.mpsdk.R.color.o);
                                        OrderChannelEnum channelId = this.orderModel.channelId;
                                        OrderChannelEnum fullService = OrderChannelEnum.DiningOrderChannelFullService;
                                        int i8 = 18 / 0;
                                        if (channelId != fullService) {
                                            break statusBlock;
                                        }
                                    } else {
                                        str = orderViewHolder.itemView.getContext()
                                                .getString(com.daltelor.R.string.takeaway_payment_fail);
                                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                                com.norvitix.mpsdk.R.color.o);
                                        // For channels other than full-service dining, the block
                                        // is left with the payment-fail text and the o colour, no
                                        // action, and the default cross icon.
                                        if (this.orderModel.channelId
                                                != OrderChannelEnum.DiningOrderChannelFullService) {
                                            break statusBlock;
                                        }
                                    }
                                    int i8 = flowState + 73;
                                    flowCounter = i8 % 128;
                                    int i9 = i8 % 2;
                                    // Full-service dining orders that failed payment get the
                                    // resume-payment action. The cross icon is still kept.
                                    orderViewHolder.actionView.setVisibility(View.VISIBLE);
                                    orderViewHolder.actionView.setText(com.daltelor.R.string.takeaway_detail_resume_payment);
                                    // Besides the order-model tag, the link stores its adapter
                                    // position under the pos id key. Tagging with a key does not
                                    // replace the plain tag set below.
                                    orderViewHolder.actionView.setTag(com.norvitix.android.R.id.pos,
                                            Integer.valueOf(getAdapterPosition()));
                                    orderViewHolder.separatorView.setVisibility(View.VISIBLE);
                                    // The listener is attached only when both the listener and the
                                    // order model exist. Otherwise the link is visible but does
                                    // nothing.
                                    if (this.clickListener != null && this.orderModel != null) {
                                        orderViewHolder.actionView.setTag(this.orderModel);
                                        orderViewHolder.actionView.setOnClickListener(this.clickListener);
                                    }
                                } else if (i == TASOrderStatusEnum.OrderFailed.value()) {
                                    // The OrderFailed text depends on the channel: full-service
                                    // dining shows the payment-fail wording and other channels
                                    // show the cut-off wording. The colour is o, and the cross
                                    // icon is kept.
                                    str = this.orderModel.channelId
                                            == OrderChannelEnum.DiningOrderChannelFullService
                                            ? orderViewHolder.itemView.getContext()
                                            .getString(com.daltelor.R.string.order_paymentfail)
                                            : orderViewHolder.itemView.getContext()
                                            .getString(com.daltelor.R.string.takeaway_status_cut_off);
                                    color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                            com.norvitix.mpsdk.R.color.o);
                                } else {
                                    // Bill preparation, Delivering and Nearby share the rg colour
                                    // and only their text differs.
                                    if (i == TASOrderStatusEnum.FullServicePreparingBill.value()) {
                                        str = orderViewHolder.itemView.getContext()
                                                .getString(com.daltelor.R.string.dinein_fs_status_preparingbill);
                                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                                com.norvitix.mpsdk.R.color.rg);
                                    } else if (i == TASOrderStatusEnum.Delivering.value()) {
                                        str = orderViewHolder.itemView.getContext()
                                                .getString(com.daltelor.R.string.delivery_order_status_delivering);
                                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                                com.norvitix.mpsdk.R.color.rg);
                                    } else if (i == TASOrderStatusEnum.Nearby.value()) {
                                        str = orderViewHolder.itemView.getContext()
                                                .getString(com.daltelor.R.string.delivery_order_status_nearby);
                                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                                com.norvitix.mpsdk.R.color.rg);
                                    } else {
                                        // Any status code not listed shows an empty status text in
                                        // the default grey.
                                        str = "";
                                    }
                                    // None of these statuses shows an icon.
                                    i3 = -1;
                                }
                            } else {
                                // Completed uses the dine-in "payment successful" text for
                                // DineInFullService orders and the take-away "completed" text for
                                // every other type. It then adds the review action and a
                                // double-tick icon.
                                str = this.orderType != MyTakeAwayOrderFragment.OrderTypeEnum.DineInFullService
                                        ? orderViewHolder.itemView.getContext()
                                        .getString(com.daltelor.R.string.takeaway_status_completed)
                                        : orderViewHolder.itemView.getContext()
                                        .getString(com.daltelor.R.string.dinein_payment_successful);
                                color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                        com.norvitix.mpsdk.R.color.dgr);
                                // The review action is shown even without a listener. It is wired
                                // only when both the listener and the order model are present.
                                orderViewHolder.actionView.setVisibility(View.VISIBLE);
                                orderViewHolder.actionView.setText(com.daltelor.R.string.takeaway_detail_review);
                                orderViewHolder.separatorView.setVisibility(View.VISIBLE);
                                if (!(this.clickListener == null || this.orderModel == null)) {
                                    int i7 = flowCounter + 113;
                                    flowState = i7 % 128;
                                    int i8 = i7 % 2;
                                    orderViewHolder.actionView.setTag(this.orderModel);
                                    orderViewHolder.actionView.setOnClickListener(this.clickListener);
                                }
                                i3 = com.norvitix.android.R.drawable.icon_tick_double;
                            }
                        } else {
                            // Accepted means preparing. The text depends on whether the order is a
                            // delivery, the colour is rg, and there is no icon.
                            str = this.orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Delivery
                                    ? orderViewHolder.itemView.getContext()
                                    .getString(com.daltelor.R.string.delivery_order_status_preparing)
                                    : orderViewHolder.itemView.getContext()
                                    .getString(com.daltelor.R.string.takeaway_status_preparing);
                            color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                    com.norvitix.mpsdk.R.color.rg);
                            i3 = -1;
                        }
                    } else {
                        // CancelledByMerchant and CancelledByUser reach here together and keep the
                        // default cross icon.
                        str = orderViewHolder.itemView.getContext()
                                .getString(com.daltelor.R.string.takeaway_status_cancelled);
                        color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                                com.norvitix.mpsdk.R.color.or_cancel);
                    }
                } else {
                    // CancelledByBBO shows the same result as the other cancelled statuses.
                    str = orderViewHolder.itemView.getContext()
                            .getString(com.daltelor.R.string.takeaway_status_cancelled);
                    color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                            com.norvitix.mpsdk.R.color.or_cancel);
                }
            } else {
                // AutoDeclined is the first status checked and is shown as cancelled with the
                // cross icon.
                str = orderViewHolder.itemView.getContext()
                        .getString(com.daltelor.R.string.takeaway_status_cancelled);
                color = ContextCompat.getColor(orderViewHolder.itemView.getContext(),
                        com.norvitix.mpsdk.R.color.or_cancel);
            }
        }
        // Text and colour are written for every status, so a reused holder always shows the
        // current status.
        orderViewHolder.statusView.setText(str);
        orderViewHolder.statusView.setTextColor(color);
        // The -1 value hides the icon view entirely. Any other value is treated as a drawable
        // resource id.
        if (i3 != -1) {
            orderViewHolder.statusIconView.setVisibility(View.VISIBLE);
            orderViewHolder.statusIconView.setImageResource(i3);
        } else {
            orderViewHolder.statusIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the item, holder and creation-time string from fixed slots of args. It then formats
     * that string three times with DisplayFormatter.formatDate, for the time, month and day views.
     * Nothing is written when the holder is null or the string is empty. It always returns null.
     */
    private static Object bindCreateTimeInternal(Object[] args) {
        CommonRippleIndicationInstance commonRippleIndicationInstance = (CommonRippleIndicationInstance) args[0];
        OrderViewHolder orderViewHolder = (OrderViewHolder) args[1];
        String str = (String) args[2];
        int i = 2 % 2;
        int i1 = flowState + 91;
        int i2 = i1 % 128;
        flowCounter = i2;
        int i3 = i1 % 2;
        // A null holder skips all formatting, and the method still returns null.
        if (orderViewHolder != null) {
            i2 += 105;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                TextUtils.isEmpty(str);
                throw null;
            }
            if (!TextUtils.isEmpty(str)) {
                // The application instance is obtained through NorviTixApplication.dispatch, and
                // its locale is used for the time and day formatting.
                Locale locale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                        2146535001, (int) System.currentTimeMillis())).getAppLocale();
                // For each of the three formats, the offset, length and rotation given to
                // decodeString are computed from platform calls at run time. Each decoded string
                // is then interned before it is passed to formatDate.
                int offset = 210 - ImageFormat.getBitsPerPixel(0);
                int length = (ViewConfiguration.getTapTimeout() >> 16) + 5;
                int rotation = ExpandableListView.getPackedPositionGroup(0L) + 1;
                char[] cArr = {};
                Object[] objArr2 = new Object[1];
                decodeString(offset, length, rotation, true, cArr, objArr2);
                String timePattern = ((String) objArr2[0]).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset2 = 213 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21;
                int rotation2 = View.getDefaultSize(0, 0) + 6;
                char[] cArr2 = {};
                Object[] objArr3 = new Object[1];
                decodeString(offset2, length2, rotation2, false, cArr2, objArr3);
                // The first call uses the app locale and its result goes to timeView.
                String monthDateString = DisplayFormatter.formatDate(str, timePattern,
                        ((String) objArr3[0]).intern(), locale);
                int offset3 = 260 - AndroidCharacter.getMirror('0');
                int length3 = TextUtils.indexOf("", '0', 0, 0) + 23;
                int rotation3 = 5 - ImageFormat.getBitsPerPixel(0);
                char[] cArr3 = {};
                Object[] objArr4 = new Object[1];
                decodeString(offset3, length3, rotation3, false, cArr3, objArr4);
                // The month uses the "MMM" pattern and a null locale, and its result goes to
                // monthView.
                String monthDateString2 = DisplayFormatter.formatDate(str, "MMM",
                        ((String) objArr4[0]).intern(), null);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int offset4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 211;
                int length4 = 22 - android.graphics.Color.green(0);
                int rotation4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                char[] cArr4 = {};
                Object[] objArr5 = new Object[1];
                decodeString(offset4, length4, rotation4, false, cArr4, objArr5);
                // The day of the month uses the "dd" pattern with the app locale, and its result
                // goes to dateView.
                String monthDateString3 = DisplayFormatter.formatDate(str, "dd",
                        ((String) objArr5[0]).intern(), locale);
                if (str.startsWith("0")) {
                    str.substring(1);
                }
                // All three views are set together after every format has finished. If a format
                // throws, none of the views is changed.
                orderViewHolder.monthView.setText(monthDateString2);
                orderViewHolder.dateView.setText(monthDateString3);
                orderViewHolder.timeView.setText(monthDateString);
            }
        }
        return null;
    }

    /**
     * Writes the new status into the shared order model without rebinding, so the row shows it
     * only the next time it is bound. It throws NullPointerException when the item has no order
     * model.
     */
    public void setStatus(int status) {
        int i = 2 % 2;
        int i1 = flowCounter + 69;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            this.orderModel.status = status;
            ((Object) null).hashCode();
            throw null;
        }
        this.orderModel.status = status;
        int i2 = flowState + 35;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 + 13;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 15 / 0;
        }
        i1 += 47;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return com.norvitix.android.R.layout.item_my_order;
    }

    /**
     * Same-instance shortcut to dispatchBindCreateTime. It packs the arguments in the slot order
     * that bindCreateTimeInternal expects.
     */
    private void bindCreateTime(OrderViewHolder orderViewHolder, String str) {
        dispatchBindCreateTime(new Object[]{this, orderViewHolder, str}, 836888265, -836888265,
                System.identityHashCode(this));
    }

    /**
     * Holds references to the row's child views so that binding does not call findViewById again.
     * It is an inner class, so each holder keeps a reference to the item that created it.
     */
    public class OrderViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView monthView;
        private final TextView dateView;
        private final TextView timeView;
        private final TextView poiNameView;
        private final TextView priceView;
        private final TextView statusView;
        private final TextView actionView;
        private final ImageView statusIconView;
        private final View separatorView;
        private final TextView rateDescView;
        private final RatingBar ratingBar;

        /**
         * Each view is looked up once and cast to its widget type. An id that is missing from the
         * inflated layout leaves that field null, and the first bind that uses it would throw.
         */
        public OrderViewHolder(View view) {
            super(view);
            this.monthView = (TextView) view.findViewById(com.norvitix.android.R.id.month);
            this.dateView = (TextView) view.findViewById(com.norvitix.android.R.id.date);
            this.timeView = (TextView) view.findViewById(com.lihang.R.id.time);
            this.poiNameView = (TextView) view.findViewById(com.norvitix.android.R.id.poi_name);
            this.priceView = (TextView) view.findViewById(com.norvitix.android.R.id.order_prices);
            this.statusView = (TextView) view.findViewById(com.norvitix.android.R.id.booking_status);
            this.actionView = (TextView) view.findViewById(com.norvitix.android.R.id.share_action);
            this.statusIconView = (ImageView) view.findViewById(com.norvitix.android.R.id.booking_status_icon);
            this.separatorView = view.findViewById(com.norvitix.android.R.id.separate_line);
            this.rateDescView = (TextView) view.findViewById(com.norvitix.android.R.id.rate_desc);
            this.ratingBar = (RatingBar) view.findViewById(com.norvitix.android.R.id.rating_bar);
        }

        @Override
        public void onViewRecycled() {
            this.itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
