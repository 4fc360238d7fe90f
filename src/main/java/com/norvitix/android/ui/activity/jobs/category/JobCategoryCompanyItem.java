/*
 * Builds a full-width section of a staggered grid that shows featured company logos in a nested
 * four-column grid. The company currently stored on JobsCategoryActivity gets a border, and an
 * empty item pads the section so it fills the rest of the screen height. Each bind makes a fresh
 * inner adapter, adds one JobCategorySingleCompanyItem per company, then appends the filler.
 * Tapping a logo stores that company on the activity, asks the fragment to refresh the company
 * section, logs an analytics event and opens the company URL in WebViewActivity.
 */
package com.norvitix.android.ui.activity.jobs.category;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.webview.WebViewActivity;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.DateTextUtils;
import com.norvitix.android.util.DeviceUtil;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class JobCategoryCompanyItem extends NorviTixRecyclerViewItem<com.norvitix.android.ui.activity.jobs.category.JobCategoryCompanyItem.ViewHolder> {

    /**
     * Sent as the GASource extra of every web view this section opens.
     */
    public static String GASOURCENAME = "JobCategoryCompany";
    private JobsCategoryFragment mFragment;
    private boolean isFromSr1 = false;

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The cast requires the item view to be laid out by a StaggeredGridLayoutManager. Full
            // span stretches the section across all columns of the outer grid instead of one cell.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
            layoutParams.setFullSpan(true);
            mRecyclerView = itemView.findViewById(R.id.list);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            // Detaching the inner adapter lets the recycled holder drop the previous section's
            // logo items; onBindViewHolder attaches a new one.
            mRecyclerView.setAdapter(null);
        }
    }

    /**
     * Recreated on every bind, so company items and the filler are never appended to a list from
     * an earlier bind.
     */
    private NorviTixRecyclerViewAdapter mAdapter;
    private ArrayList<FeatureItemHotModel.HotModel> companies;

    public JobCategoryCompanyItem(ArrayList<FeatureItemHotModel.HotModel> companies, boolean isFromSr1, JobsCategoryFragment mFragment) {
        this.companies = companies;
        this.isFromSr1 = isFromSr1;
        this.mFragment = mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.job_category_section_item_with_recycler_view;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        mAdapter = new NorviTixRecyclerViewAdapter();
        // The value 4 from getRowCount is the span count of a vertical grid, so it sets how many
        // logos share a row. The same value is the divisor of the height estimate below.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(getRowCount(), StaggeredGridLayoutManager.VERTICAL);
        holder.mRecyclerView.setAdapter(mAdapter);
        holder.mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With nested scrolling off, scrolling is left to the outer list.
        holder.mRecyclerView.setNestedScrollingEnabled(false);

        populateData();
    }

    private int getRowCount() {
        return 4;
    }

    /**
     * Returns true only when the fragment is active, its activity is a JobsCategoryActivity with a
     * stored hotModel, and that model has the same featureItemId as the given company; every other
     * case gives false.
     */
    private boolean isCheckedCompany(FeatureItemHotModel.HotModel item) {
        if (null != mFragment &&
                mFragment.isActive() && mFragment.getActivity() instanceof JobsCategoryActivity) {

            FeatureItemHotModel.HotModel hotModel = ((JobsCategoryActivity) mFragment.getActivity()).hotModel;

            if (null != hotModel) {

                return hotModel.featureItemId == item.featureItemId;
            }
        }
        return false;
    }

    /**
     * Opens the URL as a common-type page; a null fragment makes this a no-op.
     */
    private void goWeb(Fragment fragment, String featureItemUrl) {
        if (fragment == null) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
        intent.putExtra("url", featureItemUrl);
        intent.putExtra("GASource", GASOURCENAME);
        fragment.startActivity(intent);
    }

    private void populateData() {

        for (final FeatureItemHotModel.HotModel model : companies) {
            JobCategorySingleCompanyItem item = new JobCategorySingleCompanyItem(model, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The stored hotModel is what isCheckedCompany compares against, so setting it
                    // before refreshCompanySection lets the refreshed section draw the border on
                    // the tapped logo.
                    if (null != model) {

                        if (null != mFragment &&
                                mFragment.getActivity() instanceof JobsCategoryActivity) {

                            ((JobsCategoryActivity) mFragment.getActivity()).hotModel = model;
                            mFragment.refreshCompanySection();

                            AnalyticsTracker.getInstance().trackEvent(mFragment.getActivity(),
                                    GAActionGroupEnum.JobRelated.getGaTagName(),
                                    GAActionNameEnum.JOBFEATUREDCOMP.getGaTagName(),
                                    "CityID:" + mFragment.getmRegionID() + "; FeatureItemID:" + model.featureItemId);
                        }
                        // Runs even when the activity check above fails, as long as the company
                        // model is non-null.
                        goWeb(mFragment, model.url);
                    }
                }
            }, isCheckedCompany(model));
            // The checked flag is computed once here, at bind time, so a changed selection shows
            // only after the section is bound again.
            mAdapter.add(item);
        }

        // Called after all company items are added, because the filler's height depends on the
        // adapter's item count.
        addEmptySpaceToFitScreen(getRowCount());
    }

    /**
     * The screen height left under this section, estimated as addEmptySpaceToFitScreen does (4
     * logos a row, 90 dp each) before the section is bound; negative when the rows are taller.
     */
    public int getFillerHeight(Context context) {
        // The integer division happens first, so adding 1.0 leaves the ceiling nothing to round.
        // For example, 9 companies give 9 / 4 = 2, plus one is 3 rows, and 8 companies also give 3
        // rows.
        int contentRowCount = (int) Math.ceil(companies.size() / getRowCount() + 1.0);
        return DeviceUtil.getScreenHeight(context) - DateTextUtils.getStatusBarHeight(context)
                - DateTextFormatter.getNavigationBarHeight(context) - CommonUtils.dpToPx(context, 48)
                - CommonUtils.dpToPx(context, contentRowCount * 90 + 16 - 2);
    }

    private void addEmptySpaceToFitScreen(int rowCount) {
        // The context comes from the inherited viewHolder field, and this is reached only from the
        // bind path.
        final Context context = viewHolder.itemView.getContext();
        // Counts only the company items, since the filler is added after this. For example, 5
        // items give 5 / 4 = 1, plus one is 2 rows, which is 2 * 90 + 14 = 194 dp.
        final int contentRowCount = (int) Math.ceil(mAdapter.getItemCount() / rowCount + 1.0);

        // Estimated height of the company rows, 90 dp each
        int allSectionHeightInDp = contentRowCount * 90 + 16 - 2;
        int allSectionHeightInPx = CommonUtils.dpToPx(context, allSectionHeightInDp);
        int screenHeight = DeviceUtil.getScreenHeight(context);
        int statusBarHeight = DateTextUtils.getStatusBarHeight(context);
        int navigationBarHeight = DateTextFormatter.getNavigationBarHeight(context);
        final int maxHeightInPx = screenHeight - statusBarHeight
                - navigationBarHeight
                - CommonUtils.dpToPx(context, 48);
        // The space is negative when the estimated rows are taller than the screen area. It is
        // passed unchanged as the filler item's first argument.
        final int space = maxHeightInPx - allSectionHeightInPx;
        NorviTixRecyclerViewEmptyItem emptyItem = new NorviTixRecyclerViewEmptyItem(space, false);
        mAdapter.add(emptyItem);
    }
}
