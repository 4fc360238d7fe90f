/*
 * Renders a row of a place's promotions. Each bind clears earlier rows from the holder's layout
 * and inflates one clickable offer row per promotion below a header. The holder remembers the
 * header's first text so a bind can restore it after a single-promotion bind replaced it with that
 * promotion's name. Tapping a row sends two analytics events tagged with the place, city and
 * promotion ids, then opens the promotion's URL in a web view when one is set.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;

public class PoiPromotionItem extends NorviTixRecyclerViewItem {
    /**
     * The place and city ids are used only to build the analytics labels sent on a tap.
     */
    private int poiId;
    private int cityId;
    private ArrayList<PoiModel.PromotionModel> promotions;

    public PoiPromotionItem(int poiId, int cityId, ArrayList<PoiModel.PromotionModel> promotions) {
        this.promotions = promotions;
        this.poiId = poiId;
        this.cityId = cityId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_promotion_row;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    protected PromotionViewHolder createViewHolder(View itemView) {
        return new PromotionViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindPromotions((PromotionViewHolder) viewHolder);

    }

    protected void bindPromotions(PromotionViewHolder viewHolder) {
        // Keep the first child (the header), restore its text and drop rows from an earlier bind
        // of this holder; with null or no promotions no rows are added.
        viewHolder.layout.removeViews(1, viewHolder.layout.getChildCount() - 1);
        TextView header = viewHolder.layout.findViewById(R.id.other_offer);
        if (header != null) {
            header.setText(viewHolder.otherOfferText);
        }
        if (promotions != null && promotions.size() > 0) {
            for (int i = 0; i < promotions.size(); i++) {
                try {
                    // Final copy of the loop index so the click listener can capture it; each
                    // row's listener reads the promotion at its own position when tapped.
                    final int index = i;
                    View.OnClickListener onClickListener = new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Both events are sent before the URL check below, so a tap on a
                            // promotion without a URL is still tracked.
                            AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POICOUPON.getGaTagName(), "POIID:" + poiId + "; CityID:" + cityId + "; CpnID:" + promotions.get(index).promotionId + "; CpnTp:CreditCard_" + promotions.get(index).isCreditCard);
                            AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.POICLICKPROMOTION.getGaTagName(), "CityID:" + cityId + ";" + "PromotionID:" + promotions.get(index).promotionId + ";");

                            // The list is checked again on tap because the listener runs long
                            // after the bind; a missing promotion or an empty URL makes the tap do
                            // nothing beyond tracking.
                            if (index < 0 || promotions == null || promotions.size() <= index
                                    || promotions.get(index) == null
                                    || StringUtils.isEmpty(promotions.get(index).url)) {
                                return;
                            }
                            Intent intent = new Intent(viewHolder.itemView.getContext(), WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", promotions.get(index).url);
                            viewHolder.itemView.getContext().startActivity(intent);

                        }
                    };
                    // Inflated with attachToRoot false so the row takes the layout's params but is
                    // added only by the addView call at the end of this iteration.
                    View itemView = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.sr2_offer_row, ((PromotionViewHolder) viewHolder).layout, false);
                    NetworkImageView ivPhoto = itemView.findViewById(com.lihang.R.id.icon);
                    // The same drawable serves as the placeholder while the icon loads and as the
                    // fallback if loading fails.
                    Drawable defaultDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.button_gy_radius6);

                    ivPhoto.setPlaceholderDrawable(defaultDrawable);
                    ivPhoto.setErrorDrawable(defaultDrawable);
                    TextView textView1 = itemView.findViewById(com.lihang.R.id.title);
                    // Turns each literal backslash-n pair into a real line break; a name holding
                    // the characters A, backslash, n, B shows as A and B on two lines.
                    textView1.setText(promotions.get(i).name.replace("\\n", "\n"));
                    TextView textView2 = itemView.findViewById(com.lihang.R.id.content);
                    textView2.setText(promotions.get(i).desc.replace("\\n", "\n"));
                    ivPhoto.loadImageUrl(promotions.get(i).icon);
                    itemView.setOnClickListener(onClickListener);
                    // Only rows after the first show their top line, so the first row has none
                    // above it.
                    if (i == 0) {
                        (itemView.findViewById(R.id.topLine)).setVisibility(View.GONE);
                    } else {
                        (itemView.findViewById(R.id.topLine)).setVisibility(View.VISIBLE);
                    }
                    // With exactly one promotion its name goes into the header and the row's own
                    // title is hidden, so the name is not shown twice.
                    if (promotions.size() == 1) {
                        TextView tv = viewHolder.layout.findViewById(R.id.other_offer);
                        tv.setText(promotions.get(i).name.replace("\\n", "\n"));
                        itemView.findViewById(com.lihang.R.id.title).setVisibility(View.GONE);
                    }
                    viewHolder.layout.addView(itemView);
                } catch (Exception e) {
                    // A row that throws is logged and left out; the loop goes on with the next
                    // promotion.
                    Log.e("Error", e);
                }
            }
        }
    }


    /**
     * Holds the container whose first child is the header; offer rows are appended after it.
     */
    public static class PromotionViewHolder extends NorviTixRecyclerViewHolder {
        public LinearLayout layout;
        public CharSequence otherOfferText;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(com.talnenor.ui.R.id.layout);
            TextView otherOffer = layout.findViewById(R.id.other_offer);
            // Keeps the header text as inflated, or null when there is no header, so each bind can
            // reset a header that a single-promotion bind overwrote.
            otherOfferText = otherOffer != null ? otherOffer.getText() : null;
        }
    }

}
