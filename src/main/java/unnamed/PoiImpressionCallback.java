/*
 * Reports an analytics impression for a POI list item once its content view is found on screen.
 * setPoiHolder must supply the holder whose pendingPoiIds lists POIs not yet reported;
 * checkVisibility does nothing until that holder, the view holder and its content view all exist.
 * When the view has no window position yet, reporting waits for the next layout pass. A report
 * removes the POI id from the pending set, so later checks for the same id send nothing.
 */
package unnamed;

import android.graphics.Point;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.util.Pools;
import androidx.fragment.app.Fragment;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.List;

public class PoiImpressionCallback extends PoiListItem implements ImpressionTracker {
    private final int cityId;
    private final Fragment fragment;
    private PoiImpressionHolder poiHolder;
    private final PoiModel poiModel;

    public PoiImpressionCallback(GAScreenNameEnum screenName, Pools.SimplePool<View> simplePool, int cityId, PoiModel poiModel, ListItemClickListener<Pair<PoiModel, Integer>> listItemClickListener, int position, Fragment fragment, List<SearchKeyInfo> list, int extraFlag) {
        super(screenName, cityId, false, false, poiModel, position, listItemClickListener, fragment, list, 0, extraFlag);
        this.cityId = cityId;
        this.poiModel = poiModel;
        this.fragment = fragment;
    }

    public PoiModel getPoiModel() {
        return this.poiModel;
    }

    @Override
    public void setPoiHolder(PoiImpressionHolder poiHolder) {
        this.poiHolder = poiHolder;
    }

    @Override
    public void checkVisibility() {
        if (this.viewHolder != null && ((PoiListItem.ViewHolder) this.viewHolder).contentView != null && this.poiHolder != null) {
            int[] location = new int[2];
            ((PoiListItem.ViewHolder) this.viewHolder).contentView.getLocationInWindow(location);
            if (location[1] == 0) {
                // Not laid out yet: report once the layout pass has placed the view.
                ((PoiListItem.ViewHolder) this.viewHolder).contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself after its first call, so this registration
                        // leads to at most one report attempt.
                        PoiImpressionCallback.this.reportImpression();
                        ((PoiListItem.ViewHolder) PoiImpressionCallback.this.viewHolder).contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            } else {
                reportImpression();
            }
        }
    }

    private void reportImpression() {
        // Any failure here, such as the fragment no longer having an activity, is swallowed by the
        // catch below and no event is sent.
        try {
            int[] location = new int[2];
            ((PoiListItem.ViewHolder) this.viewHolder).contentView.getLocationInWindow(location);
            Display defaultDisplay = this.fragment.getActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int screenHeight = point.y;
            int intValue = ((Integer) CommonUtils.dispatch(new Object[]{this.fragment.getActivity(), 120}, -1099337556, 1099337559, 120)).intValue();
            int top = location[1];
            // The view counts as visible when its top lies strictly between 0 and the screen
            // height plus the value from CommonUtils.dispatch; with a height of 1920 and a value
            // of 100, a top of 2000 reports and 2020 does not.
            if (top > 0 && top < (screenHeight + intValue) && this.poiHolder.pendingPoiIds.contains(this.poiModel.poiId)) {
                String type = this.poiModel.isBoosted ? "Boost; BoostID:" + this.poiModel.boostId : "General";
                // The label reads, for example, CityID:5; POIID:42; Type:General; Sr:1, or carries
                // Type:Boost; BoostID: and the boost id for a boosted POI.
                AnalyticsTracker.getInstance().trackEvent(this.fragment.getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(), "CityID:" + this.cityId + "; POIID:" + this.poiModel.poiId + "; Type:" + type + "; Sr:1");
                // Removing the id after sending keeps the same POI from being reported again until
                // it is put back into the pending set.
                this.poiHolder.pendingPoiIds.remove(this.poiModel.poiId);
            }
        } catch (Exception ignored) {
        }
    }
}
