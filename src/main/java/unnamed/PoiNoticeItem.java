/*
 * Binds one news feed entry about a point of interest into a reused list row: a header with the
 * POI name, district and activity time, an optional food news notice with subject and measured
 * body, a swipeable photo pager with a counter, and a like bar from the superclass. Binding first
 * records the context and sends a one-time impression event for the post. It then resets the
 * content views so a reused holder shows nothing stale. Only the first post item's notice is read.
 * The item owns one page listener and a photo count that the listener reads, and the holder
 * remembers the listener so the next bind can replace it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ImpressionTrackable, so an impression tracker may be set before binding; getLayoutId
 * names the row layout whose ids the holder reads.
 */
public class PoiNoticeItem extends SocialBarBinder implements ImpressionTrackable {

    private NewsfeedRootModel.NewsFeedModel feedModel;

    private View.OnClickListener poiClickListener;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener titleClickListener;
    private View.OnClickListener likeClickListener;

    private NewsFeedFragment fragment;

    private Context context;

    /**
     * Photo count from the last bindPhotos call that found a notice; updatePageIndicator checks
     * positions against it, including when the page listener calls it.
     */
    private int photoCount;

    /**
     * Null until setImpressionTracker is called; while null, trackImpression sends nothing.
     */
    private ImpHelper impressionTracker;

    /**
     * The cast holds because onCreateViewHolder builds each holder through createViewHolder, which
     * returns a PoiNoticeViewHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindPoiNotice((PoiNoticeViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * The listeners are attached during binding: poi to the header, content block and loadable
     * photos, title to the title text, and photo and like to the like bar.
     */
    public PoiNoticeItem(NewsfeedRootModel.NewsFeedModel feedModel, NewsFeedFragment fragment,
            View.OnClickListener poiClickListener, View.OnClickListener photoClickListener,
            View.OnClickListener titleClickListener, View.OnClickListener likeClickListener) {
        this.fragment = fragment;
        this.feedModel = feedModel;
        this.poiClickListener = poiClickListener;
        this.photoClickListener = photoClickListener;
        this.titleClickListener = titleClickListener;
        this.likeClickListener = likeClickListener;
    }

    protected PoiNoticeViewHolder createViewHolder(View view) {
        return new PoiNoticeViewHolder(view);
    }

    protected void bindPoiNotice(final PoiNoticeViewHolder holder) {
        // Context is stored first because trackImpression, called next, passes it to the analytics
        // call.
        context = holder.itemView.getContext();
        trackImpression();
        if (this.feedModel != null) {
            if (this.feedModel.poi != null) {
                // The title is the name with the district in parentheses when one is named, e.g.
                // name "Harbor Cafe" in district "Central" gives "Harbor Cafe (Central)".
                if (!TextUtils.isEmpty(this.feedModel.poi.name)) {
                    StringBuilder sb;
                    String title = this.feedModel.poi.name;
                    sb = new StringBuilder(title);
                    if (this.feedModel.poi.district != null && !TextUtils
                            .isEmpty(this.feedModel.poi.district.getName())) {
                        sb.append(" (").append(this.feedModel.poi.district.getName()).append(")");
                    }
                    holder.titleView.setText(sb);
                    holder.titleView.setTag(this.feedModel.poi);
                    holder.titleView.setOnClickListener(titleClickListener);
                } else {
                    // A reused holder would otherwise keep the previous item's title text.
                    holder.titleView.setText("");
                }
                if (!TextUtils.isEmpty(feedModel.activityTime)) {
                    holder.dateView.setText(
                            ObfuscationHelper.formatActivityTime(holder.itemView.getContext(), feedModel.activityTime));
                } else {
                    holder.dateView.setText("");
                }
                if (this.feedModel.poi.doorPhoto != null && this.feedModel.poi.doorPhoto.getUrls() != null) {
                    holder.avatarView.load(this.feedModel.poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.Photo_SR1);
                }
                holder.headerLayout.setOnClickListener(poiClickListener);
                holder.avatarView.setTag(this.feedModel.poi);
                holder.headerLayout.setTag(this.feedModel.poi);
            }

            // These resets run before the notice checks, so a reused holder shows no subject, body
            // or content click from an earlier item when this item has no food news notice.
            holder.subjectView.setText("");
            holder.contentView.setContentLines(0);
            holder.contentView.setText("");
            holder.contentLayout.setTag(null);
            holder.contentLayout.setOnClickListener(null);

            if (this.feedModel.newsfeedPostItems != null && this.feedModel.newsfeedPostItems.size() > 0) {
                // Only the first post item is read, and only a food news notice fills the subject
                // and body.
                if ((this.feedModel.newsfeedPostItems.get(0).poiNotice != null)
                        && (this.feedModel.newsfeedPostItems.get(0).poiNotice instanceof PoiModel.RmsFoodNewsModel)) {
                    PoiModel.RmsFoodNewsModel poiNotice = this.feedModel.newsfeedPostItems.get(0).poiNotice;

                    if (!TextUtils.isEmpty(poiNotice.title)) {
                        holder.subjectView.setText(poiNotice.title);
                    }

                    if (!TextUtils.isEmpty(poiNotice.body)) {
                        // The read more link and the body span both forward to contentLayout, so a
                        // tap on the body runs the poiClickListener set on it below.
                        holder.contentView.setOnClickMoreListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                holder.contentLayout.performClick();
                            }
                        });

                        holder.contentView.setContentClickableSpan(new ClickableSpan() {
                            @Override public void onClick(View widget) {
                                holder.contentLayout.performClick();
                            }

                            // The span text is drawn at 15sp converted to pixels and truncated to
                            // an int, in the br color, without underline.
                            @Override public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                                        holder.contentView.getResources().getDisplayMetrics()));
                                ds.setColor(holder.contentView.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                                ds.setUnderlineText(false);
                            }
                        });

