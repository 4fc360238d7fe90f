package unnamed;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * The header row above the sponsored results of a sponsor list (Sr1ListFragment with sponsorFlag,
 * first page): the plain header row (layout header_item), which binds nothing.
 */
public class SponsorHeaderItem extends NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.header_item;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return new NorviTixRecyclerViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
    }
}
