/*
 * Shows a fixed notice row taken entirely from a layout resource. It holds no data, so its view
 * holder only wraps the inflated view.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class OtherRegionTipItem extends NorviTixRecyclerViewItem<OtherRegionTipItem.OtherRegionTipViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_region_no_result;
    }

    @Override
    protected OtherRegionTipViewHolder onCreateViewHolder(View view) {
        return new OtherRegionTipViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OtherRegionTipViewHolder holder) {

    }

    public class OtherRegionTipViewHolder extends NorviTixRecyclerViewHolder {
        public OtherRegionTipViewHolder(View itemView) {
            super(itemView);
        }
    }

}
