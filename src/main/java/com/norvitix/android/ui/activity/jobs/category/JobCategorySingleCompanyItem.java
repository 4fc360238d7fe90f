/*
 * Binds one featured company logo cell. It loads the company icon, draws a border when the company
 * is the checked one, tags the item view with the model and attaches the click listener supplied
 * by the section that creates it.
 */
package com.norvitix.android.ui.activity.jobs.category;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.uploadPhoto.BorderImageView;

public class JobCategorySingleCompanyItem extends NorviTixRecyclerViewItem<JobCategorySingleCompanyItem.ViewHolder> {

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public BorderImageView companyLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            companyLogo = (BorderImageView) itemView.findViewById(R.id.iv_jobCompanyLogo);
        }
    }

    private FeatureItemHotModel.HotModel mData;
    private View.OnClickListener onClickListener;
    private boolean isChecked;

    public JobCategorySingleCompanyItem(FeatureItemHotModel.HotModel data, View.OnClickListener clickListener, boolean checked) {

        mData = data;
        onClickListener = clickListener;
        isChecked = checked;
    }

    @Override
    public int getLayoutId() {

        return R.layout.job_category_company_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(JobCategorySingleCompanyItem.ViewHolder viewHolder) {

        // The model is stored as the view tag, even when null.
        viewHolder.itemView.setTag(mData);
        // Logo and border are only applied when an icon URL exists; otherwise both are cleared.
        if (null != mData && null != mData.doorPhoto
                && null != mData.doorPhoto.getUrls()
                && null != mData.doorPhoto.getUrls().icon) {


            viewHolder.companyLogo.loadImageUrl(mData.doorPhoto.getUrls().icon);
            // The border follows the checked flag fixed at construction, so the item must be
            // rebuilt to change it.
            viewHolder.companyLogo.setBorder(isChecked, 100);
        } else {
            viewHolder.companyLogo.loadImageUrl(null);
            viewHolder.companyLogo.setBorder(false, 100);
        }

        // The listener is attached only when the item was built with one.
        if (null != onClickListener) {

            viewHolder.itemView.setOnClickListener(onClickListener);
        }
    }
}
