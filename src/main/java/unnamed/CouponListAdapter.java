package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherDetailBrancheItem;

import java.util.List;

/**
 * Layout item showing a horizontal voucher row and an others view. The first click listener goes
 * to each voucher in the row, the others click listener to the others view.
 */
public class CouponListAdapter extends NorviTixRecyclerViewItem {

    private List<CouponModel> coupons;

    private View.OnClickListener headerClickListener;

    private View.OnClickListener othersClickListener;

    public CouponListAdapter(List<CouponModel> coupons, View.OnClickListener onClickListener, View.OnClickListener othersClickListener) {
        this.coupons = coupons;
        this.headerClickListener = onClickListener;
        this.othersClickListener = othersClickListener;
    }

    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Sets the listener on every bind, so a null listener clears one set earlier on a recycled
     * holder. The voucher row is cleared and refilled from the coupons on every bind.
     */
    protected void bindHolder(final ViewHolder holder) {
        holder.othersView.setOnClickListener(othersClickListener);
        holder.voucherAdapter.clearAll();
        for (CouponModel coupon : coupons) {
            holder.voucherAdapter.add(new VoucherDetailBrancheItem(coupon, headerClickListener, coupon.regionId));
        }
        holder.voucherAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because every holder is built by createHolder.
        bindHolder((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_other_layout;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final VoucherAdapter voucherAdapter;
        private final RecyclerView voucherRecyclerView;
        private final TextView othersView;

        /**
         * The layout manager, the spacing decoration and the adapter are set once when the holder
         * is created. Binding therefore never stacks extra decorations.
         */
        public ViewHolder(View v) {
            super(v);
            this.othersView = v.findViewById(R.id.view_others);
            this.voucherRecyclerView = v.findViewById(R.id.voucher_recycler_view);

            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(v.getContext());
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            voucherRecyclerView.setLayoutManager(horizontalLayoutManager);
            voucherRecyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 14,
                true, v.getContext()));
            this.voucherAdapter = new VoucherAdapter();
            voucherRecyclerView.setAdapter(voucherAdapter);
        }
    }


}
