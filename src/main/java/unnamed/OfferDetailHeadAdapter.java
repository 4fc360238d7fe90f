/*
 * Binds the header of an offer detail screen from one CouponModel: the title, an HTML description
 * in a WebView, a view count, validity periods, the redemption method and the retention source.
 * The list framework calls getLayoutId and onCreateViewHolder, which builds a HeadViewHolder that
 * looks up each view once. It then calls onBindViewHolder, which runs bindContent, bindDates,
 * updateRedeemMethod and bindRetentionSource in that order. bindDates picks one of three date
 * layouts from the redemption method and the offer detail, and limited offers go through
 * bindValidDateGroup. Date pattern strings are produced at bind time by decodeScrambled from
 * embedded char arrays, using four static keys set when the class initializes; static int counters
 * are shared by all instances.
 */
package unnamed;

import com.norvitix.android.ui.activity.offers.OfferVoucherItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherExcludedPeriodItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherRedemptionPeriodItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DataStoreUtils;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.DuringTime;
import com.norvitix.android.network.models.LimitOfferValidDateModel;
import com.norvitix.android.ui.activity.offers.OfferDetailFragment;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferSourceType;
import com.belritec.util.Log;

public class OfferDetailHeadAdapter extends NorviTixRecyclerViewItem {

    /**
     * The offer every bind step reads from; bindContent also writes its reformatted description
     * back into coupon.desc, so the change stays on this object across rebinds.
     */
    private CouponModel coupon;
    /**
     * Installed on the description WebView after the description HTML has been loaded into it.
     */
    private WebViewClient webViewClient;
    /**
     * Supplies the strings for the retention-source label in bindRetentionSource.
     */
    private OfferDetailFragment fragment;
    /**
     * The four int counters below are static, so every instance shares them. Each write takes a
     * non-negative sum % 128, which keeps them between 0 and 127.
     */
    private static int opCounterB = 1;
    private static int opCounterA;
    private static int stateHolder = 1;
    private static int stateCode;
    private static final String TAG = "OfferDetailHeadItem";
    /**
     * keyA to keyD are passed into every mixing round of decodeScrambled; initKeys gives them
     * their only assignment while the class initializes.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    static {
        // Runs before any decodeScrambled call can happen, because the keys have no other
        // assignment.
        initKeys();
        int step = stateHolder + 15;
        stateCode = step % 128;
        if (step % 2 != 0) {
            int trap = 20 / 0;
        }
    }
    /**
     * keyD is declared after the static block but has no initializer, so the value initKeys stores
     * stays. An initializer here would run after the block and overwrite it.
     */
    private static char keyD;

    /**
     * Every decoded pattern string depends on these four values, so changing one affects every
     * date format this class produces.
     */
    static void initKeys() {
        keyA = '\u8b82';
        keyB = '\uf554';
        keyC = '\u1abe';
        keyD = '\u8fc9';
    }

