/*
 * Binds the row that leads to a venue's hotpot page. onBindViewHolder joins the names of the first
 * listing's categories, then of its tags, with " / " into one description line, and hides that
 * line when no name is left. A tap on the container opens SR2HotpotActivity with arguments built
 * from the venue by Sr2Activity.buildArguments. The holder drops the listener when recycled.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;

import unnamed.StringUtils;

public class Sr2HotPotItem extends NorviTixRecyclerViewItem<Sr2HotPotItem.ViewHolder> {
    private PoiModel poiModel;

    public Sr2HotPotItem(PoiModel poiModel) {
        this.poiModel = poiModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_item_hotpot;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        if (poiModel == null || holder == null) return;
        holder.hotPotContainer.setOnClickListener(onClickListener);
        String desc = "";
        // Only the first listing is read, so poiModel.listings must be non-null and non-empty here
        // or this call throws.
        SpModel spModel = poiModel.listings.get(0);
        StringBuilder sb = new StringBuilder();

        // Null entries and blank names are skipped, so separators appear only between real names:
        // categories "Soup", null, "Spicy" give "Soup / Spicy".
        if (spModel.listingCategories != null && !spModel.listingCategories.isEmpty()) {
            for (SpModel.SPCategoryModel spCategoryModel : spModel.listingCategories) {
                if (spCategoryModel == null || TextUtils.isEmpty(spCategoryModel.name)) continue;
                if (sb.length() > 0) {
                    sb.append(" / ");
                }
                sb.append(spCategoryModel.name);
            }

            String category = sb.toString();
            if (category.length() > 0) {
                desc += category;
            }
        }

        if (spModel.tags != null && !spModel.tags.isEmpty()) {
            // The builder is reused, so it is emptied before the tags are joined.
            sb.setLength(0);
            for (PoiModel.MainFoodModel tag : spModel.tags) {
                if (tag == null || TextUtils.isEmpty(tag.name)) continue;
                if (sb.length() > 0) {
                    sb.append(" / ");
                }
                sb.append(tag.name);
            }

            String tag = sb.toString();
            if (tag.length() > 0) {
                // Tags are joined to the categories with one more separator only when categories
                // produced text: category "Soup" and tag "Beef" give "Soup / Beef", while tags
                // alone give "Beef".
                desc += desc.length() > 0 ? " / " + tag : tag;
            }
        }

        if (!StringUtils.isEmpty(desc)) {
            holder.hotPotDesc.setText(desc);
            holder.hotPotDesc.setVisibility(View.VISIBLE);
        } else {
            holder.hotPotDesc.setVisibility(View.GONE);
        }
    }

    /**
     * One listener instance per item. It checks the view id, so only a click on the hotpot
     * container starts the activity.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (v == null) return;
            switch (v.getId()) {
                case R.id.container_hotpot_question: {
                    final Bundle bundleExtra = Sr2Activity.buildArguments(poiModel);
                    final Intent intent = new Intent(v.getContext(), SR2HotpotActivity.class);
                    intent.putExtras(bundleExtra);
                    v.getContext().startActivity(intent);
                    break;
                }
            }
        }
    };

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private View hotPotContainer;
        private TextView hotPotDesc;

        public ViewHolder(View view) {
            super(view);
            hotPotContainer = view.findViewById(R.id.container_hotpot_question);
            hotPotDesc = (TextView) view.findViewById(R.id.hotpot_question_desc);
        }

        @Override
        public void onViewRecycled() {
            // Clearing the listener on recycle leaves the reused view with no reference to this
            // item until it is bound again.
            hotPotContainer.setOnClickListener(null);

            super.onViewRecycled();
        }
    }
}
