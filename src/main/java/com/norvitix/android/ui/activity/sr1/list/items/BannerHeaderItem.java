/*
 * Renders a header row holding an endlessly paging banner carousel with a page indicator. The
 * holder sizes the pager to half the screen height and sets its auto-scroll interval once. Each
 * bind builds a new photo adapter, wraps it in an InfinitePagerAdapter and attaches both pager and
 * indicator. How many banners there are decides the scroll behaviour. Tapping a banner with an
 * action URL opens it in WebViewActivity.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter;
import com.norvitix.android.ui.activity.sr2.overview.header.RMSDoorPhotoViewPagerAdapter;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class BannerHeaderItem extends NorviTixRecyclerViewItem<BannerHeaderItem.BannerViewHolder> {

    public class BannerViewHolder extends NorviTixRecyclerViewHolder {

        public InfiniteCirclePageIndicator indicator;
        public RMSSr2HeadViewPager rmsPhotoViewPager;
        public RMSDoorPhotoViewPagerAdapter rmsDoorPhotoViewPagerAdapter;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rmsPhotoViewPager = (RMSSr2HeadViewPager) itemView.findViewById(R.id.vp_rms_photo);
            indicator = (InfiniteCirclePageIndicator) itemView.findViewById(R.id.v_indicator);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) rmsPhotoViewPager.getLayoutParams();
            // Half the screen height via a right shift, e.g. a 1920px-tall screen gives a 960px
            // pager.
            mlp.height = CommonUtils.getScreenHeight(itemView.getContext()) >> 1;
            rmsPhotoViewPager.requestLayout();
            // Sets the auto-scroll interval here, once per holder; startAutoScroll() in bind uses
            // it.
            rmsPhotoViewPager.setInterval(DEFAULT_INTERVAL);
        }

        @Override
        public void onViewRecycled() {
            // Stops auto-scrolling so a recycled holder no longer pages in the background.
            rmsPhotoViewPager.stopAutoScroll();
            super.onViewRecycled();
        }
    }

    public static final int DEFAULT_INTERVAL = 4000;
    private List<PhotoModel> banners;

    public BannerHeaderItem(List<PhotoModel> banners) {
        this.banners = banners;
    }

    @Override
    public long getItemId() {
        // Fixed id of 0, since there is only one banner header.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.items_diningoptionbasesection;
    }

    @Override
    protected BannerViewHolder onCreateViewHolder(View itemView) {
        return new BannerViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final BannerViewHolder holder) {

        // A fresh adapter is created on every bind, replacing whatever the holder had before.
        holder.rmsDoorPhotoViewPagerAdapter = new RMSDoorPhotoViewPagerAdapter(holder.itemView.getContext());
        holder.rmsDoorPhotoViewPagerAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager's current item is checked against banners before lookup, so a position
                // outside the list does nothing.
                int position = holder.rmsPhotoViewPager.getCurrentItem();
                if (position >= 0 && position < banners.size()) {
                    PhotoModel photoModel = banners.get(position);
                    if (photoModel != null && !StringUtils.isEmpty(photoModel.actionUrl)) {
                        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                        // Opens the banner's actionUrl as a COMMON web view; banners without an
                        // actionUrl ignore the tap.
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        intent.putExtra("url", photoModel.actionUrl);
                        view.getContext().startActivity(intent);
                    }
                }
            }
        });

        // Keeps every banner page alive off screen, one per banner.
        holder.rmsPhotoViewPager.setOffscreenPageLimit(banners.size());
        holder.rmsDoorPhotoViewPagerAdapter.setDoorPhotoList(banners);
        InfinitePagerAdapter pagerAdapter = new InfinitePagerAdapter(holder.rmsDoorPhotoViewPagerAdapter);
        holder.rmsPhotoViewPager.setAdapter(pagerAdapter);
        holder.indicator.setViewPager(holder.rmsPhotoViewPager);
        // One banner cannot scroll and its indicator is hidden. Two or more auto-scroll. An empty
        // list takes neither branch.
        if (banners.size() == 1) {
            holder.rmsPhotoViewPager.setNoScroll(true);
            holder.indicator.setVisibility(View.GONE);
        } else if (banners.size() > 1) {
            holder.rmsPhotoViewPager.startAutoScroll();
        }
    }
}
