/*
 * Binds one news entry into a recycled list row: the title, the publish time, the body rendered
 * from HTML, and one inflated image view per photo, each with an optional caption. The holder is
 * created in onCreateViewHolder and then filled by onBindViewHolder through bindNewsItem. Tapping
 * a photo calls openPhotoViewer with that photo's index. That method records an analytics event
 * and starts the full-screen image activity over the whole photo list.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintContextWrapper;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.List;

public class NewsContentAdapter extends NorviTixRecyclerViewItem {

    /**
     * Read on every bind and captured by the photo click listeners, so a tap uses the list held at
     * tap time.
     */
    private PoiModel.RmsFoodNewsModel news;
    private LayoutInflater inflater;

    public NewsContentAdapter(PoiModel.RmsFoodNewsModel news, LayoutInflater inflater) {
        this.news = news;
        this.inflater = inflater;
    }
    protected NewsViewHolder newViewHolder(View view){
        return new NewsViewHolder(view);
    }
    /**
     * A null news returns before any view is touched, so the row keeps whatever a previous binding
     * left in it.
     */
    protected void bindNewsItem(NewsViewHolder viewHolder) {
        if (news == null) {
            return;
        }

        viewHolder.titleView.setText(news.title);
        viewHolder.timeView.setText(TimeFormatter.formatPublishTime(news.publishTime));
        // A null body clears the content view.
        if (news.body != null) {
            String formattedString = HtmlTextHelper.prepareHtml(news.body, viewHolder.contentView);
            viewHolder.contentView.setText(Html.fromHtml(formattedString));
        } else {
            viewHolder.contentView.setText(null);
        }

        // Each bind appends one view per photo, so a recycled row must be emptied first, or images
        // from earlier entries pile up.
        viewHolder.imageLayout.removeAllViews();
        if (news.foodNewsPhotos != null && news.foodNewsPhotos.size() > 0) {
            int position = 0;
            for (PhotoModel photoBean : news.foodNewsPhotos) {
                // The view is inflated without a parent and is attached afterwards by addView.
                View imageItemView = inflater.inflate(com.norvitix.android.R.layout.news_image_layout, null);
                final NetworkImageView networkImageView = (NetworkImageView) imageItemView.findViewById(com.norvitix.android.R.id.news_image);
                networkImageView.fit().loadImageUrl(photoBean.getUrl());
                final TextView textView = (TextView) imageItemView.findViewById(com.norvitix.android.R.id.news_image_discription);
                if (!StringUtils.isEmpty(photoBean.getCaption())) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(photoBean.getCaption());
                } else {
                    textView.setVisibility(View.GONE);
                }
                viewHolder.imageLayout.addView(imageItemView);

                // Each listener captures its own index: with three photos, tapping the third opens
                // the viewer at index 2.
                final int pos = position;
                networkImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context's hash code is passed through as the from argument of the
                        // image activity.
                        openPhotoViewer(view.getContext().hashCode(), view.getContext(), news.foodNewsPhotos, pos);
                    }
                });
                position++;
            }
        }
    }

    private void openPhotoViewer(final int from, final Context context, List<PhotoModel> photos, int position) {
        // A null list or an index outside 0 to size minus 1 does nothing; a null photo at a valid
        // index skips tracking but still starts the viewer.
        if (photos != null && position >= 0 && position < photos.size()) {
            final PhotoModel photo = photos.get(position);
            if (photo != null) {
                // The photo's poi is replaced with a new empty PoiModel before the event labels
                // are built.
                photo.setPoi(new PoiModel());
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName() + " label=POIID:" + photo.getPoiId()
                        + "; CityID:" + photo.getRegionId() + "; PhotoID:" + photo.getPhotoId() + "; Sr:Activity");
                ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(),
                        GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                        "POIID:" + photo.getPoiId() + "; CityID:" + photo.getRegionId() + "; Sr:Activity");
            }

            // The viewer takes a View and an index; this throwaway view carries only the selected
            // index as its tag.
            final View view = new View(context);
            view.setTag(position);
            // The launcher needs an Activity, so a TintContextWrapper context is unwrapped to its
            // base context before the cast.
            ImageScaleActivity.startFromActivityWithIntent(null, from, context instanceof TintContextWrapper
                    ? ((Activity) ((TintContextWrapper) context).getBaseContext()) : (Activity) context, view, photos, true, false, 0, false, false, photos.get(position).getRegionId(), false, false);
        }
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindNewsItem((NewsViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.news_content_item;
    }

    public static class NewsViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView, timeView, contentView;
        private final LinearLayout imageLayout;

        public NewsViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(com.norvitix.android.R.id.news_title);
            // Unlike the other three views, the time view is looked up through a different R
            // class.
            timeView = (TextView) view.findViewById(com.lihang.R.id.time);
            contentView = (TextView) view.findViewById(com.norvitix.android.R.id.news_content);
            imageLayout = (LinearLayout) view.findViewById(com.norvitix.android.R.id.news_image_layout);
        }
    }
}
