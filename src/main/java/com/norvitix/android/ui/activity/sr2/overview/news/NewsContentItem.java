/*
 * Binds one news entry to a recycler item: its title, a relative publish time, HTML body text, and
 * a vertical run of photos with optional captions. Each bind rebuilds the photo rows from the
 * model's photo list, and each row's click handler keeps that photo's position in the list. A tap
 * goes to goToEnlargePhoto, which records an analytics event, passes tag info to
 * ImageScaleActivity and starts it at the tapped photo with that photo's region id.
 */
package com.norvitix.android.ui.activity.sr2.overview.news;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.items.RmsHeaderItem;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import unnamed.AnalyticsTracker;
import androidx.appcompat.widget.TintContextWrapper;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class NewsContentItem extends NorviTixRecyclerViewItem<NewsContentItem.ViewHolder>{

    /**
     * May be null, and then onBindViewHolder leaves the views as they were.
     */
    private PoiModel.RmsFoodNewsModel mNewsModel;

    /**
     * Inflates one photo row per photo on each bind.
     */
    private LayoutInflater mInflater;

    public NewsContentItem(PoiModel.RmsFoodNewsModel model, LayoutInflater inflater) {
        mNewsModel = model;
        mInflater = inflater;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rms_news_detail_content_viewholder;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view){
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder){
        if (mNewsModel == null) {
            return;
        }

        viewHolder.title.setText(mNewsModel.title);
        viewHolder.time.setText(DateTimeUtils.getRelativeTimeSpan(mNewsModel.publishTime));
        
        if (mNewsModel.body != null) {
            // The body first goes through RmsHeaderItem.prepareRMSInfo together with the content
            // view, and the result is parsed as HTML. A null body clears the text so that a reused
            // holder shows no earlier content.
            String rmsInfoData = RmsHeaderItem.prepareRMSInfo(mNewsModel.body, viewHolder.content);
            viewHolder.content.setText(Html.fromHtml(rmsInfoData));
        } else {
            viewHolder.content.setText(null);
        }

        // Holders are reused, so the rows are cleared first; otherwise each bind would append its
        // photos after those of an earlier bind.
        viewHolder.imageLayout.removeAllViews();
        if (mNewsModel.foodNewsPhotos != null && mNewsModel.foodNewsPhotos.size() > 0) {
            int index = 0;
            for (final PhotoModel photoModel : mNewsModel.foodNewsPhotos) {

                final View newsPhotoLayout = mInflater.inflate(R.layout.viewholder_news_photo, null);

                NetworkImageView photoImage = (NetworkImageView) newsPhotoLayout.findViewById(R.id.image);
                photoImage.fit().loadImageUrl(photoModel.getUrl());
                TextView caption = (TextView) newsPhotoLayout.findViewById(R.id.caption);
                // An empty or missing caption hides the caption view entirely.
                if (!StringUtils.isEmpty(photoModel.getCaption())) {
                    caption.setVisibility(View.VISIBLE);
                    caption.setText(photoModel.getCaption());
                } else {
                    caption.setVisibility(View.GONE);
                }

                viewHolder.imageLayout.addView(newsPhotoLayout);
                // Copied into a final local so that each listener keeps its own index: with three
                // photos the rows get 0, 1 and 2, and tapping the second passes 1.
                final int photoIndex = index;
                photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads foodNewsPhotos from the model when the tap happens, not the list
                        // as it stood during binding.
                        goToEnlargePhoto(view.getContext().hashCode(), view.getContext(), mNewsModel.foodNewsPhotos, photoIndex);
                    }
                });

                index++;
            }
        }
    }

    /**
     * Returns without opening anything when the list is null or the index is outside 0 to size
     * minus 1.
     */
    private void goToEnlargePhoto(int mainActivityId, Context context, List<PhotoModel> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return;
        }
        
        PhotoModel selectedModel = list.get(index);
        if (selectedModel != null) {
            selectedModel.setPoi(new PoiModel());
            // The event label carries the photo's POI, region and photo ids. setGaInfo gets the
            // same ids except the photo id, and it is set before the activity starts.
            AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName() + " label=POIID:" + selectedModel.getPoiId() + "; CityID:" + selectedModel.getRegionId()
                    + "; PhotoID:" + selectedModel.getPhotoId() + "; Sr:Activity");
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + selectedModel.getPoiId() + "; CityID:" + selectedModel.getRegionId()
                            + "; Sr:Activity");
        }
        
        // A new unattached view carries the selected index in its tag as the view argument for the
        // viewer.
        View thumbnailView = new View(context);
        thumbnailView.setTag(index);

        // unwrap the hosting activity when the context is a wrapper
        ImageScaleActivity.startFromActivityWithRegion(mainActivityId, context instanceof TintContextWrapper ? (Activity)((TintContextWrapper)context).getBaseContext() : (Activity)context, thumbnailView, list,
                true, false, 0, false, false, list.get(index).getRegionId(), false);
    }

    /**
     * Holds the four views, each looked up once by id from the item layout.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView title;
        private final TextView time;
        private final TextView content;
        private final LinearLayout imageLayout;

        public ViewHolder(View view){
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);
            imageLayout = (LinearLayout) view.findViewById(R.id.image_container);
        }
    }

}