    // Unscrambles an embedded string; the first len chars form the result.
    private static void decodeScrambled(int len, char[] srcArray, Object[] output) {
        // The loop position lives in state.index, and no statement in the loop body assigns it
        // directly.
        DecodeState state = new DecodeState();
        // The output buffer is as long as the whole source, and only its first len chars become
        // the string. len must not exceed srcArray.length, and the callers pass 10 and 22 for
        // arrays of exactly those lengths.
        char[] result = new char[srcArray.length];
        state.index = 0;
        // Each pass reads a pair from state.index and state.index + 1, and the arrays passed in
        // have even lengths.
        char[] block = new char[2];
        while (state.index < srcArray.length) {
            opCounterB = (opCounterA + 35) % 128;
            block[0] = srcArray[state.index];
            block[1] = srcArray[state.index + 1];
            // sum restarts at 58224 for every pair, so each pair gets the same 16-round schedule
            // whatever its position. After 16 subtractions of 40503 it ends at 58224 − 648048 =
            // −589824, well inside int range.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                opCounterA = (opCounterB + 65) % 128;
                char right = block[1];
                char left = block[0];
                // The first step rewrites block[1] from block[0] with keyC and keyD. The second
                // step then rewrites block[0] from that new block[1] with keyB and keyA, so it
                // depends on the first step's result and the two cannot be reordered. In each step
                // the long constant is XORed with a key, and the casts keep only the low 16 bits
                // as a char.
                char mixed = Interceptor4addFatigueAction.u(right,
                        left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x9980280e9c6049ffL),
                        left >>> 5, keyD);
                block[1] = mixed;
                block[0] = Interceptor4addFatigueAction.u(block[0],
                        mixed + sum ^ (mixed << 4) + (char) (int) (keyB ^ 0x9980280e9c6049ffL),
                        mixed >>> 5, keyA);
                sum -= 40503;
                opCounterB = (opCounterA + 55) % 128;
            }
            // The transformed pair goes back to the same two positions it was read from.
            result[state.index] = block[0];
            result[state.index + 1] = block[1];
            DataStoreUtils.w(state, state);
        }
        // With len equal to the array length, as at every call in this class, no chars are
        // dropped.
        String decoded = new String(result, 0, len);
        opCounterB = (opCounterA + 35) % 128;
        // The method returns nothing, so the result comes back through output[0]. Callers pass a
        // fresh one-element array and cast the slot to String.
        output[0] = decoded;
    }


    /**
     * Only stores the three references; no view work happens until a holder is bound.
     */
    public OfferDetailHeadAdapter(OfferDetailFragment fragment,
                                  CouponModel coupon,
                                  WebViewClient webViewClient) {
        this.fragment = fragment;
        this.coupon = coupon;
        this.webViewClient = webViewClient;
    }

    /**
     * Forwards args to bindContent and does not use tag, inverseTag or instanceHash. args[0] must
     * be the adapter and args[1] its HeadViewHolder, or the casts in bindContent fail with
     * ClassCastException.
     */
    public static Object invokeBindContent(Object[] args, int tag, int inverseTag, int instanceHash) {
        return bindContent(args);
    }

    /**
     * Gives the cover and the overlay the full screen width and half that height. A
     * 1080-pixel-wide screen gives 1080 × 540, and 1081 also gives 540 through integer division.
     */
    public static void setHeaderSize(Context context, View img_cover, View img_overlay) {
        // The params object read from img_cover is set on img_overlay too, so both views share one
        // LayoutParams instance and a later change through either resizes both.
        ViewGroup.LayoutParams params = img_cover.getLayoutParams();

        // The measured sizes logged here are the ones from before the new params apply.
        Log.d("Before Header width:" + img_cover.getMeasuredWidth() +
                "---- Header height:" + img_cover.getMeasuredHeight());

        params.width = CommonUtils.getScreenWidth(context);
        params.height = params.width / 2;

        img_cover.setLayoutParams(params);
        img_overlay.setLayoutParams(params);

        Log.d("Header width:" + params.width + "---- Header height:" + params.height);
        img_cover.invalidate();

        int step = stateCode + 29;
        stateHolder = step % 128;
        if (step % 2 == 0) {
            int trap = 81 / 0;
        }
    }

    @Override
    public int getLayoutId() {
        int step = stateCode + 65;
        stateHolder = step % 128;
        if (step % 2 == 0) {
            int trap = 82 / 0;
        }
        stateCode = (stateHolder + 31) % 128;
        return com.norvitix.android.R.layout.offer_detail_head_item;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        stateCode = (stateHolder + 63) % 128;
        HeadViewHolder created = createHolder(v);
        stateHolder = (stateCode + 43) % 128;
        return created;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        stateCode = (stateHolder + 73) % 128;
        bindHolder((HeadViewHolder) holder);
        stateCode = (stateHolder + 113) % 128;
    }

    /**
     * Subclasses that override this must still return a HeadViewHolder, because every bind step
     * reads its fields.
     */
    protected HeadViewHolder createHolder(View v) {
        HeadViewHolder holder = new HeadViewHolder(v);
        int step = stateCode + 93;
        stateHolder = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return holder;
    }

    /**
     * Runs the four bind steps in a fixed order. Each step updates its own group of views, and
     * only the date step sets the period layouts.
     */
    protected void bindHolder(HeadViewHolder holder) {
        int step = stateCode + 27;
        stateHolder = step % 128;

        // The three int arguments are not used on the way to bindContent.
        invokeBindContent(new Object[]{this, holder}, -753847045, 753847045, System.identityHashCode(this));
        bindDates(holder);
        updateRedeemMethod(holder);
        bindRetentionSource(holder);

        if (step % 2 == 0) {
            int trap = 75 / 0;
        }
    }

    /**
     * Caches every view the header binds. The two date lists each get their own NorviTixRecyclerViewAdapter
     * and a vertical LinearLayoutManager with the same spacing decoration.
     */
    public class HeadViewHolder extends NorviTixRecyclerViewHolder {
        private TextView titleView;
        private WebView descView;
        private TextView redeemMethodView;
        private TextView retentionSourceView;
        private TextView viewCountView;
        private final TextView validMonthView;
        private final TextView preSaleView;
        private final RecyclerView redemptionPeriodList;
        /**
         * Each adapter is created once per holder and never replaced; the bind code clears and
         * refills it, so the RecyclerView keeps the same adapter across rebinds.
         */
        private final NorviTixRecyclerViewAdapter redemptionPeriodAdapter;
        private final RecyclerView excludedPeriodList;
        private final NorviTixRecyclerViewAdapter excludedPeriodAdapter;

        private final Context context;
        /**
         * Made visible only by bindValidDateGroup when it produced text, and hidden by bindDates
         * for every non-limited offer.
         */
        private final View validDateLayout;
        private final TextView validDateView; //for limited offer
        private final TextView validTimeView; //for limited offer

        private final View redemptionPeriodLayout;
        private final View excludedPeriodLayout;
        /**
         * bindDates shows this only while the redemption or the excluded section is visible.
         */
        private final View periodLayout;

        /**
         * Each lookup is cast to the widget type the layout must provide; the two list ids must be
         * present, because their results are used right away.
         */
        public HeadViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(com.norvitix.android.R.id.coupon_title);
            descView = (WebView) v.findViewById(com.norvitix.android.R.id.coupon_desc);
            redeemMethodView = (TextView) v.findViewById(com.norvitix.android.R.id.user_descript_text);
            retentionSourceView = (TextView)v.findViewById(com.norvitix.android.R.id.retention_offer_source);
            viewCountView = (TextView) v.findViewById(com.norvitix.android.R.id.view_num);
            validMonthView = (TextView) v.findViewById(com.norvitix.android.R.id.voucher_valid_promat1);
            preSaleView = (TextView) v.findViewById(com.norvitix.android.R.id.voucher_valid_promat2);

            redemptionPeriodList = (RecyclerView) v
                .findViewById(com.norvitix.android.R.id.redemption_period_recycler_view);
            redemptionPeriodList.setLayoutManager(new LinearLayoutManager(v.getContext()));
            redemptionPeriodList
                .addItemDecoration(
                new SpacingItemDecoration(0, 8, 0, 0, true, v.getContext()));
            redemptionPeriodAdapter = new NorviTixRecyclerViewAdapter();
            redemptionPeriodList.setAdapter(redemptionPeriodAdapter);

            excludedPeriodList = (RecyclerView) v
                .findViewById(com.norvitix.android.R.id.voucher_excluded_period_recycler_view);
            excludedPeriodList.setLayoutManager(new LinearLayoutManager(v.getContext()));
            excludedPeriodList
                .addItemDecoration(
                    new SpacingItemDecoration(0, 8, 0, 0, true, v.getContext()));
            excludedPeriodAdapter = new NorviTixRecyclerViewAdapter();
            excludedPeriodList.setAdapter(excludedPeriodAdapter);

            // Kept for the string lookups and date formatting in bindValidDateGroup.
            this.context = v.getContext();
            this.validDateLayout = v.findViewById(com.norvitix.android.R.id.limit_offer_valid_date_layout);
            this.validDateView = (TextView)v.findViewById(com.norvitix.android.R.id.limit_offer_valid_date);
            this.validTimeView = (TextView)v.findViewById(com.norvitix.android.R.id.limit_offer_valid_time);

            this.redemptionPeriodLayout = v.findViewById(com.norvitix.android.R.id.redemption_period_layout);
            this.excludedPeriodLayout = v.findViewById(com.norvitix.android.R.id.excluded_period_layout);
            this.periodLayout = v.findViewById(com.norvitix.android.R.id.period_layout);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    private void bindDispatch(HeadViewHolder holder) {
        invokeBindContent(new Object[]{this, holder}, -753847045, 753847045, System.identityHashCode(this));
    }

    /**
     * Fills the title, description and view count. The title and count use the holder in
     * objArray[1], while the description views are reached through obj.viewHolder, so both must
     * refer to the same bound holder.
     */
    private static Object bindContent(Object[] objArray) {
        OfferDetailHeadAdapter obj = (OfferDetailHeadAdapter) objArray[0];
        HeadViewHolder headViewHolder = (HeadViewHolder) objArray[1];
        // coupon.title must be non-null, since it is trimmed before display.
        headViewHolder.titleView.setText(obj.coupon.title.trim());
        // Each newline and each carriage return becomes its own <br>, so "a\r\nb" turns into
        // "a<br><br>b". On a rebind the stored text has no \n or \r left, so this step leaves it
        // unchanged.
        obj.coupon.desc =
            obj.coupon.desc.replaceAll("\\n", "<br>").replaceAll("\\r", "<br>");

        // Two checks decide visibility. The trimmed raw text must not be blank, and the plain text
        // left after Html.fromHtml turns the markup into text must not be blank either, so a
        // description made only of tags is treated as absent.
        boolean hasDesc = !StringUtils.isBlank(obj.coupon.desc.trim());
        if (hasDesc) {
            int descStep = stateCode + 93;
            stateHolder = descStep % 128;
            hasDesc = !StringUtils.isBlank(Html.fromHtml(obj.coupon.desc.trim()).toString());
            if (descStep % 2 == 0) {
                int trap = 84 / 0;
            }
        }

        if (hasDesc) {
            ((HeadViewHolder) obj.viewHolder).descView.setVisibility(View.VISIBLE);
            ((HeadViewHolder) obj.viewHolder).descView.getSettings().setDefaultTextEncodingName("UTF-8");

            // The stylesheet sits inside body ahead of the description. The description is
            // inserted as-is, so its own tags render as HTML under these rules.
            String css =
                "<html><body><style type=\"text/css\"> <!--body {color: #3e3e3e; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular'; word-break:break-word;}"
                    +
                    "ul {padding: 0; margin: 0 0 10px 15px; display: block; list-style-type:disc; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}"
                    +
                    "li {font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}"
                    +
                    "a:link {color:#009342;font-size:16px; font-weight:normal; line-height: 1.6em; text-decoration:none;}"
                    +
                    "i {font-size:16px; font-weight:normal; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}"
                    +
                    "b {font-size:16px; font-weight:bold; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}-->"
                    +
                    "</style>" + obj.coupon.desc.trim() + "</body></html>";

            ((HeadViewHolder) obj.viewHolder).descView.loadDataWithBaseURL(null, css, "text/html", "utf-8", null);

            ((HeadViewHolder) obj.viewHolder).descView.getSettings().setJavaScriptEnabled(true);
            ((HeadViewHolder) obj.viewHolder).descView.setWebViewClient(obj.webViewClient);
        } else {
            ((HeadViewHolder) obj.viewHolder).descView.setVisibility(View.GONE);
            stateHolder = (stateCode + 63) % 128;
        }

        // The count appears only when hitCount is positive, formatted by
        // OfferVoucherItem.formatBookMarkCount; zero hides the line.
        if (obj.coupon.hitCount > 0) {
            stateCode = (stateHolder + 27) % 128;
            headViewHolder.viewCountView.setVisibility(View.VISIBLE);
            headViewHolder.viewCountView.setText(headViewHolder.viewCountView.getContext()
                .getString(com.daltelor.R.string.coupon_viewed_count,
                    OfferVoucherItem.formatBookMarkCount(obj.coupon.hitCount)));
        } else {
            headViewHolder.viewCountView.setVisibility(View.GONE);
        }

        int endStep = stateCode + 125;
        stateHolder = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Completes with null; the Object return type fits invokeBindContent.
        return null;
    }

    /**
     * Chooses among three date presentations: limited offers, offers with tmOfferDetail, and
     * offers with both startTime and expireTime. Anything else hides every period section.
     */
    private void bindDates(HeadViewHolder holder) {
        stateCode = (stateHolder + 11) % 128;

        // Limited offers hide both list sections and leave the date text to bindValidDateGroup.
        // Every other method hides validDateLayout and uses the list sections instead.
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LIMITED_OFFER
            .value()) {
            //for limited offer
            holder.redemptionPeriodLayout.setVisibility(View.GONE); //for list layout
            holder.excludedPeriodLayout.setVisibility(View.GONE); //for list layout
            bindValidDateGroup(holder);
        } else {
            holder.validDateLayout.setVisibility(View.GONE);
            // Stays empty unless one of the hour ranges below matches, and an empty value hides
            // preSaleView.
            String preSaleTime = "";
            if (coupon.tmOfferDetail != null) {
                //for TM Offer
                int monthStep = stateCode + 13;
                stateHolder = monthStep % 128;
                if (monthStep % 2 == 0) {
                    coupon.tmOfferDetail.getValidInMonth();
                    int trap = 70 / 0;
                }
                // Only a positive month count shows the "valid for" line.
                if (coupon.tmOfferDetail.getValidInMonth() > 0) {
                    holder.validMonthView.setVisibility(View.VISIBLE);
                    holder.validMonthView.setText(holder.itemView.getContext()
                        .getString(com.daltelor.R.string.voucher_valid_for,
                            coupon.tmOfferDetail.getValidInMonth()));
                } else {
                    holder.validMonthView.setVisibility(View.GONE);
                }

                if (coupon.tmOfferDetail.getValidDate() != null) {
                    stateHolder = (stateCode + 113) % 128;
                    if (!coupon.tmOfferDetail.getValidDate().isEmpty()) {
                        holder.redemptionPeriodList.setVisibility(View.VISIBLE);
                        // The list is emptied and notified before refilling, so rows from an
                        // earlier bind of this recycled holder are gone before the new dates are
                        // added.
                        holder.redemptionPeriodAdapter.clearAll();
                        holder.redemptionPeriodAdapter.notifyDataSetChanged();
                        stateHolder = (stateCode + 87) % 128;
                        for (DuringDate duringDate : coupon.tmOfferDetail.getValidDate()) {
                            holder.redemptionPeriodAdapter.add(new VoucherRedemptionPeriodItem(duringDate));
                        }
                        holder.redemptionPeriodAdapter.notifyDataSetChanged();
                    } else {
                        holder.redemptionPeriodList.setVisibility(View.GONE);
                    }
                } else {
                    holder.redemptionPeriodList.setVisibility(View.GONE);
                }

                // Hours map to text as follows: 1 uses voucher_hour; 2 to 23 use voucher_hours; 24
                // to 47 use voucher_day with 1; 48 and up use voucher_days with whole days, so 50
                // hours gives 2. Zero or negative hours match nothing (−30 / 24 is −1).
                if (coupon.tmOfferDetail.getPreSalesPeriodInHour() == 1) {
                    preSaleTime = holder.itemView.getContext()
                        .getString(com.daltelor.R.string.voucher_hour,
                            coupon.tmOfferDetail.getPreSalesPeriodInHour());
                } else if (coupon.tmOfferDetail.getPreSalesPeriodInHour() > 1
                    && coupon.tmOfferDetail.getPreSalesPeriodInHour() < 24) {
                    preSaleTime = holder.itemView.getContext()
                        .getString(com.daltelor.R.string.voucher_hours,
                            coupon.tmOfferDetail.getPreSalesPeriodInHour());
                } else if ((coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24) == 1) {
                    preSaleTime = holder.itemView.getContext()
                        .getString(com.daltelor.R.string.voucher_day,
                            (coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24));
                } else if ((coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24) > 1) {
                    preSaleTime = holder.itemView.getContext()
                        .getString(com.daltelor.R.string.voucher_days,
                            (coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24));
                }

                if (StringUtils.isBlank(preSaleTime)) {
                    stateCode = (stateHolder + 5) % 128;
                    holder.preSaleView.setVisibility(View.GONE);
                } else {
                    holder.preSaleView.setVisibility(View.VISIBLE);
                    // The pre-sale text is shown with a leading asterisk.
                    holder.preSaleView.setText("*" + holder.itemView.getContext()
                        .getString(com.daltelor.R.string.voucher_sr2_max_pre_sale_time,
                            preSaleTime));
                }

                // The redemption section is hidden only when validInMonth is exactly 0, there are
                // no valid dates and the pre-sale hours are exactly 0. Any other mix keeps it
                // visible, including a negative month count.
                if (coupon.tmOfferDetail.getValidInMonth() == 0) {
                    stateCode = (stateHolder + 35) % 128;
                    if ((coupon.tmOfferDetail.getValidDate() == null
                            || coupon.tmOfferDetail.getValidDate().isEmpty())
                        && coupon.tmOfferDetail.getPreSalesPeriodInHour() == 0) {
                        holder.redemptionPeriodLayout.setVisibility(View.GONE);
                    } else {
                        holder.redemptionPeriodLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.redemptionPeriodLayout.setVisibility(View.VISIBLE);
                }

                // A null or empty exclude list hides the excluded section; otherwise it is cleared
                // and refilled in the same way as the redemption list.
                if (coupon.tmOfferDetail.getExcludeDate() == null
                    || coupon.tmOfferDetail.getExcludeDate().isEmpty()) {
                    holder.excludedPeriodLayout.setVisibility(View.GONE); //for list layout
                } else {
                    stateCode = (stateHolder + 15) % 128;
                    holder.excludedPeriodLayout.setVisibility(View.VISIBLE);
                    holder.excludedPeriodAdapter.clearAll();
                    holder.excludedPeriodAdapter.notifyDataSetChanged();
                    for (DuringDate duringDate : coupon.tmOfferDetail.getExcludeDate()) {
                        holder.excludedPeriodAdapter.add(new VoucherExcludedPeriodItem(duringDate));
                    }
                    holder.excludedPeriodAdapter.notifyDataSetChanged();
                }
            } else if (coupon != null && coupon.startTime!= null && coupon.expireTime!=null) {
                holder.excludedPeriodLayout.setVisibility(View.GONE); //for list layout
                holder.redemptionPeriodLayout.setVisibility(View.VISIBLE);
                holder.periodLayout.setVisibility(View.VISIBLE);
                holder.validMonthView.setVisibility(View.GONE);
                holder.preSaleView.setVisibility(View.GONE);
                holder.redemptionPeriodList.setVisibility(View.VISIBLE);
                // Notification waits until the single row has been added below.
                holder.redemptionPeriodAdapter.clearAll();

                DuringDate duringDate = new DuringDate();
                String startDate = coupon.startTime;
                Object[] startShortOut = new Object[1];
                // The 10-char array gives the short pattern and the 22-char array the long pattern
                // for CommonUtils.formatDate; the long array's first ten chars match the short
                // one.
                decodeScrambled(10, new char[]{'\u6bd1', '\u2361', '\u6bd1', '\u2361', '\ua9ea', '\u7e99',
                        '\u9b16', '\u986b', '\u06ca', '\u2a3e'}, startShortOut);
                String startShortFormat = ((String) startShortOut[0]).intern();
                Object[] startLongOut = new Object[1];
                decodeScrambled(22, new char[]{'\u6bd1', '\u2361', '\u6bd1', '\u2361', '\ua9ea', '\u7e99',
                        '\u9b16', '\u986b', '\u06ca', '\u2a3e', '\ua0cd', '\ucbe6', '\uac30', '\uf2e0', '\u2a2e',
                        '\u115f', '\u802a', '\u5737', '\u7ada', '\udb92', '\ud60c', '\u7688'}, startLongOut);

                String readableStartDate = CommonUtils.formatDate(startDate, startShortFormat,
                        ((String) startLongOut[0]).intern(), null);
                duringDate.setReadable_StartDate(readableStartDate);

                // The expiry goes through the same two arrays, so both ends of the period use
                // identical patterns.
                String expireDate = coupon.expireTime;
                Object[] expireShortOut = new Object[1];
                decodeScrambled(10, new char[]{'\u6bd1', '\u2361', '\u6bd1', '\u2361', '\ua9ea', '\u7e99',
                        '\u9b16', '\u986b', '\u06ca', '\u2a3e'}, expireShortOut);
                String expireShortFormat = ((String) expireShortOut[0]).intern();
                Object[] expireLongOut = new Object[1];
                decodeScrambled(22, new char[]{'\u6bd1', '\u2361', '\u6bd1', '\u2361', '\ua9ea', '\u7e99',
                        '\u9b16', '\u986b', '\u06ca', '\u2a3e', '\ua0cd', '\ucbe6', '\uac30', '\uf2e0', '\u2a2e',
                        '\u115f', '\u802a', '\u5737', '\u7ada', '\udb92', '\ud60c', '\u7688'}, expireLongOut);

                String readableExpireDate = CommonUtils.formatDate(expireDate, expireShortFormat,
                        ((String) expireLongOut[0]).intern(), null);

                duringDate.setReadable_ExpireDate(readableExpireDate);
                holder.redemptionPeriodAdapter.add(new VoucherRedemptionPeriodItem(duringDate));
                holder.redemptionPeriodAdapter.notifyDataSetChanged();

            } else {
                // With no detail and no complete time pair, all three period sections stay hidden.
                holder.excludedPeriodLayout.setVisibility(View.GONE);
                holder.redemptionPeriodLayout.setVisibility(View.GONE);
                holder.periodLayout.setVisibility(View.GONE);
            }
            // Replaces whatever periodLayout visibility the branches above set: it is shown when
            // at least one of the two sections ended up visible, and hidden otherwise.
            if (holder.excludedPeriodLayout.getVisibility() != View.VISIBLE
                && holder.redemptionPeriodLayout.getVisibility() != View.VISIBLE) {
                holder.periodLayout.setVisibility(View.GONE);
            } else {
                holder.periodLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // Binds the limited offer's valid date group
    private void bindValidDateGroup(HeadViewHolder holder) {
        // Hides periodLayout, at the end of the method, when there is no detail or no date group.
        // An empty group hides it and returns at once.
        if (coupon.tmOfferDetail != null) {
            stateHolder = (stateCode + 89) % 128;
            if (coupon.tmOfferDetail.getValidDateGroup() != null) {
                int emptyStep = stateCode + 71;
                stateHolder = emptyStep % 128;
                boolean groupEmpty = coupon.tmOfferDetail.getValidDateGroup().isEmpty();
                if (emptyStep % 2 == 0) {
                    int trap = 37 / 0;
                }
                if (groupEmpty)  {
                    holder.periodLayout.setVisibility(View.GONE);
                    return;
                }

                // Only the first group is displayed; any later groups are ignored.
                LimitOfferValidDateModel validDateGroup = coupon.tmOfferDetail.getValidDateGroup().get(0);
                StringBuilder stringBuilder = new StringBuilder();

                if (validDateGroup.getDates() != null && !validDateGroup.getDates().isEmpty()) {
                    // Entries with a blank start or expiry are skipped. Kept entries are joined
                    // with newlines, and a newline is added only when text already exists, so the
                    // result never starts with one.
                    for (DuringDate date : validDateGroup.getDates()) {
                        stateHolder = (stateCode + 61) % 128;
                        if (!StringUtils.isBlank(date.getReadable_StartDate())
                                && !StringUtils.isBlank(date.getReadable_ExpireDate())) {
                            stateHolder = (stateCode + 57) % 128;
                            if (stringBuilder.length() != 0) {
                                int lineStep = stateHolder + 31;
                                stateCode = lineStep % 128;
                                stringBuilder.append("\n");
                                if (lineStep % 2 != 0) {
                                    throw null;
                                }
                            }

                            // A range with different ends uses the coupon_period string with both
                            // formatted dates; equal ends, such as a one-day offer, show a single
                            // date.
                            if (!date.getReadable_StartDate().equals(date.getReadable_ExpireDate())) {
                                Object[] startOut = new Object[1];
                                decodeScrambled(10, new char[]{'\u6bd1', '\u2361', '\u6bd1', '\u2361', '\ua9ea',
                                        '\u7e99', '\u9b16', '\u986b', '\u06ca', '\u2a3e'}, startOut);
                                String readableStart = DateTextFormatter.formatDateText(
                                        holder.context,
                                        date.getReadable_StartDate(),
                                        ((String) startOut[0]).intern());
                                Object[] expireOut = new Object[1];
                                decodeScrambled(10, new char[]{'\u6bd1', '\u2361', '\u6bd1', '\u2361', '\ua9ea',
                                        '\u7e99', '\u9b16', '\u986b', '\u06ca', '\u2a3e'}, expireOut);
                                stringBuilder.append(holder.context.getString(com.daltelor.R.string.coupon_period,
                                        readableStart,
                                        DateTextFormatter.formatDateText(
                                                holder.context,
                                                date.getReadable_ExpireDate(),
                                                ((String) expireOut[0]).intern())));
                                stateHolder = (stateCode + 77) % 128;
                            } else {
                                Object[] singleOut = new Object[1];
                                decodeScrambled(10, new char[]{'\u6bd1', '\u2361', '\u6bd1', '\u2361', '\ua9ea',
                                        '\u7e99', '\u9b16', '\u986b', '\u06ca', '\u2a3e'}, singleOut);
                                stringBuilder.append(DateTextFormatter.formatDateText(
                                        holder.context,
                                        date.getReadable_StartDate(),
                                        ((String) singleOut[0]).intern()));
                            }
                        }
                    }
                    // Shown even when every entry was skipped and the text is empty.
                    holder.validDateView.setVisibility(View.VISIBLE);
                    holder.validDateView.setText(stringBuilder.toString());
                } else {
                    holder.validDateView.setVisibility(View.GONE);
                }

                // The builder is emptied only for a non-empty time list; otherwise it still holds
                // the date text when the visibility check below runs.
                if (validDateGroup.getTime() != null) {
                    stateCode = (stateHolder + 53) % 128;
                    if (!validDateGroup.getTime().isEmpty()) {
                        stringBuilder.delete(0, stringBuilder.length());
                        for (DuringTime duringTime : validDateGroup.getTime()) {
                            if (!StringUtils.isBlank(duringTime.getReadable_StartTime())
                                    && !StringUtils.isBlank(duringTime.getReadable_EndTime())) {
                                if (stringBuilder.length() != 0) {
                                    stringBuilder.append("\n");
                                    stateHolder = (stateCode + 125) % 128;
                                }

                                // Same rule as for dates, but the times are used as given without
                                // any formatting.
                                if (!duringTime.getReadable_StartTime().equals(duringTime.getReadable_EndTime())) {
                                    stringBuilder.append(holder.context.getString(com.daltelor.R.string.coupon_period,
                                            duringTime.getReadable_StartTime(),
                                            duringTime.getReadable_EndTime()));
                                } else {
                                    stringBuilder.append(duringTime.getReadable_StartTime());
                                }
                            }
                        }
                        holder.validTimeView.setText(stringBuilder.toString());
                    } else {
                        holder.validTimeView.setVisibility(View.GONE);
                    }
                } else {
                    holder.validTimeView.setVisibility(View.GONE);
                }

                // Reads the builder's final contents: time text if a non-empty time list existed,
                // otherwise date text. Dates with a null time list keep the section visible, while
                // dates whose time entries are all blank leave it empty and hidden.
                if (stringBuilder.length() > 0) {
                    holder.periodLayout.setVisibility(View.VISIBLE);
                    holder.validDateLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.periodLayout.setVisibility(View.GONE);
                }
                // Returning here means the fallback hide below runs only when the detail or the
                // group was null.
                return;
            }
        }
        holder.periodLayout.setVisibility(View.GONE);
    }

    /**
     * Picks the redemption text from the first matching case, in this order: print, QR in app,
     * mobile or walk-in, card, then the isTMOffer flag. An offer that matches none and is not
     * flagged leaves these views as the last bind set them.
     */
    private void updateRedeemMethod(HeadViewHolder holder) {
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_PRINT.value()) {
            stateHolder = (stateCode + 25) % 128;
            if (stateHolder % 2 == 0) {
                holder.itemView.findViewById(com.norvitix.android.R.id.user_descript).setVisibility(1);
            } else {
                holder.itemView.findViewById(com.norvitix.android.R.id.user_descript).setVisibility(View.VISIBLE);
            }
            holder.redeemMethodView.setText(holder.itemView.getContext()
                .getString(com.daltelor.R.string.coupon_print_coupon));
        } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_QRINAPP.value()) {
            holder.itemView.findViewById(com.norvitix.android.R.id.user_descript).setVisibility(View.VISIBLE);
            holder.redeemMethodView.setText(holder.itemView.getContext()
                .getString(com.daltelor.R.string.coupon_qr_coupon));
            stateCode = (stateHolder + 35) % 128;
        } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_Mobile.value() ||
            coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_WALKIN.value()) {
            holder.redeemMethodView.setVisibility(View.VISIBLE);
            holder.redeemMethodView.setText(holder.itemView.getContext()
                .getString(com.daltelor.R.string.coupon_present_coupon));
            stateHolder = (stateCode + 69) % 128;
        } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_CARD.value()) {
            stateCode = (stateHolder + 49) % 128;
            if (stateCode % 2 != 0) {
                holder.itemView.findViewById(com.norvitix.android.R.id.user_descript).setVisibility(94);
            } else {
                holder.itemView.findViewById(com.norvitix.android.R.id.user_descript).setVisibility(View.GONE);
            }
        } else if (coupon.isTMOffer) {
            stateCode = (stateHolder + 95) % 128;

            if (stateCode % 2 != 0) {
                holder.redeemMethodView.setVisibility(1);
                if (coupon.redeemMethodId ==
                    OfferRedeemMethodEnum.REDEEM_METHOD_STANDALONE.value()) {
                    holder.redeemMethodView.setText(holder.itemView.getContext()
                        .getString(com.daltelor.R.string.coupon_standalone_coupon));
                    return;
                }
            } else {
                holder.redeemMethodView.setVisibility(View.VISIBLE);
                if (coupon.redeemMethodId ==
                    OfferRedeemMethodEnum.REDEEM_METHOD_STANDALONE.value()) {
                    holder.redeemMethodView.setText(holder.itemView.getContext()
                        .getString(com.daltelor.R.string.coupon_standalone_coupon));
                    return;
                }
            }

            if (coupon.redeemMethodId
                == OfferRedeemMethodEnum.REDEEM_METHOD_AML_TEXT_OFFER.value()) {
                holder.redeemMethodView.setText(holder.itemView.getContext()
                    .getString(com.daltelor.R.string.aml_text_offer_redemption));
                stateCode = (stateHolder + 87) % 128;
            } else {
                holder.redeemMethodView.setText(holder.itemView.getContext()
                    .getString(com.daltelor.R.string.coupon_booking_coupon));
            }


        }
    }

    /**
     * Shows the label only for the retention method with tmOfferDetail present. The source type
     * picks the text: the restaurant value gives the from_poi string, and any other value gives
     * the from_friend string.
     */
    private void bindRetentionSource(HeadViewHolder holder) {
        stateHolder = (stateCode + 87) % 128;
        if (stateHolder % 2 == 0) {
            holder.retentionSourceView.setVisibility(76);
        } else {
            holder.retentionSourceView.setVisibility(View.GONE);
        }
        // Both conditions must hold; in every other case the label stays as the opening lines of
        // this method left it.
        if(coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()){
            if(coupon.tmOfferDetail != null){
                stateCode = (stateHolder + 33) % 128;
                if (stateCode % 2 != 0) {
                    holder.retentionSourceView.setVisibility(1);
                    if(coupon.tmOfferDetail.getSourceType() == OfferSourceType.Restaurant.value()){
                        stateCode = (stateHolder + 123) % 128;
                        if (stateCode % 2 != 0) {
                            holder.retentionSourceView.setText(fragment.getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_poi));
                            int trap = 73 / 0;
                        } else {
                            holder.retentionSourceView.setText(fragment.getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_poi));
                        }
                        stateCode = (stateHolder + 17) % 128;
                    }else{
                        holder.retentionSourceView.setText(fragment.getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_friend));
                    }
                }else {
                    holder.retentionSourceView.setVisibility(View.VISIBLE);
                    if(coupon.tmOfferDetail.getSourceType() == OfferSourceType.Restaurant.value()){
                        stateCode = (stateHolder + 123) % 128;
                        if (stateCode % 2 != 0) {
                            holder.retentionSourceView.setText(fragment.getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_poi));
                            int trap = 73 / 0;
                        } else {
                            holder.retentionSourceView.setText(fragment.getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_poi));
                        }
                        stateCode = (stateHolder + 17) % 128;
                    }else{
                        holder.retentionSourceView.setText(fragment.getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_friend));
                    }
                }

            }
        }


    }




}
