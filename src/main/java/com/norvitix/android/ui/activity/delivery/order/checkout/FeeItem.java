/*
 * Renders one fee row of the checkout list as a name and an amount, each shown only when it has a
 * value. Every constructor funnels into the six-argument one, which defaults both styles to the
 * fee text appearance and isSubtract to false where they are not given. getLayoutId names the row
 * layout, onCreateViewHolder wraps the given view in ItemHolder, and onBindViewHolder copies the
 * stored fields into its two text views.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.FormatUtils;
import unnamed.StringUtils;

public class FeeItem extends NorviTixRecyclerViewItem<FeeItem.ItemHolder> {

    private ItemHolder itemHolder;

    private String feeName;
    /**
     * A negative value means there is no amount: the no-argument constructor stores -1, so its row
     * hides the amount text.
     */
    private float feeAmount;
    private int feeNameStyle;
    private int feeAmountStyle;
    private int regionId;
    private boolean isSubtract;

    /**
     * Leaves the item blank: a null name and an amount of -1 make onBindViewHolder hide both
     * views.
     */
    public FeeItem() {
        this(null, -1f, R.style.fee_item_text_appearance, R.style.fee_item_text_appearance, -1, false);
    }

    public FeeItem(String feeName, float feeAmount, int regionId) {
        this(feeName, feeAmount, R.style.fee_item_text_appearance, R.style.fee_item_text_appearance, regionId, false);
    }

    public FeeItem(String feeName, float feeAmount, int regionId, boolean isSubtract) {
        this(feeName, feeAmount, R.style.fee_item_text_appearance, R.style.fee_item_text_appearance, regionId, isSubtract);
    }

    public FeeItem(String feeName, float feeAmount, int feeNameStyle, int feeAmountStyle, int regionId) {
        this(feeName, feeAmount, feeNameStyle, feeAmountStyle, regionId, false);
    }

    public FeeItem(String feeName, float feeAmount, int feeNameStyle, int feeAmountStyle, int regionId, boolean isSubtract) {
        this.feeName = feeName;
        this.feeAmount = feeAmount;
        this.feeNameStyle = feeNameStyle;
        this.feeAmountStyle = feeAmountStyle;
        this.regionId = regionId;
        this.isSubtract = isSubtract;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fee;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        if (holder != null) {
            if (holder.feeName != null) {
                // A null or empty name hides the view with GONE, so it takes no space. The style
                // is reapplied before the text is set because a recycled holder may carry another
                // item's appearance.
                if (!StringUtils.isEmpty(feeName)) {
                    holder.feeName.setTextAppearance(holder.feeName.getContext(), feeNameStyle);
                    holder.feeName.setText(feeName);
                    holder.feeName.setVisibility(View.VISIBLE);
                } else {
                    holder.feeName.setVisibility(View.GONE);
                }
            }
            if (holder.feeAmount != null) {
                // Zero still shows, so a free fee prints as a formatted 0; only negatives hide the
                // amount. The amount, region and isSubtract flag all go to
                // FormatUtils.formatSignedLabel to build the text.
                if (feeAmount >= 0) {
                    holder.feeAmount.setTextAppearance(holder.feeAmount.getContext(), feeAmountStyle);
                    holder.feeAmount.setText(FormatUtils.formatSignedLabel(holder.feeAmount.getContext(), feeAmount, regionId, isSubtract));
                    holder.feeAmount.setVisibility(View.VISIBLE);
                } else {
                    holder.feeAmount.setVisibility(View.GONE);
                }
            }
        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        public TextView feeName;
        public TextView feeAmount;
        public View space;

        public ItemHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, and the bind checks each one for null before
            // using it.
            feeName = (TextView) itemView.findViewById(R.id.fee_name);
            feeAmount = (TextView) itemView.findViewById(R.id.fee_amount);
            space = itemView.findViewById(R.id.space);
        }
    }

}
