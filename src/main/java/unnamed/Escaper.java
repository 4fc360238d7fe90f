/*
 * Recycler list item for a buffet point of interest, shown from the first listing of the PoiModel.
 * Binding builds one description line from the theme title and up to two tag names, fills both
 * price containers with one row per price offer, then shows the single-offer container or the
 * multi-offer one depending on the offer count. A tap on the item container opens
 * Sr2BuffetActivity with arguments built by Sr2Activity.buildArguments from the same poi.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

public class Escaper extends NorviTixRecyclerViewItem {

    private PoiModel poi;

    public Escaper(PoiModel poi) {
        super();
        this.poi = poi;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_buffet;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createBuffetViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder baseViewHolder) {
        // The cast holds because onCreateViewHolder creates its holder through
        // createBuffetViewHolder, which returns a BuffetViewHolder.
        bindBuffetViewHolder((BuffetViewHolder) baseViewHolder);
    }

    protected BuffetViewHolder createBuffetViewHolder(View view) {
        return new BuffetViewHolder(view);
    }

    protected void bindBuffetViewHolder(BuffetViewHolder buffetViewHolder) {
        if (poi == null || buffetViewHolder == null) {
            return;
        }
        // The listener is set on every bind because onViewRecycled clears it.
        buffetViewHolder.buffetContainer.setOnClickListener(clickListener);
        // Only the first listing is shown; listings must hold at least one element here or get
        // throws.
        SpModel buffet = poi.listings.get(0);
        StringBuilder contentBulder = new StringBuilder();
        String result = "";
        String desc = "";
        if (buffet.themeTitle != null) {
            if (!buffet.themeTitle.isEmpty()) {
                contentBulder.append(buffet.themeTitle);
                desc = contentBulder.toString();
                if (desc.length() > 0) {
                    result += desc;
                }

            }
        }

        if (buffet.tags != null) {

            if (!buffet.tags.isEmpty()) {
                contentBulder = new StringBuilder();
                // at most two tags, joined by " / "
                for (PoiModel.MainFoodModel mainFoodModel : buffet.tags) {
                    if (mainFoodModel != null && !TextUtils.isEmpty(mainFoodModel.name)) {
                        if (contentBulder.toString().length() > 0) {
                            // Once two names are joined the builder holds one slash and splits
                            // into two parts, so the loop stops: tags Crab, Lobster, Oyster give
                            // Crab / Lobster. Null entries and empty names are skipped and do not
                            // count.
                            if (contentBulder.toString().contains("/") && contentBulder.toString().split("/").length == 2) {
                                break;
                            } else {
                                contentBulder.append(" / ");
                            }
                        }
                        contentBulder.append(mainFoodModel.name);
                    }
                }
                desc = contentBulder.toString();
                if (desc.length() > 0) {
                    // Title and tags share the same separator: title Seafood with those tags gives
                    // Seafood / Crab / Lobster, and without a title the tags stand alone.
                    result += result.isEmpty() ? desc : " / " + desc;
                }
            }
        }
        if (!StringUtils.isBlank(result)) {
            buffetViewHolder.buffetDesc.setText(result);
            buffetViewHolder.buffetDesc.setVisibility(View.VISIBLE);
        } else {
            // With no text the description is gone rather than blank, so it takes no space in the
            // row.
            buffetViewHolder.buffetDesc.setVisibility(View.GONE);
        }

        // Both containers get the same offer rows; the block below picks which one is visible.
        bindPriceOffers(buffet, buffetViewHolder.buffetPrice);
        bindPriceOffers(buffet, buffetViewHolder.buffetPrice2);
        if (buffet != null && buffet.subListingPriceInfo != null && !buffet.subListingPriceInfo.isEmpty()) {
            // More than one offer shows buffetPrice2 and exactly one shows buffetPrice; with no
            // offers bindPriceOffers has already hidden both.
            if (buffet.subListingPriceInfo.size() > 1) {
                buffetViewHolder.buffetPrice.setVisibility(View.GONE);
                buffetViewHolder.buffetPrice2.setVisibility(View.VISIBLE);
            } else if (buffet.subListingPriceInfo.size() == 1) {
                buffetViewHolder.buffetPrice.setVisibility(View.VISIBLE);
                buffetViewHolder.buffetPrice2.setVisibility(View.GONE);
            }
        }

    }

    private void bindPriceOffers(SpModel buffet, LinearLayout priceContainer) {
        if (buffet != null && buffet.subListingPriceInfo != null && !buffet.subListingPriceInfo.isEmpty()) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewHolder.itemView.getContext());
            // Old rows are removed first because recycled holders keep the views from their
            // previous bind; without this, offers would pile up.
            priceContainer.removeAllViews();
            for (int i = 0; i < buffet.subListingPriceInfo.size(); i++) {
                SpModel.SubModel specialOffer = buffet.subListingPriceInfo.get(i);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                // Each row gets a 5 dp top margin, converted to pixels for this context.
                params.setMargins(0, (int) DpUtils.dpToPx(viewHolder.itemView.getContext(), 5), 0, 0);
                // Inflated without a parent, so the row's layout comes from the params passed to
                // addView.
                View offerLayoutView = layoutInflater.inflate(R.layout.special_listing_offer, null);
                offerLayoutView.findViewById(R.id.btn).setVisibility(View.GONE);
                TextView priceDesc = (TextView) offerLayoutView.findViewById(com.lihang.R.id.content);
                priceDesc.setText(specialOffer.timePriceDesc);
                // Category ids 3 and 4 get icon_pm; every other id gets icon_am.
                if (specialOffer.subListingCategoryId == 3 || specialOffer.subListingCategoryId == 4) {
                    ((ImageView) offerLayoutView.findViewById(R.id.img)).setImageResource(R.drawable.icon_pm);
                } else {
                    ((ImageView) offerLayoutView.findViewById(R.id.img)).setImageResource(R.drawable.icon_am);
                }
                priceContainer.addView(offerLayoutView, params);
            }
            priceContainer.setVisibility(View.VISIBLE);
        } else {
            priceContainer.setVisibility(View.GONE);
        }
    }

    public static class BuffetViewHolder extends NorviTixRecyclerViewHolder {

        private View buffetContainer;
        private LinearLayout buffetPrice;
        private LinearLayout buffetPrice2;
        private TextView buffetDesc;

        public BuffetViewHolder(View itemView) {
            super(itemView);
            buffetContainer = itemView.findViewById(R.id.buffet_container);
            buffetPrice = (LinearLayout) itemView.findViewById(R.id.buffet_price);
            buffetPrice2 = (LinearLayout) itemView.findViewById(R.id.buffet_price_2);
            buffetDesc = (TextView) itemView.findViewById(R.id.buffet_desc);

        }

        @Override
        public void onViewRecycled() {
            // Clearing the listener on recycle drops the view's reference to the item, whose
            // listener holds its poi.
            buffetContainer.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id check limits the action to taps on the buffet container.
            if (v != null && v.getId() == R.id.buffet_container) {
                Bundle bundle = Sr2Activity.buildArguments(poi);
                Intent intent = new Intent(v.getContext(), Sr2BuffetActivity.class);
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        }
    };

}
