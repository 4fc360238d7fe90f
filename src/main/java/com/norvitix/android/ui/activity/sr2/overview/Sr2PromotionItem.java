/*
 * Shows a restaurant's promotions as rows inflated into one linear layout inside a single recycler
 * item. Each bind clears rows left by earlier binds, then adds one row per promotion. Tapping a
 * row logs two analytics events and opens the promotion's url in a web view, and a lone promotion
 * moves its name into the list header.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;

/**
 * RecyclerView item listing the promotions of a restaurant in Restaurant Details page
 */
public class Sr2PromotionItem extends NorviTixRecyclerViewItem<Sr2PromotionItem.ViewHolder> {

    private ArrayList<PoiModel.PromotionModel> promotionModels;
    /**
     * poiId and regionID are used only in the analytics labels built on click.
     */
    private int poiId;
    private int regionID;

    public Sr2PromotionItem(int poiId, int regionID, ArrayList<PoiModel.PromotionModel> promotionModels) {
        this.promotionModels  = promotionModels;
        this.poiId = poiId;
        this.regionID = regionID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr_promotion_list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder) {
        // With a null or empty list the layout is left as the last bind left it.
        if(  promotionModels != null && promotionModels.size() > 0){
            // Keeps child 0 and removes every row an earlier bind added, so rebinding does not
            // duplicate rows; when only that child exists, the count is 0 and nothing is removed.
            holder.mLayout.removeViews(1, holder.mLayout.getChildCount()-1);
            for (int i = 0; i < promotionModels.size(); i++) {
                // A final copy of i is needed for the anonymous listener. On click it indexes the
                // list as it is at that moment, hence the bounds check at 512.
                final int position = i;
                // Each row has its own try, so an exception (for example from a null name or desc)
                // skips that row, prints the stack trace and lets the others render.
                try {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The labels read like "POIID:12; CityID:3; CpnID:45;
                            // CpnTp:CreditCard_true".
                            AnalyticsTracker.getInstance().trackEvent(holder.itemView.getContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                                    GAActionNameEnum.POICOUPON.getGaTagName(),
                                    "POIID:"+ Sr2PromotionItem.this.poiId + "; CityID:" + Sr2PromotionItem.this.regionID + "; CpnID:" + promotionModels.get(position).promotionId + "; CpnTp:CreditCard_" + promotionModels.get(position).isCreditCard);

                            AnalyticsTracker.getInstance().trackEvent(holder.itemView.getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                    GAActionNameEnum.POICLICKPROMOTION.getGaTagName(),
                                    "CityID:" + Sr2PromotionItem.this.regionID + ";PromotionID:" + promotionModels.get(position).promotionId + ";");

                            // Both analytics events have already fired, so a promotion with no url
                            // is still logged but opens nothing.
                            if (position >= 0 && Sr2PromotionItem.this.promotionModels != null && Sr2PromotionItem.this.promotionModels.size() > position && Sr2PromotionItem.this.promotionModels.get(position) != null && !StringUtils.isEmpty(Sr2PromotionItem.this.promotionModels.get(position).url)) {
                                Intent intent = new Intent(holder.itemView.getContext(), WebViewActivity.class);
                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                intent.putExtra("url", promotionModels.get(position).url);
                                holder.itemView.getContext().startActivity(intent);
                            }
                        }
                    };
                    // Inflated against mLayout so layout params resolve, but not attached until
                    // addView below.
                    View item = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_sr_promotion, holder.mLayout, false);
                    ((TextView) item.findViewById(R.id.title)).setText(promotionModels.get(i).name.replace("\\n", "\n"));
                    ((TextView) item.findViewById(R.id.desc)).setText(promotionModels.get(i).desc.replace("\\n", "\n"));
                    ((NetworkImageView) item.findViewById(R.id.icon)).loadImageUrl(promotionModels.get(i).icon);
                    item.setOnClickListener(onClickListener);
                    // Only the first row hides its top border, so the list doesn't begin with a
                    // divider.
                    if (i == 0) {//first item , hide upper line
                        item.findViewById(R.id.border_up).setVisibility(View.GONE);
                    } else {
                        item.findViewById(R.id.border_up).setVisibility(View.VISIBLE);
                    }

                    // With a single promotion, its name goes into the header found inside mLayout
                    // and the row's own title is hidden, so the name appears once.
                    if (promotionModels.size() == 1) {
                        ((TextView) holder.mLayout.findViewById(R.id.header)).setText(promotionModels.get(i).name.replace("\\n", "\n"));
                        item.findViewById(R.id.title).setVisibility(View.GONE);
                    }
                    holder.mLayout.addView(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        /**
         * The list container; its first child is kept across binds and the promotion rows follow
         * it.
         */
        public LinearLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.list_group);
        }
    }
}
