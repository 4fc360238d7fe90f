/*
 * A list row showing a titled "about" section whose nested list holds three link entries built
 * from a PointsRoot.TNC. Each entry is a DiningMenuItem given one of the TNC's strings and the
 * shared click listener, which the fragment treats as a URL to open. The nested adapter is rebuilt
 * on every bind.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class PointDiningItem extends NorviTixRecyclerViewItem<PointDiningItem.PointDiningHolder> {
    private PointsRoot.TNC mdata;
    private ListItemClickListener clickListener;

    public PointDiningItem(PointsRoot.TNC data, ListItemClickListener listener) {
        mdata = data;
        clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_rewards_list_list_item;
    }

    /**
     * The title is always set. The nested list is filled only when the TNC data is non-null, so
     * with null data a recycled holder keeps whatever adapter it had before.
     */
    @Override
    protected void onBindViewHolder(PointDiningHolder holder) {
        holder.title.setText(R.string.my_booking_points_about);

        if (mdata != null) {
            intiRedeemList(holder);
        }
    }

    /**
     * Creates a fresh layout manager and adapter on each bind, replacing any from a previous bind.
     * This keeps a recycled holder from showing another row's entries.
     */
    private void intiRedeemList(PointDiningHolder holder) {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        holder.mRedeemRV.setLayoutManager(mlayoutManager);
        NorviTixRecyclerViewAdapter mAdapter = new NorviTixRecyclerViewAdapter();
        holder.mRedeemRV.setAdapter(mAdapter);
        // Entries appear in the order added: privacy, terms, then points.
        mAdapter.add(new DiningMenuItem(holder.itemView.getResources().getString(R.string.my_booking_points_about_privacy), mdata.privacy, clickListener));
        mAdapter.add(new DiningMenuItem(holder.itemView.getResources().getString(R.string.my_booking_points_about_tnc), mdata.terms, clickListener));
        mAdapter.add(new DiningMenuItem(holder.itemView.getResources().getString(R.string.my_booking_points_about_points), mdata.points, clickListener));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected PointDiningHolder onCreateViewHolder(View root) {
        return new PointDiningHolder(root);
    }

    public class PointDiningHolder extends NorviTixRecyclerViewHolder {
        public TextView title;
        public RecyclerView mRedeemRV;
        public LinearLayout more;

        public PointDiningHolder(View rootView) {
            super(rootView);
            mRedeemRV = (RecyclerView) rootView.findViewById(R.id.redeem_rv);
            more = (LinearLayout) rootView.findViewById(R.id.more);
            title = (TextView) rootView.findViewById(R.id.title);
            // The layout's "more" section is always hidden for this row.
            more.setVisibility(View.GONE);
        }
    }
}
