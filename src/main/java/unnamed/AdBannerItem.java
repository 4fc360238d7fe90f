/*
 * Shows one advertisement row in a RecyclerView list. It inflates the ad row layout and asks
 * AdsManager to fill the row's container with the ad for its unit id, search condition and
 * position. Once the ad has loaded, it adjusts the row's margins. Margins are given in dp or px,
 * converted to pixels when the first view holder is created, and reused by the load callback. The
 * ad is requested only on the item's first bind, so rebinding does not reload it, and an optional
 * listener hears whether the load succeeded.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvitix.android.network.models.SearchConditionObject;
import com.belritec.util.Log;

import java.util.HashMap;

public class AdBannerItem extends NorviTixRecyclerViewItem {

    private final int adIndex;
    private final int adPosition;
    private final boolean showLabel;
    private final SearchConditionObject searchCondition;
    private final String adUnitId;
    private final boolean marginsInDp;
    /**
     * A negative margin means that side's layout margin is left unchanged; the shorter constructor
     * passes -1 for all four sides.
     */
    private final int leftMargin;
    private final int topMargin;
    private final int rightMargin;
    private final int bottomMargin;
    /**
     * Set on the first bind so the ad is requested once per item rather than once per bind.
     */
    private boolean adLoaded = false;
    private HashMap<String, String> extras;
    /**
     * Pixel margins, null until createAdViewHolder computes them.
     */
    private Integer leftMarginPx = null;
    private Integer topMarginPx = null;
    private Integer rightMarginPx = null;
    private Integer bottomMarginPx = null;
    private ImageLoadingTimeControllerListener<java.lang.Boolean> listener = null;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindAdViewHolder((AdViewHolder)viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createAdViewHolder(itemView);
    }

    public AdBannerItem(String adUnitId, int adIndex, SearchConditionObject searchCondition, int adPosition, int leftMargin, int topMargin, int rightMargin, int bottomMargin, boolean marginsInDp, boolean showLabel, HashMap<String, String> extras) {
        this.adUnitId = adUnitId;
        this.adIndex = adIndex;
        this.searchCondition = searchCondition;
        this.adPosition = adPosition;
        this.marginsInDp = marginsInDp;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.showLabel = showLabel;
        this.extras = extras;
    }

    /**
     * Initiate an ad row in a list with no margins set.
     */
    public AdBannerItem(String adUnitId, int adIndex, SearchConditionObject searchCondition, int adPosition, boolean showLabel, HashMap<String, String> extras) {
        // The dp flag has no effect here because -1 margins are never applied.
        this(adUnitId, adIndex, searchCondition, adPosition, -1, -1, -1, -1, true, showLabel, extras);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.mobile.R.layout.ad_row;
    }

    public void setListener(ImageLoadingTimeControllerListener<java.lang.Boolean> listener) {
        this.listener = listener;
    }

    protected AdViewHolder createAdViewHolder(View itemView) {
        // Pixel margins are computed only once, and later holders reuse the cached values. A -1
        // margin is converted too, but it is never applied because the bind callback checks the
        // raw margin.
        if (leftMarginPx == null || topMarginPx == null || rightMarginPx == null || bottomMarginPx == null) {
            if (marginsInDp) {
                leftMarginPx = CommonUtils.dpToPx(itemView.getContext(), leftMargin);
                topMarginPx = CommonUtils.dpToPx(itemView.getContext(), topMargin);
                bottomMarginPx = CommonUtils.dpToPx(itemView.getContext(), bottomMargin);
                rightMarginPx = CommonUtils.dpToPx(itemView.getContext(), rightMargin);
            } else {
                leftMarginPx = leftMargin;
                topMarginPx = topMargin;
                bottomMarginPx = bottomMargin;
                rightMarginPx = rightMargin;
            }
        }
        AdViewHolder holder = new AdViewHolder(itemView);
        try {
            // In a staggered grid the ad row spans every column; other layout managers keep their
            // params untouched.
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        } catch (Exception e) {
            // A failure here is logged, and the holder is still returned.
            Log.e("Error on create ads view holder", e);
        }
        return holder;
    }

    protected void bindAdViewHolder(final AdViewHolder viewHolder) {
        if (!adLoaded) {
            adLoaded = true;
            // The lambda's adLoaded parameter is the load result and shadows the field. The
            // listener hears it before any margin change.
            AdsManager.getInstance().showResolved(viewHolder.itemView.getContext(), viewHolder.adContainer, adUnitId, searchCondition, adPosition,showLabel, (adLoaded) -> {
                if(listener != null){
                    listener.onCallback(adLoaded);
                }
                // Margins are applied only on success, and only for sides whose raw value is at
                // least 0. The pixel fields must already have been set by createAdViewHolder,
                // since unboxing a null Integer would throw.
                if (adLoaded) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                    if (leftMargin >= 0) {
                        layoutParams.leftMargin = leftMarginPx;
                    }
                    if (topMargin >= 0) {
                        layoutParams.topMargin = topMarginPx;
                    }
                    if (rightMargin >= 0) {
                        layoutParams.rightMargin = rightMarginPx;
                    }
                    if (bottomMargin >= 0) {
                        layoutParams.bottomMargin = bottomMarginPx;
                    }
                }
            }, extras);
        }

        if (viewHolder.adContainer.getResources() != null) {
            viewHolder.adContainer.getResources().getBoolean(com.norvitix.android.mobile.R.bool.is_staging);
            // The label view is hidden here; showLabel is passed to the ads manager instead.
            viewHolder.adLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getTypeId() {
        // Uses the item's own hash code as its view type id instead of a constant shared by all ad
        // rows.
        return this.hashCode();
    }

    public static class AdViewHolder extends NorviTixRecyclerViewHolder {

        private LinearLayout adContainer;
        private TextView adLabel;

        public AdViewHolder(View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(com.norvitix.android.mobile.R.id.adContainer);
            adLabel = itemView.findViewById(com.norvitix.android.mobile.R.id.text_view_ad_unit);
        }
    }

}
