/*
 * Shows a fixed string as a section title row in the gathering detail list, setting it again on
 * each bind.
 */
package com.norvitix.android.ui.activity.gathering;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class GatheringDetailTitleListItem extends NorviTixRecyclerViewItem<GatheringDetailTitleListItem.ViewHolder> {

    private String mTitleText;

    public GatheringDetailTitleListItem(String titleText) {
        mTitleText = titleText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gathering_detail_title_list;
    }

    @Override
    protected GatheringDetailTitleListItem.ViewHolder onCreateViewHolder(View view) {
        return new GatheringDetailTitleListItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GatheringDetailTitleListItem.ViewHolder holder) {
        holder.mSubTitleTextView.setText(mTitleText);
    }

    /**
     * Resolves the single title view once for each inflated row, so binds only set its text.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public TextView mSubTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            mSubTitleTextView = (TextView) itemView.findViewById(R.id.subTitleTextView);
        }
    }
}
