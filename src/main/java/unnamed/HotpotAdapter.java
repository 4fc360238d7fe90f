/*
 * Fills one list row from a single point of interest. The first listing's category names and tag
 * names are joined into one description, shown or hidden depending on whether any text results.
 * The row container gets a shared click listener that opens SR2HotpotActivity with arguments built
 * from the same poi. Recycling the holder removes that listener, and the next bind sets it again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;

public class HotpotAdapter extends ItemAdapter {

    /**
     * When null, bindHotpot leaves the holder untouched.
     */
    private PoiModel poi;

    @Override
    protected void onBindViewHolder(ItemViewHolder holder) {
        // The cast holds only while holders come from createHolder, so a subclass overriding
        // createHolder must return a HotpotViewHolder.
        bindHotpot((HotpotAdapter.HotpotViewHolder) holder);
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public HotpotAdapter(PoiModel poi ) {
        this.poi = poi;
    }


    protected HotpotAdapter.HotpotViewHolder createHolder(View view) {
        return new HotpotAdapter.HotpotViewHolder(view);
    }

    protected void bindHotpot(HotpotAdapter.HotpotViewHolder holder) {

        if (poi != null && holder != null) {


            // Set on every bind because onViewRecycled clears it.
            holder.container.setOnClickListener(clickListener);

            // Only the first listing is read, so listings must be non-null with at least one
            // element or get(0) throws.
            SpModel listing = poi.listings.get(0);
            StringBuilder descTitle = new StringBuilder();
            StringBuilder descTitleTags;

            String latestDesc = "";// Blank
            String latestsLatestDesc = "";

            //關於{SUB_CATEGORY}
            String orgStr = "";// Blank

            // Null entries and blank names are skipped and the separator is added only between
            // kept names, so categories "A", null, "B" give "A / B".
            if (listing.listingCategories != null && !listing.listingCategories.isEmpty()) {
                for (SpModel.SPCategoryModel category : listing.listingCategories) {
                    if (category != null && !TextUtils.isEmpty(category.name)) {
                        if (descTitle.length() > 0) {
                            descTitle.append(" / ");
                        }

                        descTitle.append(category.name);
                    }
                }

                orgStr = descTitle.toString();
                if (orgStr.length() > 0) {
                    orgStr = latestDesc + orgStr;
                }
            }

            // Defaults to the category text alone, which is empty when there were no usable
            // categories.
            latestsLatestDesc = orgStr;

            //關於{TAGS}

            descTitleTags = new StringBuilder();
            if (listing.tags != null && !listing.tags.isEmpty()) {
                for (PoiModel.MainFoodModel tag : listing.tags) {
                    if (tag != null && !TextUtils.isEmpty(tag.name)) {
                        if (descTitleTags.length() > 0) {
                            descTitleTags.append(" / ");
                        }

                        descTitleTags.append(tag.name);
                    }
                }

                String tagsStr = descTitleTags.toString();
                if (tagsStr.length() > 0) {
                    // With categories "A / B" and tags "X" this gives "A / B / X"; with no
                    // categories it is just "X".
                    latestsLatestDesc = orgStr.length() > 0 ? orgStr + " / " + tagsStr : tagsStr;
                }
            }

            // An empty result hides the view as GONE, so the row takes no space, and the old text
            // stays set but unseen.
            if (!StringChecks.isNullOrEmpty(latestsLatestDesc)) {
                holder.descText.setText(latestsLatestDesc);
                holder.descText.setVisibility(View.VISIBLE);
            } else {
                holder.descText.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_hotpot;
    }

    public static class HotpotViewHolder extends ItemViewHolder {
        private View container;
        private TextView descText;

        public HotpotViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.hotpot_container);
            descText = itemView.findViewById(R.id.hotpot_desc);
        }

        @Override
        public void onViewRecycled() {
            // Stops a recycled row from launching the activity before it is bound again.
            container.setOnClickListener((View.OnClickListener)null);
            super.onViewRecycled();
        }
    }

    /**
     * One listener is shared by every bind and reads poi when the click happens.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                int id = v.getId();
                // Clicks on any view other than the container are ignored.
                if (id == R.id.hotpot_container) {
                    Bundle arguments1 = Sr2Activity.buildArguments(poi);
                    Intent intent = new Intent(v.getContext(), SR2HotpotActivity.class);
                        intent.putExtras(arguments1);
                        v.getContext().startActivity(intent);
                }
            }
        }
    };
}
