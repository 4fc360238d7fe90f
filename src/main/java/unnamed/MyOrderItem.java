/*
 * Renders one order as a row in a RecyclerView list: the venue name and district, the price, the
 * order date split into month, day and time fields, a status label with an optional icon, and a
 * rating bar for completed orders. The framework first calls onCreateViewHolder, which builds an
 * OrderViewHolder that looks up the row's views once. Then onBindViewHolder hands that holder to
 * bindOrder, which fills the name and price and then calls bindCreateTime, bindStatus and
 * bindRating in that order. bindCreateTime gets its date format arguments from decodeText, which
 * builds strings from a static character table. A single click listener, set in the constructor,
 * serves both the row and its rating bar.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.SiftingAppenderBase;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.foodpanda.OrderListModel;
import com.norvitix.android.ui.enums.FPOrderStatusEnum;

import java.util.Locale;

public class MyOrderItem extends NorviTixRecyclerViewItem {
    // Counters used by the string decoder
    private static int decodeState;
    private static int decodeSeed = 1;
    // Counters used by the binding code
    private static int bindState;
    private static int bindSeed = 1;
    /**
     * decodeText reads its characters from this table of 15 entries, so for the plain read the
     * offset plus the length of each decode must stay within it.
     */
    private static char[] encodedChars = {'\uaaeb', '\ud209', '\u5b2f', '\uc04d', '\u4937', '\uf6b5', '\u7f93',
            '\ue491', '\u6de6', '\u9504', '\u4fcc', '\u372e', '\ube7a', '\u254f', '\uac61'};
    /**
     * The same key is passed to CharDecoder.decode for each character, next to the character's
     * position and the caller's shift value.
     */
    private static long decodeKey = -9023462481774857754L;
    /**
     * When this is null, bindOrder leaves every view of the holder as it is.
     */
    private OrderListModel.Result order;
    /**
     * The same listener is set on the row view and is called from the rating bar's touch handler,
     * so it receives either view and must read the order from that view's tag.
     */
    private View.OnClickListener clickListener;

    /**
     * A static accessor that lets the anonymous touch listener in bindRating read the listener of
     * the item that owns it.
     */
    static View.OnClickListener getClickListener(MyOrderItem item) {
        int i = 2 % 2;
        int i1 = bindSeed + 55;
        int i2 = bindState = i1 % 128;
        int i3 = i1 % 2;
        View.OnClickListener listener = item.clickListener;
        int i4 = i2 + 69;
        bindSeed = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * The cast assumes the holder was built by this item's onCreateViewHolder, which produces an
     * OrderViewHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        int i = 2 % 2;
        int i1 = bindSeed + 45;
        bindState = i1 % 128;
        int i2 = i1 % 2;
        bindOrder((OrderViewHolder) holder);
        int i3 = bindState + 89;
        bindSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Delegates to newViewHolder, so a subclass can supply its own holder by overriding that one
     * method.
     */
    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int i = 2 % 2;
        int i1 = bindState + 17;
        bindSeed = i1 % 128;
        if (i1 % 2 == 0) {
            newViewHolder(view);
            throw null;
        }
        return newViewHolder(view);
    }

    /**
     * Both arguments may be null: a null order leaves the views unbound, and a null listener
     * leaves the row without a click handler while rating bar taps are still consumed.
     */
    public MyOrderItem(OrderListModel.Result result, View.OnClickListener onClickListener) {
        this.order = result;
        this.clickListener = onClickListener;
    }

    protected OrderViewHolder newViewHolder(View view) {
        int i = 2 % 2;
        OrderViewHolder holder = new OrderViewHolder(view);
        int i1 = bindState + 111;
        bindSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Binds only when both the order and the holder are present, and then fills every field of the
     * row, so values from a recycled row are replaced.
     */
    protected void bindOrder(OrderViewHolder holder) {
        int i = 2 % 2;
        int i1 = bindSeed + 119;
        bindState = i1 % 128;
        int i2 = i1 % 2;
        if (this.order != null && holder != null) {
            // The order is stored as the view's tag so the shared click listener can tell which
            // order was tapped.
            holder.itemView.setTag(this.order);
            holder.itemView.setOnClickListener(this.clickListener);
            if (this.order.poi != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.order.poi.name);
                // The district appears only when present, so a venue "A" in district "B" shows as
                // "A (B)", and one without a district shows as "A".
                sb.append(this.order.poi.district != null ? new StringBuilder().append(" (").append(this.order.poi.district.getName()).append(")").toString() : "");
                holder.poiNameView.setText(sb.toString());
                // The price is formatted with the venue's region, so it can only be shown inside
                // this branch.
                holder.priceView.setText(FormatUtils.formatSignedLabel(holder.itemView.getContext(), this.order.totalValue, this.order.poi.regionId, false));
            } else {
                // Both texts are cleared so a recycled row never shows the previous order's venue
                // or price.
                holder.poiNameView.setText("");
                holder.priceView.setText("");
            }
            // bindRating runs after bindStatus, so for a completed order its visibility settings
            // for the rating description and separator are the ones that hold.
            bindCreateTime(holder, this.order.createTime);
            bindStatus(holder, this.order.status);
            bindRating(holder, this.order.status);
        }
        int i3 = bindSeed + 101;
        bindState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shows the rating row only when the status equals the success value, and hides the
     * description, separator and bar for any other status; a null holder or order changes nothing.
     */
    private void bindRating(OrderViewHolder holder, int i) {
        int i1 = 2 % 2;
        if (holder != null) {
            int i2 = bindState + 107;
            bindSeed = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (this.order != null) {
                if (i == FPOrderStatusEnum.FPOrderStatusSuccess.value()) {
                    holder.rateDescView.setVisibility(View.VISIBLE);
                    holder.separatorView.setVisibility(View.VISIBLE);
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating(this.order.rating);
                    // The listener is created again on each bind, so it always refers to this item
                    // and its current listener.
                    holder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Action 0 is ACTION_DOWN. Returning true there consumes the gesture,
                            // so the RatingBar does not change its own stars from the touch; the
                            // tap is sent to the click listener with the rating bar as the view.
                            if (motionEvent.getAction() == 0) {
                                View.OnClickListener listener = MyOrderItem.getClickListener(MyOrderItem.this);
                                if (listener != null) {
                                    listener.onClick(view);
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                    // The rating bar carries the order as its tag, like the row, so the listener
                    // can handle taps from either view in the same way.
                    holder.ratingBar.setTag(this.order);
                    // A positive rating shows the rated text. Otherwise the prompt text is shown
                    // and the adapter position is stored under tag1 for whoever handles the tap.
                    if (this.order.rating > 0) {
                        holder.rateDescView.setText(com.daltelor.R.string.short_review_rated);
                    } else {
                        holder.rateDescView.setText(com.daltelor.R.string.myor_rating);
                        holder.ratingBar.setTag(com.norvitix.android.R.id.tag1, Integer.valueOf(getAdapterPosition()));
                    }
                    return;
                }
                // Any status other than success hides all three rating views, and this also clears
                // visibility left over from a recycled row.
                holder.rateDescView.setVisibility(View.GONE);
                holder.separatorView.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
                int i3 = bindSeed + 1;
                bindState = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    // Decodes length chars of encodedChars starting at offset and stores the string in textRef[0]
    private static void decodeText(int offset, char shiftamount, int arraySize, Object[] textRef) {
        int i2 = 2 % 2;
        // The index lives in a holder object that IndexableBuilder.B is given, so both loops end
        // only when that call moves the index forward.
        IndexHolder indexHolder = new IndexHolder();
        // Holds one decoded value per output position before the values are narrowed to
        // characters.
        long[] blockArr = new long[arraySize];
        indexHolder.index = 0;
        int i3 = decodeSeed + 59;
        decodeState = i3 % 128;
        int i4 = i3 % 2;
        while (indexHolder.index < arraySize) {
            int i5 = decodeSeed + 3;
            decodeState = i5 % 128;
            if (i5 % 2 != 0) {
                blockArr[indexHolder.index] = CharDecoder.decode(SiftingAppenderBase.D(encodedChars[offset
                        << indexHolder.index]), indexHolder.index, decodeKey, shiftamount);
            } else {
                blockArr[indexHolder.index] = CharDecoder.decode(SiftingAppenderBase.D(encodedChars[indexHolder.index
                        + offset]), indexHolder.index, decodeKey, shiftamount);
            }
            IndexableBuilder.B(indexHolder, indexHolder);
        }
        char[] cArr = new char[arraySize];
        indexHolder.index = 0;
        int i5 = decodeSeed + 5;
        decodeState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 2 / 5;
        }
        while (indexHolder.index < arraySize) {
            // The cast to char keeps the low 16 bits of each decoded value.
            cArr[indexHolder.index] = (char) (int) blockArr[indexHolder.index];
            IndexableBuilder.B(indexHolder, indexHolder);
        }
        String str = new String(cArr);
        int i6 = decodeState + 107;
        decodeSeed = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        // The result is returned through the first slot of the caller's array, so callers pass a
        // new one-element array and read slot 0.
        textRef[0] = str;
    }

    /**
     * Fills the month, day and time fields from the order's creation time string. An empty or null
     * string clears all three, which keeps recycled rows from showing an old date.
     */
    private void bindCreateTime(OrderViewHolder holder, String str) {
        int i = 2 % 2;
        if (holder != null) {
            int i1 = bindState + 25;
            bindSeed = i1 % 128;
            if (i1 % 2 == 0) {
                TextUtils.isEmpty(str);
                ((Object) null).hashCode();
                throw null;
            }
            if (TextUtils.isEmpty(str)) {
                holder.monthView.setText("");
                holder.dateView.setText("");
                holder.timeView.setText("");
                int i2 = bindSeed + 51;
                bindState = i2 % 128;
                int i3 = i2 % 2;
            } else {
                // The application's locale is used for the day and time fields, while the month
                // call passes null for the locale.
                Locale locale = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                        2146535001, (int) System.currentTimeMillis())).getLocale();
                int mode = View.MeasureSpec.getMode(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char key = (char) (25495 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int length = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] objArr = new Object[1];
                // Each decodeText call fills a one-element array; its string is cast, interned and
                // passed as the third argument to CommonUtils.formatDate.
                decodeText(mode, key, length, objArr);
                // The month uses the fixed pattern "MMM", and the day below uses "dd".
                String formatDate = CommonUtils.formatDate(str, "MMM", ((String) objArr[0]).intern(), null);
                int trimmedLength = TextUtils.getTrimmedLength("");
                char key2 = (char) (25494 - (ViewConfiguration.getEdgeSlop() >> 16));
                int length2 = 10 - android.graphics.Color.argb(0, 0, 0, 0);
                Object[] objArr2 = new Object[1];
                decodeText(trimmedLength, key2, length2, objArr2);
                String formatDate2 = CommonUtils.formatDate(str, "dd", ((String) objArr2[0]).intern(), locale);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int offset3 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 9;
                char key3 = (char) (TextUtils.lastIndexOf("", '0') + 34433);
                int length3 = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] objArr3 = new Object[1];
                decodeText(offset3, key3, length3, objArr3);
                // Unlike the month and day, the time pattern is itself a decoded string, and it is
                // used as the second argument of the last formatDate call.
                String pattern = ((String) objArr3[0]).intern();
                float pointLength = PointF.length(0.0F, 0.0F);
                int offset4 = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                char key4 = (char) (25493 - TextUtils.lastIndexOf("", '0', 0, 0));
                int length4 = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] objArr4 = new Object[1];
                decodeText(offset4, key4, length4, objArr4);
                String formatDate3 = CommonUtils.formatDate(str, pattern, ((String) objArr4[0]).intern(), locale);
                if (str.startsWith("0")) {
                    str.substring(1);
                    int i8 = bindSeed + 71;
                    bindState = i8 % 128;
                    int i9 = i8 % 2;
                }
                // All three fields are set after the formatting is done, so each bind writes
                // month, day and time together.
                holder.monthView.setText(formatDate);
                holder.dateView.setText(formatDate2);
                holder.timeView.setText(formatDate3);
            }
        }
        int i1 = bindSeed + 21;
        bindState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the status label, its color and icon and the share view for the cancelled, pending and
     * success values, and hides the label for any other value.
     */
    private void bindStatus(OrderViewHolder holder, int i) {
        int i1 = 2 % 2;
        int i2 = bindState + 119;
        bindSeed = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (holder == null) {
            return;
        }
        // The label is made visible first because an earlier bind of this recycled row may have
        // hidden it in the last branch.
        holder.statusView.setVisibility(View.VISIBLE);
        // A cancelled order shows a cross icon and hides the rating description and separator;
        // bindRating hides the bar as well, since the status is not success.
        if (i == FPOrderStatusEnum.FPOrderStatusCancelled.value()) {
            holder.shareView.setVisibility(View.GONE);
            holder.statusView.setText(com.daltelor.R.string.takeaway_status_cancelled);
            holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.norvitix.mpsdk.R.color.or_cancel));
            holder.statusIconView.setVisibility(View.VISIBLE);
            holder.statusIconView.setImageResource(com.norvitix.android.R.drawable.sr_2_icon_feature_cross);
            holder.rateDescView.setVisibility(View.GONE);
            holder.separatorView.setVisibility(View.GONE);
        } else if (i == FPOrderStatusEnum.FPOrderStatusPending.value()) {
            int i3 = bindState + 1;
            bindSeed = i3 % 128;
            int i4 = i3 % 2;
            holder.statusView.setText(com.daltelor.R.string.takeaway_status_payment_pending);
            holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.norvitix.mpsdk.R.color.dgy));
            holder.statusIconView.setVisibility(View.GONE);
            holder.shareView.setVisibility(View.GONE);
            holder.rateDescView.setVisibility(View.GONE);
            holder.separatorView.setVisibility(View.GONE);
            int i5 = bindSeed + 25;
            bindState = i5 % 128;
            int i6 = i5 % 2;
        } else if (i == FPOrderStatusEnum.FPOrderStatusSuccess.value()) {
            // INVISIBLE keeps the share view's space in the layout, where the other branches
            // remove it with GONE.
            holder.shareView.setVisibility(View.INVISIBLE);
            holder.statusView.setText(com.daltelor.R.string.takeaway_status_completed);
            holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.norvitix.mpsdk.R.color.dgy));
            holder.statusIconView.setVisibility(View.GONE);
        } else {
            holder.shareView.setVisibility(View.GONE);
            holder.statusIconView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        }
    }

    /**
     * The framework inflates this layout and passes the resulting view to onCreateViewHolder, so
     * it must contain every id the holder looks up.
     */
    @Override
    public int getLayoutId() {
        int i = 2 % 2;
        int i1 = bindState + 25;
        bindSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return com.norvitix.android.R.layout.item_my_order;
    }

    /**
     * Keeps direct references to the row's views so binding does not search the layout again.
     */
    public static class OrderViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView dateView;
        private final TextView monthView;
        private final TextView poiNameView;
        private final TextView priceView;
        private final RatingBar ratingBar;
        private final TextView rateDescView;
        private final View separatorView;
        private final TextView shareView;
        private final TextView statusView;
        private final ImageView statusIconView;
        private final TextView timeView;

        /**
         * The row's click listener is removed when the view is recycled, so a recycled row keeps
         * no handler until it is bound again.
         */
        @Override
        public void onViewRecycled() {
            this.itemView.setOnClickListener(null);
            super.onViewRecycled();
        }

        /**
         * Each view is found once here. The time view's id comes from a different resource class
         * than the others, so the layout must define that id.
         */
        public OrderViewHolder(View view) {
            super(view);
            this.monthView = (TextView) view.findViewById(com.norvitix.android.R.id.month);
            this.dateView = (TextView) view.findViewById(com.norvitix.android.R.id.date);
            this.timeView = (TextView) view.findViewById(com.lihang.R.id.time);
            this.poiNameView = (TextView) view.findViewById(com.norvitix.android.R.id.poi_name);
            this.priceView = (TextView) view.findViewById(com.norvitix.android.R.id.order_prices);
            this.statusView = (TextView) view.findViewById(com.norvitix.android.R.id.booking_status);
            this.shareView = (TextView) view.findViewById(com.norvitix.android.R.id.share_action);
            this.statusIconView = (ImageView) view.findViewById(com.norvitix.android.R.id.booking_status_icon);
            this.separatorView = view.findViewById(com.norvitix.android.R.id.separate_line);
            this.rateDescView = (TextView) view.findViewById(com.norvitix.android.R.id.rate_desc);
            this.ratingBar = (RatingBar) view.findViewById(com.norvitix.android.R.id.rating_bar);
        }
    }
}
