/*
 * Binds one list row that holds two horizontal strips: one for coupons plus offers, and one for
 * vouchers. A bind normalizes null lists to empty ones and applies the row's top margin. For each
 * strip it picks a card adapter when the strip has exactly two items and a list adapter otherwise,
 * then hides any strip that is empty. The top divider stays visible only when both strips have
 * items. The nested holder looks up these views once by id so every bind can reuse them.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.TMOfferModel;

import java.util.ArrayList;
import java.util.List;

public class CouponRowAdapter extends NorviTixRecyclerViewItem
{
    
    /**
     * Shown together with offers in the first strip and handed to whichever coupon adapter is
     * chosen.
     */
    private ArrayList<CouponModel> coupons;
    private List<TMOfferModel> offers;
    private ArrayList<CouponModel> vouchers;
    /**
     * Passed unchanged to every coupon and voucher adapter this row creates.
     */
    private int couponType;
    private int offerType;
    /**
     * Applied to the row's margin on every bind, because recycled holders may carry another row's
     * margin.
     */
    private int topMargin;
    
    public CouponRowAdapter(final int couponType, final int offerType, final ArrayList<CouponModel> coupons, final List<TMOfferModel> offers, final ArrayList<CouponModel> vouchers, final int topMargin) {
        this.coupons = coupons;
        this.offers = offers;
        this.couponType = couponType;
        this.offerType = offerType;
        this.vouchers = vouchers;
        this.topMargin = topMargin;
    }
    
    /**
     * Subclasses can override this to supply a subtype; bindCoupon casts the holder to
     * CouponViewHolder, so whatever is returned must be one.
     */
    protected CouponViewHolder createCouponHolder(final View view) {
        return new CouponViewHolder(view);
    }
    
    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(final View view) {
        return this.createCouponHolder(view);
    }
    
    protected void bindCoupon(final CouponViewHolder couponViewHolder) {
        // Null lists are replaced with empty lists and stored back, so the size checks below never
        // see null and later binds reuse the same lists.
        if (this.coupons == null) {
            this.coupons = new ArrayList<CouponModel>();
        }
        if (this.offers == null) {
            this.offers = new ArrayList<TMOfferModel>();
        }
        if (this.vouchers == null) {
            this.vouchers = new ArrayList<CouponModel>();
        }
        ((ViewGroup.MarginLayoutParams)couponViewHolder.itemView.getLayoutParams()).topMargin = this.topMargin;
        // A new layout manager and adapter are set on every bind, so nothing from a previously
        // bound row stays attached.
        couponViewHolder.couponRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(couponViewHolder.itemView.getContext());
        // Coupons scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponViewHolder.couponRecyclerView.setLayoutManager(layoutManager);
        // The count is coupons plus offers together. Example: 1 coupon and 1 offer give 2, so the
        // card adapter is used; 0, 1 or 3 items use the list adapter.
        if (this.coupons.size() + this.offers.size() == 2) {
            couponViewHolder.couponRecyclerView.setAdapter(new CouponCardAdapter(couponViewHolder.itemView.getContext(), this.coupons, this.offers, this.couponType));
        }
        else {
            couponViewHolder.couponRecyclerView.setAdapter(new CouponListAdapter(couponViewHolder.itemView.getContext(), this.coupons, this.offers, this.couponType));
        }
        // With nothing to show, the coupon strip and the top line are hidden. An empty adapter is
        // still attached.
        // 0 is View.VISIBLE; a recycled holder may have hidden these views before.
        couponViewHolder.topLine.setVisibility(View.VISIBLE);
        couponViewHolder.couponRecyclerView.setVisibility(View.VISIBLE);
        // The strip hides only when both lists are empty; a single offer with no coupons keeps it
        // shown.
        if (this.coupons.size() == 0 && this.offers.size() == 0) {
            couponViewHolder.topLine.setVisibility(View.GONE);
            couponViewHolder.couponRecyclerView.setVisibility(View.GONE);
        }
        couponViewHolder.voucherRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(couponViewHolder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponViewHolder.voucherRecyclerView.setLayoutManager(layoutManager);
        // Same rule as the coupon strip, but it counts vouchers alone.
        if (this.vouchers.size() == 2) {
            couponViewHolder.voucherRecyclerView.setAdapter(new VoucherCardAdapter(couponViewHolder.itemView.getContext(), this.vouchers, this.couponType));
        }
        else {
            couponViewHolder.voucherRecyclerView.setAdapter(new VoucherListAdapter(couponViewHolder.itemView.getContext(), this.vouchers, this.couponType));
        }
        // Reset because a recycled holder may have hidden this strip in an earlier bind.
        couponViewHolder.voucherRecyclerView.setVisibility(View.VISIBLE);
        if (this.vouchers.size() == 0) {
            couponViewHolder.voucherRecyclerView.setVisibility(View.GONE);
            // This also hides the divider when coupons are present. Example: 2 coupons and 0
            // vouchers leave the coupon strip shown but the divider hidden.
            couponViewHolder.topLine.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onBindViewHolder(final NorviTixRecyclerViewHolder baseViewHolder) {
        // Relies on the holder having come from onCreateViewHolder, which returns a
        // CouponViewHolder.
        this.bindCoupon((CouponViewHolder)baseViewHolder);
    }
    
    @Override
    public int getLayoutId() {
        // This layout must contain the coupon, voucher and topLine ids that the holder looks up.
        return com.norvitix.android.R.layout.sr2_coupon_row;
    }
    
    public static class CouponViewHolder extends NorviTixRecyclerViewHolder
    {
        public LinearLayout layout;
        public RecyclerView couponRecyclerView;
        public RecyclerView voucherRecyclerView;
        public View topLine;
        
        public CouponViewHolder(final View view) {
            super(view);
            // findViewById returns null for an id missing from the layout, and bindCoupon would
            // then fail on first use.
            this.couponRecyclerView = (RecyclerView)view.findViewById(com.norvitix.android.R.id.coupon_recycler_view);
            this.voucherRecyclerView = (RecyclerView)view.findViewById(com.norvitix.android.R.id.voucher_recycler_view);
            // This id comes from a different resource package from the other three, and bindCoupon
            // never reads this field.
            this.layout = (LinearLayout)view.findViewById(com.talnenor.ui.R.id.layout);
            this.topLine = view.findViewById(com.norvitix.android.R.id.topLine);
        }
    }
}
