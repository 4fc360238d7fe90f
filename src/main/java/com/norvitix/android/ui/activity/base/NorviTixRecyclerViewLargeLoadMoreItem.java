/*
 * Shows a load-more row of fixed pixel height. When onIMP is called, it asks a
 * HomeRecommendationFragment host to run setCustomHttpHeaders once the row's container lies on
 * screen. onIMP defers the check to the next global layout if the container has no window position
 * yet, and trackIMP then compares the container's top with the display height. Any exception
 * during the check, such as a detached fragment with no activity, is swallowed, and nothing
 * happens.
 */
package com.norvitix.android.ui.activity.base;

import android.graphics.Point;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.HomeRecommendationFragment;

import unnamed.ImpHelper;

public class NorviTixRecyclerViewLargeLoadMoreItem extends NorviTixRecyclerViewLoadMoreItem {
    private int height;
    private NorviTixSuperFragment fragment;

    public NorviTixRecyclerViewLargeLoadMoreItem(OnLoadingListener listener, int height, NorviTixSuperFragment fragment) {
        super(listener);
        this.height = height;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_norvi_tix_recycler_view_large_load_more;
    }

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewLoadMoreItem.ViewHolder holder) {
        // height is used as pixels, unconverted.
        holder.loadingcontainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        super.onBindViewHolder(holder);
    }

    /**
     * Needs a bound holder; before any bind viewHolder is null and the call does nothing.
     */
    public void onIMP() {
        //checking when to IMP in HomeRecommendationFragment
        if (viewHolder != null && viewHolder.loadingcontainer != null) {
            int[] locations = new int[2];
            viewHolder.loadingcontainer.getLocationInWindow(locations);
            if (locations[1] == 0) {//not positioned yet, wait for the next layout pass
                // The listener fires once: it runs trackIMP on the next layout pass and then
                // removes itself.
                viewHolder.loadingcontainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        trackIMP();
                        viewHolder.loadingcontainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            } else {//already positioned, track right away
                trackIMP();
            }
        }
    }

    private void trackIMP() {
        try {
            int[] locations = new int[2];
            viewHolder.loadingcontainer.getLocationInWindow(locations);
            Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            int height = outSize.y;
            // Example: on a display 1920 pixels tall, a top at y=1500 triggers the call, while y=0
            // or y=2000 does not.
            if (locations[1] > 0 && locations[1] < height) {
                if (fragment instanceof HomeRecommendationFragment) {
                    HomeRecommendationFragment homeRecommendationFragment = (HomeRecommendationFragment) fragment;
                    homeRecommendationFragment.setCustomHttpHeaders();//tell HomeRecommendationFragment to load more data
                }
            }
        } catch (Exception e) {

        }
    }

    public void setIMPHelper(ImpHelper mImpHelper) {

    }
}