                        // The body is laid out off screen with a StaticLayout so its line count is
                        // known before the text is set; the paint's size is the integer the helper
                        // returns for the context and 15f.
                        TextPaint textPaint = new TextPaint();
                        int intOfSP = (Integer) ObfuscationHelper.invoke(new Object[] { holder.itemView.getContext(), 15f },
                                1160793809, -1160793801, (int) System.currentTimeMillis());
                        textPaint.setTextSize(intOfSP);

                        String schedule = poiNotice.body;
                        // Wrap width is the screen width minus the integer the helper returns for
                        // the context and 32.
                        int textWidth = ObfuscationHelper.getScreenWidth(holder.itemView.getContext())
                                - ((Integer) ObfuscationHelper
                                .invoke(new Object[] { holder.itemView.getContext(), 32 }, -1099337556, 1099337559, 32));

                        // Spacing multiplier 1, extra spacing 0 and no font padding, so the layout
                        // counts plain lines at that width.
                        StaticLayout myStaticLayout =
                                new StaticLayout(schedule, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

                        holder.contentView.setContentLines(myStaticLayout.getLineCount());
                        holder.contentView.setLayout(myStaticLayout);
                        holder.contentView.setText(poiNotice.body);
                    }
                    // The content block is tagged and clickable for any food news notice, even one
                    // with an empty body.
                    holder.contentLayout.setTag(this.feedModel.poi);
                    holder.contentLayout.setOnClickListener(poiClickListener);
                }
                // bindPhotos runs whenever there are post items, even when the first notice is
                // null; it then hides the photo block.
                bindPhotos(holder, this.feedModel.newsfeedPostItems);
            }

            // The like bar is bound for any non-null feed model, even one without a POI or post
            // items.
            bindLikeSection(holder);

        }
    }

    /**
     * Needs a non-null fragment, whose region id is passed to the superclass binder.
     */
    private void bindLikeSection(PoiNoticeViewHolder holder) {
        super.bindLikeButton(holder.socialBottomBar, feedModel, photoClickListener, likeClickListener,
                fragment.getmRegionID());
    }

    /**
     * One listener per item, reached through the viewHolder field, which must be a
     * PoiNoticeViewHolder; onPageSelected redraws the counter from photoCount, and scroll state
     * changes are ignored.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Redraw the pager's parent layout while the pages scroll
            ((RelativeLayout) ((PoiNoticeViewHolder) viewHolder).photoPager.getParent()).invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updatePageIndicator(((PoiNoticeViewHolder) viewHolder).countView, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Does nothing without a holder or post items. A null notice or photo list shows no photos: the
     * photo block is hidden and the separator shown.
     */
    private void bindPhotos(PoiNoticeViewHolder parent, ArrayList<NewsFeedPostModel> newsFeedPostItems) {
        if (null == parent || null == newsFeedPostItems || newsFeedPostItems.size() == 0) {
            return;
        }
        if (null != newsFeedPostItems.get(0).poiNotice) {
            // Photos are copied into a new list; a null photo list gives an empty one, so the
            // pager is emptied and the photo block hidden rather than left as it was.
            List<PhotoModel> photos = new ArrayList<PhotoModel>();
            if (null != newsFeedPostItems.get(0).poiNotice.foodNewsPhotos) {
                for (PhotoModel photo : newsFeedPostItems.get(0).poiNotice.foodNewsPhotos) {
                    photos.add(photo);
                }
            }

            // A new adapter is built on each bind; photo pages with a loadable URL get
            // poiClickListener and are tagged with their position.
            parent.photoPager.setAdapter(new PhotoPagerAdapter(parent.itemView.getContext(), photos, poiClickListener));
            super.setupPagerIndicator(parent.socialBottomBar, parent.photoPager);

            if (photos.size() > 0) {
                parent.separateLine.setVisibility(View.GONE);
                parent.rootLayout.setVisibility(View.VISIBLE);
            } else {
                parent.separateLine.setVisibility(View.VISIBLE);
                parent.rootLayout.setVisibility(View.GONE);
            }

            // The offscreen limit equals the photo count, so photo pages are not destroyed while
            // swiping.
            parent.photoPager.setOffscreenPageLimit(photos.size());
            // A reused holder may still carry the listener of the item it showed before; removing
            // it first keeps one listener per pager, so a stale item cannot update the counter.
            if (parent.pageListener != null) {
                parent.photoPager.removeOnPageChangeListener(parent.pageListener);
            }
            parent.pageListener = pageChangeListener;
            parent.photoPager.addOnPageChangeListener(pageChangeListener);
            // photoCount is set before updatePageIndicator, which reads it, so the counter starts
            // at the first page of the new photos.
            photoCount = photos.size();
            updatePageIndicator(parent.countView, 0);
        } else {
            // With no notice the adapter is removed and the counter hidden here, since
            // updatePageIndicator is not called on this path.
            parent.photoPager.setAdapter(null);
            parent.separateLine.setVisibility(View.VISIBLE);
            parent.rootLayout.setVisibility(View.GONE);
            parent.countView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "position+1/size" of the pager's photos, e.g. page 0 of 3 gives "1/3". It is hidden for
     * a single photo or an out-of-range position.
     */
    private void updatePageIndicator(TextView countView, int position) {
        // photoCount 0 fails the range check for any position; with 2 photos, position 1 passes
        // and shows "2/2", while position 2 is hidden.
        if (position >= 0 && position <= photoCount - 1
                && photoCount > 1) {
            countView.setText(position + 1 + "/" + photoCount);
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    @Override
    public void trackImpression() {
        // Sends only when a tracker with pending post ids is set, and only if this item's post id
        // is among them.
        if (impressionTracker != null && impressionTracker.postIds.size() > 0) {
            long postId = feedModel.newsfeedPostId;
            if (impressionTracker.postIds.contains(postId)) {
                // The event label reads "CityID:<city>; PostId:<id>; Type:<type>; Sr:<sr>", with
                // the city taken from the application settings.
                GAHelper.getInstance().sendEvent(context, GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + ((NorviTixApplication) NorviTixApplication
                                .getAppInstance(new Object[] {}, -2146534999, 2146535001, (int) System.currentTimeMillis()))
                                .getSettings().getCityId() + "; " + "PostId:" + postId + "; " + "Type:"
                                + feedModel.type + "; " + "Sr:" + impressionTracker.getSr());
                // Remove post id that has been tracked.
                impressionTracker.postIds.remove(postId);
            }
        }
    }

    /**
     * Must be set before binding for the first bind's impression to be sent, since binding calls
     * trackImpression.
     */
    @Override public void setImpressionTracker(ImpHelper tracker) {
        this.impressionTracker = tracker;
    }

    @Override public int getLayoutId() {
        return R.layout.item_news_feed_bookmark_poi_notice;
    }

    /**
     * Builds one single_photo page per photo. With the context-only constructor photos stay null
     * and getCount returns 0 until setPhotos is called.
     */
    public static class PhotoPagerAdapter extends PagerAdapter {
        private List<PhotoModel> photos;
        private Context context;
        private View.OnClickListener clickListener;

        public PhotoPagerAdapter(Context context, List<PhotoModel> photos, View.OnClickListener clickListener) {
            this.context = context;
            this.photos = photos;
            this.clickListener = clickListener;
        }

        public PhotoPagerAdapter(Context context) {
            this.context = context;
        }

        public void setClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        public void setPhotos(List<PhotoModel> photos) {
            this.photos = photos;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.single_photo, container, false);
            final NetworkImageView photoView = (NetworkImageView) v.findViewById(R.id.iv_photo);
            photoView.setErrorDrawable(container.getResources().getDrawable(R.drawable.placeholder_doorphoto));

            // A page loads only when the photo, its URLs and the standard URL are all non-null;
            // otherwise it shows the tinted placeholder and loads a null URL.
            if (null != photos.get(position) && photos.get(position).getUrls() != null && photos.get(position)
                    .getUrls().getStandard() != null) {
                photoView.setBackgroundResource(R.drawable.placeholder_bg);
                photoView.loadImageUrl(photos.get(position).getUrls().getStandard());
                photoView.setTag(position);
                photoView.setOnClickListener(clickListener);
                // The callback value must be a non-null Boolean, since it is cast and unboxed; on
                // false the background becomes the tinted placeholder.
                photoView.setCallback(new ImageLoadingTimeControllerListener(){

                    @Override
                    public void onCallback(Object isSuccess) {
                        applyPlaceholder((Boolean) isSuccess);
                    }

                    public void applyPlaceholder(Boolean isSuccess){
                        if(!isSuccess){
                            // mutate() gives this view its own drawable state, so tinting it does
                            // not tint other uses of placeholder_bg.
                            Drawable placeholdercolor = ContextCompat.getDrawable(container.getContext(), R.drawable.placeholder_bg).mutate();
                            DrawableCompat.setTint(placeholdercolor, ContextCompat.getColor(container.getContext(), com.norvitix.mpsdk.R.color.lrg));
                            photoView.setBackgroundDrawable(placeholdercolor);
                        }
                    }
                });
            } else {
                Drawable placeholdercolor = ContextCompat.getDrawable(container.getContext(), R.drawable.placeholder_bg).mutate();
                DrawableCompat.setTint(placeholdercolor, ContextCompat.getColor(container.getContext(), com.norvitix.mpsdk.R.color.lrg));
                photoView.setBackgroundDrawable(placeholdercolor);
                photoView.loadImageUrl(null);
            }

            container.addView(v);

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos != null ? photos.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so key and view are
            // compared by identity.
            return view == object;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged, as called by setPhotos, rebuild every page
         * instead of keeping pages built for the old list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Looks up the row's views once; title, date and avatar are found inside the header layout.
     */
    public static class PoiNoticeViewHolder extends NorviTixRecyclerViewHolder {

        public View rootLayout;
        public View separateLine;
        public ViewGroup headerLayout;
        public TextView subjectView, titleView, dateView;
        private ReadMoreTextView contentView;
        public NetworkImageView photoView, avatarView;
        public TextView countView;
        public ViewPager photoPager;
        public LinearLayout contentLayout;
        private View socialBottomBar;
        /**
         * Listener last added to photoPager, kept so bindPhotos can remove it when the holder is
         * bound again.
         */
        private ViewPager.OnPageChangeListener pageListener;

        public PoiNoticeViewHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.rl);
            separateLine = v.findViewById(R.id.separate_line);
            headerLayout = v.findViewById(R.id.header);
            subjectView = v.findViewById(R.id.poi_subject);
            contentView = v.findViewById(R.id.poi_content);
            countView = v.findViewById(R.id.count);
            photoPager = v.findViewById(R.id.view_pager_photos);
            contentLayout = v.findViewById(R.id.linear_content);
            titleView = headerLayout.findViewById(com.lihang.R.id.title);
            dateView = headerLayout.findViewById(R.id.date);
            avatarView = headerLayout.findViewById(R.id.user_photo);
            socialBottomBar = v.findViewById(R.id.socialBottomBar);
        }

        @Override public void onViewRecycled() {
            super.onViewRecycled();
        }
    }
}
