/*
 * Row that shows a "view others" link above a horizontal list of voucher cards. The holder builds
 * the inner RecyclerView, its layout manager, decoration and adapter once. Each bind clears that
 * adapter and refills it with one VoucherDetailBrancheItem per voucher, in list order. All cards
 * share the same voucher click listener.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

public class Sr2VoucherLayoutItem extends NorviTixRecyclerViewItem<Sr2VoucherLayoutItem.Sr2VoucherLayoutViewHolder> {

    /**
     * Iterated on every bind, so it must not be null; an empty list leaves the inner list empty.
     */
    private List<CouponModel> vouchers;
    private View.OnClickListener voucherOnClickListener;
    private View.OnClickListener viewAllBranchesOnClickListener;

    public Sr2VoucherLayoutItem(List<CouponModel> vouchers, View.OnClickListener voucherOnClickListener, View.OnClickListener viewAllBranchesOnClickListener) {
        this.vouchers = vouchers;
        this.voucherOnClickListener = voucherOnClickListener;
        this.viewAllBranchesOnClickListener = viewAllBranchesOnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_sr2_layout_item;
    }

    @Override
    protected Sr2VoucherLayoutItem.Sr2VoucherLayoutViewHolder onCreateViewHolder(View itemView) {
        return new Sr2VoucherLayoutViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(Sr2VoucherLayoutItem.Sr2VoucherLayoutViewHolder holder) {
        // The inner list's adapter is created once in the holder and refilled on every bind.
        holder.viewOthers.setOnClickListener(viewAllBranchesOnClickListener);
        // Clearing first stops cards from a previous bind of this recycled holder from piling up.
        holder.recyclerViewAdapter.clearAll();
        for (CouponModel voucher : vouchers) {
            // Each card takes its region from its own voucher rather than from this row.
            holder.recyclerViewAdapter.add(new VoucherDetailBrancheItem(voucher, voucherOnClickListener, voucher.regionId));
        }
        // The whole list is replaced, so a full refresh is used instead of range updates.
        holder.recyclerViewAdapter.notifyDataSetChanged();
    }

    public static class Sr2VoucherLayoutViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView viewOthers;
        private final RecyclerView voucherRecycleView;
        private final NorviTixRecyclerViewAdapter recyclerViewAdapter;

        /**
         * All setup here runs once per holder; onBindViewHolder only swaps the adapter's contents.
         */
        public Sr2VoucherLayoutViewHolder(View itemView) {
            super(itemView);
            viewOthers = itemView.findViewById(R.id.view_others);
            voucherRecycleView = itemView.findViewById(R.id.voucher_branches_recycleView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            voucherRecycleView.setLayoutManager(layoutManager);
            CommonItemDecoration decorationHorizontal = new CommonItemDecoration(
                    0, 0, 0, 14, true, itemView.getContext());
            voucherRecycleView.addItemDecoration(decorationHorizontal);
            // Owned by this holder and reused across binds, so different rows bound to it share no
            // adapter.
            recyclerViewAdapter = new NorviTixRecyclerViewAdapter();
            voucherRecycleView.setAdapter(recyclerViewAdapter);
        }
    }
}
