package unnamed;

import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * Row of PaymentMethodsFragment's payment list for the summary section, bound again with each loaded reward
 * response (onRewardListLoaded, only while it is still in the list). The decompiled type is
 * missing; it has the one member called on it.
 */
public abstract class SummarySection extends NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {
    public abstract void bind(RewardListRewardResponse response);
}
