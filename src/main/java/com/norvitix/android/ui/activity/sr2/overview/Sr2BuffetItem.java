/*
 * Shows a place's first buffet listing as a card with a short description and its time-price
 * entries, and opens the buffet screen when tapped. Binding builds the description from the theme
 * title, or, when tags exist, from the title plus tag names up to a single separator. It then
 * fills two price containers with the same rows and shows only one of them, depending on how many
 * entries there are. One final click listener, shared by every bind of this item, starts the
 * buffet activity with arguments built from the place model.
 */
package com.norvitix.android.ui.activity.sr2.overview;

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
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class Sr2BuffetItem extends NorviTixRecyclerViewItem<Sr2BuffetItem.ViewHolder> {
    private PoiModel poiModel;

    public Sr2BuffetItem(PoiModel poiModel) {
        this.poiModel = poiModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_overview_buffet_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        // The listings list must hold at least one entry, since index 0 is read without a check.
        if (poiModel != null && viewHolder != null) {
            viewHolder.buffetContainer.setOnClickListener(onClickListener);
            // desc is the theme title alone unless the tag block produces text, which then
            // replaces it.
            String desc = "";
            SpModel listing = poiModel.listings.get(0);
            StringBuilder buffetDesc = new StringBuilder();
            if (listing.themeTitle != null && !listing.themeTitle.isEmpty()) {
                buffetDesc.append(listing.themeTitle);
                String tmp = buffetDesc.toString();
                if (tmp.length() > 0) {
                    desc += tmp;
                }
            }
            if (listing.tags != null && !listing.tags.isEmpty()) {
                for (PoiModel.MainFoodModel tag : listing.tags) {
                    if (tag != null && !TextUtils.isEmpty(tag.name)) {
                        // 2 items only
                        if (buffetDesc.toString().length() > 0 && buffetDesc.toString().contains("/") && buffetDesc.toString().split("/").length == 2) {
                            break;
                        }
                        if (buffetDesc.length() > 0) {
                            buffetDesc.append(" / ");
                        }
                        buffetDesc.append(tag.name);
                    }

                }
                String tmp = buffetDesc.toString();
                if (tmp.length() > 0) {
                    // The tag text already starts with the title, so it overwrites desc rather
                    // than appending to it.
                    desc = tmp;
                }
            }
            if (!StringUtils.isEmpty(desc)) {
                viewHolder.buffetDesc.setText(desc);
                viewHolder.buffetDesc.setVisibility(View.VISIBLE);
            } else {
                viewHolder.buffetDesc.setVisibility(View.GONE);
            }

            // Both containers get identical rows; the visibility step below picks which one shows.
            formPrice(listing, viewHolder.buffetPrice);
            formPrice(listing, viewHolder.buffetPrice2);
            if (listing != null && listing.subListingPriceInfo != null && !listing.subListingPriceInfo.isEmpty()) {
                // More than one entry shows the second container and exactly one shows the first;
                // with no entries formPrice has already hidden both.
                if (listing.subListingPriceInfo.size() > 1) {
                    viewHolder.buffetPrice.setVisibility(View.GONE);
                    viewHolder.buffetPrice2.setVisibility(View.VISIBLE);
                } else if (listing.subListingPriceInfo.size() == 1) {
                    viewHolder.buffetPrice.setVisibility(View.VISIBLE);
                    viewHolder.buffetPrice2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the container on each call: removeAllViews drops rows from an earlier bind, then
     * one inflated row per entry is added with a 5 dp top margin. Categories 3 and 4 get the
     * dinner icon and any other id the lunch icon. With no entries the container is hidden.
     */
    private void formPrice(SpModel listing, LinearLayout buffetPrice) {
        if (listing != null && listing.subListingPriceInfo != null && !listing.subListingPriceInfo.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(viewHolder.itemView.getContext());
            buffetPrice.removeAllViews();
            for (int i = 0; i < listing.subListingPriceInfo.size(); i++) {
                SpModel.SubModel subModel = listing.subListingPriceInfo.get(i);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, CommonUtils.dpToPx(viewHolder.itemView.getContext(), 5), 0, 0);
                // Inflated without a parent; the params given to addView supply its layout.
                View tmpView = inflater.inflate(R.layout.nf_item_buffet_timeprice_sp, null);
                tmpView.findViewById(R.id.offer_pill).setVisibility(View.GONE);
                ((TextView) tmpView.findViewById(R.id.timeprice)).setText(subModel.timePriceDesc);
                switch (subModel.subListingCategoryId) {
                    case 3:
                    case 4:
                        ((ImageView) tmpView.findViewById(R.id.period)).setImageResource(R.drawable.buffet_timeprice_icon_dinner);
                        break;
                    default:
                        ((ImageView) tmpView.findViewById(R.id.period)).setImageResource(R.drawable.buffet_timeprice_icon_lunch);
                        break;
                }

                buffetPrice.addView(tmpView, params);
            }
            buffetPrice.setVisibility(View.VISIBLE);
        } else {
            buffetPrice.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private View buffetContainer;
        private LinearLayout buffetPrice;
        private LinearLayout buffetPrice2;
        private TextView buffetDesc;

        public ViewHolder(View root) {
            super(root);
            buffetContainer = root.findViewById(R.id.buffetContainer);
            buffetPrice = (LinearLayout) root.findViewById(R.id.flow_layout);
            buffetPrice2 = (LinearLayout) root.findViewById(R.id.flow_layout_2);
            buffetDesc = (TextView) root.findViewById(R.id.buffetDesc);
        }

        @Override
        public void onViewRecycled() {
            buffetContainer.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    /**
     * Created with the item and final, so it reads poiModel at click time. It checks the clicked
     * view's id, so only the buffet container starts the activity.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                switch (v.getId()) {
                    case R.id.buffetContainer:
                        Bundle bundle = Sr2Activity.buildArguments(poiModel);
                        Intent showBuffet = new Intent(v.getContext(), Sr2BuffetActivity.class);
                        showBuffet.putExtras(bundle);
                        v.getContext().startActivity(showBuffet);
                        break;
                }
            }
        }
    };
}
