package unnamed;

import android.view.View;

import com.norvitix.android.network.models.CampaignEventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.VoteTagModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.Sr1VoteWidget;

import java.util.List;

/**
 * The sr1 list's POI row type, written from its callers' use (Sr1ListFragment's vote-widget
 * refresh and VoteWidgetApiRequest.getTargetSr1ViewItem): the row's POI and the vote event the
 * list's vote request bound to it, shown on the row's Sr1VoteWidget when the list rebinds the row.
 * The row's layout and the rest of its drawing are left to its subclasses.
 */
public abstract class PoiSr1ItemType extends NorviTixRecyclerViewItem<PoiSr1ItemType.ViewHolder> {

    public PoiModel poiModel;
    private CampaignEventModel voteEvent;
    private List<VoteTagModel> voteTags;
    private int countryId = 1;

    public int getPoiId() {
        return poiModel != null ? poiModel.poiId : 0;
    }

    /** Keeps the event for the row's vote widget; the list rebinds the row afterwards. */
    public void bindVoteWidget(CampaignEventModel event, int countryId, List<VoteTagModel> tags) {
        this.voteEvent = event;
        this.countryId = countryId;
        this.voteTags = tags;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        if (holder.voteWidget != null && poiModel != null) {
            holder.voteWidget.setPoiId(poiModel.poiId);
            holder.voteWidget.setRegionId(poiModel.regionId);
            holder.voteWidget.setCountryId(countryId);
            holder.voteWidget.setupVoteWidget(voteEvent, voteTags);
        }
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        // Set by the row's holder when its layout has a vote widget.
        public Sr1VoteWidget voteWidget;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
