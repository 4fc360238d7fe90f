/*
 * Renders one closed POI as a list row. The name line is the POI name followed by its status in
 * parentheses, and the second line lists district and up to two categories. The status comes from
 * the model's statusText, or, if that is empty, from PoiStatusEnum for the numeric status. A tap
 * hands the PoiModel to the ListItemClickListener. getCount() from Counter returns -1 for this
 * item.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import androidx.core.graphics.drawable.DrawableCompat;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import unnamed.StringUtils;

public class ClosedResItem extends NorviTixRecyclerViewItem<ClosedResItem.ClosedResViewHolder> implements Counter {
    private static final String TAG = ClosedResItem.class.getSimpleName();
    private PoiModel mPoiModel;
    private ListItemClickListener<PoiModel> mOnClickListener;
    private boolean mIsResultInOtherRegions;

    public ClosedResItem(PoiModel poiModel, boolean isResultInOtherRegions,
            ListItemClickListener<PoiModel> onClickListener) {
        mPoiModel = poiModel;
        mOnClickListener = onClickListener;
        mIsResultInOtherRegions = isResultInOtherRegions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.items_restaurantcloselisting;
    }

    @Override
    protected ClosedResViewHolder onCreateViewHolder(View itemView) {
        return new ClosedResViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ClosedResViewHolder holder) {
        // With a null model the row is left without a listener or text.
        if (mPoiModel != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickListener.onItemClicked(mPoiModel);
                }
            });

            SpannableStringBuilder sb = new SpannableStringBuilder("");
            if (!StringUtils.isEmpty(mPoiModel.name)) {
                sb.append(mPoiModel.name);
            } else if (!StringUtils.isEmpty(mPoiModel.nameOtherLang)) {
                sb.append(mPoiModel.nameOtherLang);
            }

            // Marks where the name ends; the bold span covers [0, boldEnd) and the size span
            // covers the status after it.
            int boldEnd = sb.length();
            String statusText;

            if (!TextUtils.isEmpty(mPoiModel.statusText)) {
                statusText = mPoiModel.statusText;
            } else {
                statusText = PoiStatusEnum.getPoiStatusText(holder.itemView.getContext(), mPoiModel.status);
            }

            // The spans are set only when there is status text. For name "Foo" and status
            // "Closed", the row shows "Foo (Closed)" with "Foo" bold (0 to 3) and " (Closed)" at
            // 14dip. Without a status the name is plain.
            if (!StringUtils.isEmpty(statusText)) {
                sb.append(" (").append(statusText).append(")");
                sb.setSpan(new AbsoluteSizeSpan(14, true), boldEnd, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            holder.mRestaurantName.setText(sb);

            String areaStr = mPoiModel.district != null ? mPoiModel.district.name : "";
            StringBuilder categoryStr = new StringBuilder();

            // Entries with a null name are skipped entirely. Entries of categoryTypeId 4 are left
            // out of the text but still count toward the cut-off.
            if (null != mPoiModel.categories && mPoiModel.categories.size() > 0) {
                for (int i = 0; i < mPoiModel.categories.size(); i++) {
                    if (mPoiModel.categories.get(i).name != null) {
                        if (mPoiModel.categories.get(i).categoryTypeId != 4) {
                            if (categoryStr.length() > 0) {
                                categoryStr.append("/");
                            }
                            categoryStr.append(mPoiModel.categories.get(i).name);
                        }

                        // The loop stops after index 1 only if that entry has a name. For [A, B,
                        // C] it gives "A/B", but for [A, unnamed, C] it goes on to give "A/C".
                        if (i == 1) {
                            break;
                        }
                    }
                }
            }

            // With no district the text starts with " / ", e.g. " / Cafe".
            holder.mContent.setText(areaStr + " / " + categoryStr.toString());
        }
    }

    @Override
    public int getCount() {
        // Always -1, whatever the model holds.
        return -1;
    }

    public class ClosedResViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mRestaurantName, mContent;

        public ClosedResViewHolder(View view) {
            super(view);
            mRestaurantName = (TextView) view.findViewById(R.id.tv_resname);
            mContent = (TextView) view.findViewById(R.id.tv_recommender);
        }

        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    /**
     * mutate() gives the drawable its own state before it is wrapped and tinted, so other users of
     * the same resource keep their look. A null drawable returns null.
     */
    private Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        if (drawable == null) {
            return null;
        }
        Drawable tintDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tintDrawable, colorStateList);
        return tintDrawable;
    }
}
