/*
 * Binds one news-feed card for a place notice into a recycled view holder. The card has a header
 * with the place name, optional district and relative time, and a title and body taken from the
 * first post's food-news notice. The body is measured with a StaticLayout so the read-more view
 * knows its line count. The card also has a swipeable photo pager with a counter and dot
 * indicator, and a like button. onBindViewHolder drives the order: impression tracking, then
 * header and text, then setUpPhotos and setUpLike. Click listeners passed into the constructor
 * read their model from tags set on the views.
 */
package com.norvitix.android.ui.activity.newsfeed;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class NewsFeedPoiNoticeItem extends NorviTixRecyclerViewItem<NewsFeedPoiNoticeItem.ViewHolder> {
    /**
     * Builds the like summary text in setUpLike.
     */
    private NewsFeedFragment mFragment;
    /**
     * Looks up every subview once. Title, date and avatar are searched inside the header group,
     * and like, share and indicator inside the action bar group, so both groups must exist in the
     * layout. The share icon is hidden for this card type as soon as the holder is created.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView userPhoto;
        public TextView message;
        public TextView date;
        public NetworkImageView poiPhoto;
        public TextView mPhotosCount;

        public ViewPager mPhotosViewPager;
        public CirclePageIndicator indicator;
        public View rl;
        public View separate_line;
        private ReadMoreTextView content;
        public LikeButton like;
        public TextView likeDec;
        public ImageView share;
        public ViewGroup header;
        public ViewGroup actionBarLayout;
        public TextView subject;
        public LinearLayout contentLayout;
        /**
         * The page listener this holder's pager has now. It is kept so that a later bind can
         * remove it before adding its own, which stops listeners from piling up as the holder is
         * recycled.
         */
        private ViewPager.OnPageChangeListener pageListener;

        public ViewHolder(View itemView) {
            super(itemView);
            rl =  itemView.findViewById(R.id.itemView);
            separate_line =  itemView.findViewById(R.id.separate_line);
            header = (ViewGroup) itemView.findViewById(R.id.action_bar_header);
            actionBarLayout = (ViewGroup) itemView.findViewById(R.id.action_bar);
            subject = (TextView) itemView.findViewById(R.id.subject);
            content = (ReadMoreTextView) itemView.findViewById(R.id.content);
            mPhotosCount = (TextView) itemView.findViewById(R.id.photos_count);
            mPhotosViewPager = (ViewPager) itemView.findViewById(R.id.photos_viewpager);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
            message = (TextView) header.findViewById(R.id.title);
            date = (TextView) header.findViewById(R.id.date);
            userPhoto = (NetworkImageView) header.findViewById(R.id.image);
            like = (LikeButton) actionBarLayout.findViewById(R.id.like_icon);
            share = (ImageView) actionBarLayout.findViewById(R.id.share_icon);
            share.setVisibility(View.GONE);
            likeDec = (TextView) itemView.findViewById(R.id.like_dec);
            indicator = (CirclePageIndicator) actionBarLayout.findViewById(R.id.pager_indicator);
        }
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }

    }

    /**
     * The feed entry shown; when null, onBindViewHolder binds nothing.
     */
    private NewsfeedRootModel.NewsFeedModel data;
    /**
     * While a page scrolls, it invalidates the pager's parent, cast to RelativeLayout, so the
     * parent redraws with the pages. On selection it updates the counter. It reads the item's
     * viewHolder and mPhotoCount, so it reflects the holder bound most recently.
     */
    private ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ((RelativeLayout)viewHolder.mPhotosViewPager.getParent()).invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            refreshCounter(viewHolder.mPhotosCount, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Set at every bind; onIMP passes it to the tracker.
     */
    private Context mContext;
    /**
     * Photo count from the last setUpPhotos, read by refreshCounter to bound positions.
     */
    private int mPhotoCount;
    /**
     * Holds post ids whose impression event is still pending; while null, onIMP sends nothing.
     */
    private ImpHelper mIMPHelper;
    private View.OnClickListener onClickListener;
    private View.OnClickListener likeListener;
    private View.OnClickListener poiDetailClickListener;

    /**
     * onClickListener serves the header, the content area and every photo page; likeClickListener
     * serves the like button; poiDetailClickListener serves the place name. Each gets its model
     * from the clicked view's tag.
     */
    public NewsFeedPoiNoticeItem(NewsfeedRootModel.NewsFeedModel data, NewsFeedFragment mFragment, View.OnClickListener onClickListener, View.OnClickListener likeClickListener, View.OnClickListener poiDetailClickListener) {
        this.mFragment = mFragment;
        this.data = data;
        this.onClickListener = onClickListener;
        this.likeListener = likeClickListener;
        this.poiDetailClickListener = poiDetailClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_feed_poi_notice;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder) {
        // Stored before onIMP, which needs a context for tracking.
        mContext = viewHolder.itemView.getContext();
        // Runs on every bind, but an id is sent once, since onIMP removes it after tracking.
        onIMP();
        if (data != null) {
            if (data.poi != null) {
                // The header text is "Name" or "Name (District)", and is cleared when the name is
                // empty.
                if (!StringUtils.isEmpty(data.poi.name)) {
                    // For example, name "Cafe" with district "Central" gives "Cafe (Central)"; a
                    // null or empty district gives just "Cafe".
                    StringBuilder message = new StringBuilder(data.poi.name);
                    if (data.poi.district != null && !StringUtils.isEmpty(data.poi.district.getName())) {
                        message.append(" (").append(data.poi.district.getName()).append(")");
                    }

                    viewHolder.message.setText(message);
                    viewHolder.message.setTag(data.poi);
                    viewHolder.message.setOnClickListener(poiDetailClickListener);
                } else {
                    viewHolder.message.setText("");
                }

                // An empty activity time clears the date, so a recycled holder shows no stale
                // time.
                if (!StringUtils.isEmpty(data.activityTime)) {
                    viewHolder.date.setText(DateTimeUtils.getRelativeTime(viewHolder.itemView.getContext(), data.activityTime));
                } else {
                    viewHolder.date.setText("");
                }

                // The avatar is loaded at the Photo_SR1 size only when the door photo has URLs.
                if (data.poi != null && data.poi.doorPhoto != null
                        && data.poi.doorPhoto.getUrls() != null) {
                    viewHolder.userPhoto.load(data.poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.Photo_SR1);
                }
                viewHolder.header.setOnClickListener(onClickListener);
                viewHolder.userPhoto.setTag(data.poi);
                viewHolder.header.setTag(data.poi);
            }

            // Clears title, body and content click first, so a recycled holder does not keep the
            // last card's notice when this entry has none.
            viewHolder.subject.setText("");
            viewHolder.content.setContentLines(0);
            viewHolder.content.setText("");
            viewHolder.contentLayout.setTag(null);
            viewHolder.contentLayout.setOnClickListener(null);

            // Only the first post item is read; any later items are ignored.
            if (data.newsfeedPostItems != null && data.newsfeedPostItems.size() > 0) {
                if (data.newsfeedPostItems.get(0).poiNotice != null && data.newsfeedPostItems.get(0).poiNotice instanceof PoiModel.RmsFoodNewsModel) {
                    PoiModel.RmsFoodNewsModel poiNotice = data.newsfeedPostItems.get(0).poiNotice;

                    if (!StringUtils.isEmpty(poiNotice.title)) {
                        viewHolder.subject.setText(poiNotice.title);
                    }

                    if (!StringUtils.isEmpty(poiNotice.body)) {
                        // The "more" link and taps on the body text both forward to the content
                        // layout's click, so they act like tapping the card content.
                        viewHolder.content.setOnClickMoreListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewHolder.contentLayout.performClick();
                            }
                        });
                        viewHolder.content.setContentClickableSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                viewHolder.contentLayout.performClick();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                        15, viewHolder.content.getResources().getDisplayMetrics()));
                                ds.setColor(viewHolder.content.getResources().getColor(R.color.or_dialog_button_default_color));
                                ds.setUnderlineText(false);
                            }
                        });
                        // Measures the body with a 15sp paint over the screen width less 32dp. The
                        // resulting line count lets the read-more view decide whether to truncate
                        // before the text is set.
                        TextPaint textPaint = new TextPaint();
                        textPaint.setTextSize(CommonUtils.spToPx(viewHolder.itemView.getContext(), 15f));

                        StaticLayout staticLayout = new StaticLayout(poiNotice.body,
                                textPaint,
                                CommonUtils.getScreenWidth(viewHolder.itemView.getContext()) - CommonUtils.dpToPx(viewHolder.itemView.getContext(), 32),
                                Layout.Alignment.ALIGN_NORMAL,
                                1.0f, 0.0f, false);
                        viewHolder.content.setContentLines(staticLayout.getLineCount());
                        viewHolder.content.setLayout(staticLayout);
                        viewHolder.content.setText(poiNotice.body);
                    }

                    // Tag and click are set whenever the first notice is food news, even when its
                    // body is empty.
                    viewHolder.contentLayout.setTag(data.poi);
                    viewHolder.contentLayout.setOnClickListener(onClickListener);
                }

                // Runs for any non-empty post list, even when the first notice fails the food-news
                // check above.
                setUpPhotos(viewHolder, data.newsfeedPostItems);
            }

            // Runs for any non-null entry, including one without a place.
            setUpLike(viewHolder);
        }
    }

    /**
     * Truncates content to about two lines and appends a grey "more" label when the estimated line
     * count passes two. The TextView must already be laid out, since its width drives the
     * estimate.
     */
    private void setUpContent(TextView contentTxt, String content) {
        TextPaint textPaint = contentTxt.getPaint();
        int paddingLeft = contentTxt.getPaddingLeft();
        int paddingRight = contentTxt.getPaddingRight();
        int widthOfOneLine = textPaint.breakText(content, 0, content.length(), true, contentTxt.getWidth() - paddingLeft - paddingRight, null);
        // The estimate is total characters over characters that fit on one line. For example, 250
        // characters with 100 fitting gives ceil(2.5) = 3, so the text is truncated.
        int lineCount = (int)Math.ceil((double) content.length() / (double)widthOfOneLine);
        // Reserves room for a space, the label and one more character, each counted at the full
        // text size. For example, a 4-character label at 40px reserves 6 × 40 = 240px.
        int space = " ".length() + contentTxt.getContext().getString(R.string.more).length() + 1;
        int moreTxtSize = (int)textPaint.getTextSize() * space;
        int lastLineWidth = (contentTxt.getWidth() - paddingLeft - paddingRight) * 2 - moreTxtSize;
        if (lineCount > 2) {
            // The text is ellipsized to two inner line widths minus the reserved room. The label
            // is then wrapped in font markup, and the whole string goes through Html.fromHtml.
            String contentAppend = (String) TextUtils.ellipsize(content, textPaint, lastLineWidth, TextUtils.TruncateAt.END);
            SpannableStringBuilder sb = new SpannableStringBuilder(contentAppend);
            sb.append("<font color='#8e8e8e'>")
                    .append(contentTxt.getContext().getString(R.string.more)).append("</font>");
            contentTxt.setText(Html.fromHtml(sb.toString()), TextView.BufferType.SPANNABLE);
        } else {
            contentTxt.setText(content);
        }
    }

    /**
     * Sets the button state from data.isLiked. It then tags the button with the entry, itself and
     * the count view under fixed ids, so the shared like listener can update all three after a
     * tap.
     */
    private void setUpLike(final ViewHolder holder) {
        if (data.isLiked) {
            holder.like.like(false);
        }else {
            holder.like.unlike();
        }
        holder.like.setTag(R.id.share_model_data, data);
        holder.like.setTag(R.id.share_model_button, holder.like);
        holder.like.setTag(R.id.share_model_count, holder.likeDec);
        holder.like.setOnClickListener(likeListener);

        // With no likes the summary is hidden; otherwise the fragment formats it from the
        // following users and the count.
        if (data.likeCount > 0) {
            holder.likeDec.setVisibility(View.VISIBLE);
            mFragment.setupLikeString(data.followingLikedUsers, data.likeCount, data, holder.itemView.getContext(), holder.likeDec, 0);
        } else {
            holder.likeDec.setVisibility(View.GONE);
        }
    }

    /**
     * Returns quietly on a null holder or missing posts, leaving the previous pager state in place.
     * A null first notice hides the photo frame and shows the separator line.
     */
    private void setUpPhotos(final ViewHolder viewHolder, ArrayList<NewsFeedPostModel> posts) {
        if (viewHolder == null) {
            return;
        }

        if (posts == null || posts.size() == 0) {
            return;
        }

        if (posts.get(0).poiNotice == null) {
            // Dropping the adapter also removes pages left from an earlier bind.
            viewHolder.mPhotosViewPager.setAdapter(null);
            viewHolder.indicator.setVisibility(View.GONE);
            viewHolder.separate_line.setVisibility(View.VISIBLE);
            viewHolder.rl.setVisibility(View.GONE);
            viewHolder.mPhotosCount.setVisibility(View.GONE);
            return;
        }

        // Copies the photos into a fresh list for the adapter; a null photo list gives an empty
        // list, which hides the photo frame below.
        List<PhotoModel> photos = new ArrayList<>();
        if (posts.get(0).poiNotice.foodNewsPhotos != null) {
            for (PhotoModel tmp : posts.get(0).poiNotice.foodNewsPhotos) {
                photos.add(tmp);
            }
        }
        // A new adapter is built on every bind, so pages never come from another entry's photos.
        PhotosPagerAdapter adapter = new PhotosPagerAdapter(viewHolder.itemView.getContext(), photos, onClickListener);
        viewHolder.mPhotosViewPager.setAdapter(adapter);

        // The indicator is attached only when there is more than one page to switch between.
        if (viewHolder.mPhotosViewPager.getAdapter().getCount() > 1) {
            viewHolder.indicator.setViewPager(viewHolder.mPhotosViewPager);
            viewHolder.indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.indicator.setVisibility(View.GONE);
        }
        if (photos.size() > 0) {
            viewHolder.separate_line.setVisibility(View.GONE);
            viewHolder.rl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.separate_line.setVisibility(View.VISIBLE);
            viewHolder.rl.setVisibility(View.GONE);
        }

        // Keeps every photo page alive off screen, so swiping does not reinflate pages or reload
        // their images.
        viewHolder.mPhotosViewPager.setOffscreenPageLimit(photos.size());
        if (viewHolder.pageListener != null) {
            viewHolder.mPhotosViewPager.removeOnPageChangeListener(viewHolder.pageListener);
        }
        viewHolder.pageListener = mListener;
        viewHolder.mPhotosViewPager.addOnPageChangeListener(mListener);
        // Stored before refreshCounter, which reads it; the counter starts at the first page.
        mPhotoCount = photos.size();
        refreshCounter(viewHolder.mPhotosCount, 0);
    }

    /**
     * Shows "position+1/size" of the pager's photos. For example, position 0 with 3 photos gives
     * "1/3". It is hidden for a single photo or an out-of-range position.
     */
    private void refreshCounter(TextView photosCount, int position) {
        if (position >= 0 && position <= mPhotoCount - 1) {
            if (mPhotoCount > 1) {
                photosCount.setText(new StringBuilder().append(position + 1).append("/").append(mPhotoCount));
                photosCount.setVisibility(View.VISIBLE);
            } else {
                photosCount.setVisibility(View.GONE);
            }
        } else {
            photosCount.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one impression event when the helper still lists this entry's post id, then removes
     * that id so later binds skip it. The label carries the region id, the post id, the feed type
     * and the helper's Sr value. Nothing is sent while the helper is null or its id set is empty.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
            long postId = data.newsfeedPostId;
            if (mIMPHelper.postIds
                    .contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(mContext,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + "; PostId:" + postId + "; Type:"
                                + data.type + "; Sr:"
                                + mIMPHelper.getSr());
                mIMPHelper.postIds.remove(postId);
            }
        }
    }

    /**
     * Until this is called, impressions are not tracked.
     */
    public void setIMPHelper(ImpHelper helper) {
        this.mIMPHelper = helper;
    }


    /**
     * Makes one inflated page per photo, and the page view itself serves as the pager's key
     * object. The one-argument constructor leaves the data null, which gives a count of 0 until
     * setData is called.
     */
    public static class PhotosPagerAdapter extends PagerAdapter {
        private Context mc;
        private List<PhotoModel> mData;
        private View.OnClickListener clickListener;
        public PhotosPagerAdapter(Context c) {
            mc = c;
        }

        public PhotosPagerAdapter(Context c, List<PhotoModel> data, View.OnClickListener clickListener) {
            mc = c;
            mData = data;
            this.clickListener = clickListener;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setData(List<PhotoModel> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Inflated without attaching, then added to the container below; the pager expects
            // instantiateItem to add its own view.
            View view = LayoutInflater.from(mc).inflate(R.layout.item_food_news_poi_page, container, false);
            final NetworkImageView photoView = (NetworkImageView) view.findViewById(R.id.photo);
            photoView.setErrorDrawable(container.getResources().getDrawable(R.drawable.news_feed_boost_poi_item_get_drawable));
            // Only a photo with a standard URL gets the tap listener and its position as tag. If
            // its load reports failure, a tinted placeholder background is applied. Without such a
            // URL, the tinted placeholder is shown at once.
            if (mData.get(position) != null && mData.get(position).getUrls() != null && mData.get(position).getUrls().standard != null) {
                photoView.setBackgroundResource(R.drawable.poi_image_bg);
                photoView.loadImageUrl(mData.get(position).getUrls().standard);
                photoView.setTag(position);
                photoView.setOnClickListener(clickListener);
                photoView.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                    @Override
                    public void onCallback(Boolean result) {
                        if (!result) {
                            // The drawable is mutated before tinting so the tint does not spread
                            // to other users of the same resource.
                            Drawable drawable = ContextCompat.getDrawable(container.getContext(), R.drawable.poi_image_bg).mutate();
                            DrawableCompat.setTint(drawable, ContextCompat.getColor(container.getContext(), R.color.offer_image_placeholder));
                            photoView.setBackgroundDrawable(drawable);
                        }
                    }
                });
            } else {
                Drawable drawable = ContextCompat.getDrawable(container.getContext(), R.drawable.poi_image_bg).mutate();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(container.getContext(), R.color.offer_image_placeholder));
                photoView.setBackgroundDrawable(drawable);
                photoView.loadImageUrl(null);
            }

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        /**
         * Makes the pager rebuild every page after notifyDataSetChanged, so setData refreshes the
         * pages already shown.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
