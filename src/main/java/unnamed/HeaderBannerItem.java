/*
 * Shows a list of photos as a recycler item holding an auto-scrolling pager, fed through
 * InfinitePagerAdapter, with a page indicator. The holder reads the item's interval, top margin
 * and bottom padding when it is built, and it sizes the pager to half the screen height. Each bind
 * builds a fresh photo page adapter and wires the indicator. A click opens the current photo's
 * action URL in WebViewActivity. Auto-scroll starts on bind when there are several photos and
 * stops when the holder is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

import java.util.List;

public class HeaderBannerItem extends NorviTixRecyclerViewItem {
    private List<PhotoModel> photos;
    /**
     * -1 leaves the top margin from the layout untouched; only the float constructor sets another
     * value.
     */
    private float topMargin = -1;
    private int bottomPadding;
    private long interval;
    public static final long DEFAULT_INTERVAL=4000;

    public HeaderBannerItem(List<PhotoModel> photos, long interval) {
        this.photos = photos;
        this.interval = interval;
    }

    public HeaderBannerItem(List<PhotoModel> photos, long interval, int bottomPadding) {
        this.photos = photos;
        this.bottomPadding = bottomPadding;
        this.interval =interval;
    }

    public HeaderBannerItem(List<PhotoModel> photos) {
        this(photos,DEFAULT_INTERVAL);
    }

    /**
     * An int second argument selects this overload, so HeaderBannerItem(photos, 24) sets a bottom
     * padding of 24 with DEFAULT_INTERVAL. A long argument selects the interval overload instead.
     */
    public HeaderBannerItem(List<PhotoModel> photos, int bottomPadding) {
        this(photos,DEFAULT_INTERVAL,bottomPadding);
    }

    public HeaderBannerItem(List<PhotoModel> photos, long interval, float topMargin) {
        this.photos = photos;
        this.topMargin = topMargin;
        this.interval = interval;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr1_header_banner;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindBanner((BannerViewHolder) holder);
    }

    @Override
    public long getItemId() {
        // Every banner item reports the same id, 0.
        return 0;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * As an inner class, the holder reads topMargin, interval and bottomPadding from its item, and
     * only in this constructor.
     */
    public class BannerViewHolder extends NorviTixRecyclerViewHolder {
        public RMSSr2HeadViewPager viewPager;
        public InfiniteCirclePageIndicator indicator;
        public PhotoPagerAdapter galleryAdapter;

        public BannerViewHolder(View itemView) {
            super(itemView);

            // topMargin >= 0 时，更改上边距
            if (topMargin >= 0) {
                // The cast requires margin layout params on the item view; other params throw
                // ClassCastException.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                lp.topMargin = (int) topMargin;
                itemView.requestLayout();
            }

            viewPager = itemView.findViewById(R.id.dpGallery);
            indicator = itemView.findViewById(R.id.indicator);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            int screenHeight = ScreenUtils.getScreenHeight(itemView.getContext());
            // Sets the pager to half the screen height: a 1920-pixel screen gives a 960-pixel
            // pager.
            lp.height = screenHeight >> 1;
            viewPager.requestLayout();
            viewPager.setInterval(interval);
            itemView.setPadding(0, 0, 0, bottomPadding);
        }

        @Override
        public void onViewRecycled() {
            // Stops auto-scroll so a recycled holder does not keep paging.
            viewPager.stopAutoScroll();
            super.onViewRecycled();
        }
    }

    protected BannerViewHolder newViewHolder(View view) {
        return new BannerViewHolder(view);
    }

    protected void bindBanner(BannerViewHolder holder) {
        // A new page adapter replaces the holder's previous one on every bind.
        holder.galleryAdapter = new PhotoPagerAdapter(holder.itemView.getContext());
        holder.galleryAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current index is checked against the photo list. Out-of-range indexes, null
                // models and empty action URLs do nothing, and the others send the URL as the
                // "url" extra with type COMMON.
                int index = holder.viewPager.getCurrentItem();
                if (index >= 0 && index < HeaderBannerItem.this.photos.size()) {
                    PhotoModel model = HeaderBannerItem.this.photos.get(index);
                    if(null !=model && !StringUtils.isEmpty(model.getActionUrl())) {
                        Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        intent.putExtra("url", model.getActionUrl());
                        v.getContext().startActivity(intent);
                    }
                }
            }
        });
        // Asks for an offscreen limit equal to the photo count.
        holder.viewPager.setOffscreenPageLimit(photos.size());
        holder.galleryAdapter.setPhotos(photos);
        InfinitePagerAdapter imgAdapter = new InfinitePagerAdapter(holder.galleryAdapter);
        holder.viewPager.setAdapter(imgAdapter);
        holder.indicator.setViewPager(holder.viewPager);

        // One photo turns swiping off and hides the indicator. Several photos turn swiping on,
        // show the indicator and start auto-scroll. An empty list changes none of these.
        if (photos.size() == 1) {
            holder.viewPager.setNoScroll(true);
            holder.indicator.setVisibility(View.GONE);
        } else if (photos.size() > 1) {
            holder.viewPager.setNoScroll(false);
            holder.indicator.setVisibility(View.VISIBLE);
            holder.viewPager.startAutoScroll();
        }

    }
}
