/*
 * Renders one row that holds its own nested vertical list of rewards plus a "more" text control.
 * Each bind gives the inner RecyclerView a fresh LinearLayoutManager and adapter, then fills it
 * with one RedeemItem per reward, passing each the same point-type text and item click listener
 * received in the constructor. A tap on "more" is forwarded to the owner's listener, and the
 * holder drops that click listener when its view is recycled.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

public class PointRedeemsItem extends NorviTixRecyclerViewItem<PointRedeemsItem.PointRedeemsHolder> {

    /**
     * Kept by reference, so changes the owner makes to this list before a bind show up on that
     * bind.
     */
    private ArrayList<PointsRoot.Reward> mDataList;
    private ListItemClickListener itemClickListener;
    private View.OnClickListener moreClickListener;
    /**
     * Handed unchanged to every RedeemItem, which uses it as the template for its points label.
     */
    private String mPointType;

    public PointRedeemsItem(ArrayList<PointsRoot.Reward> rewardArrayList, String pointType, ListItemClickListener clickListener, View.OnClickListener moreClickListener) {
        this.mDataList = rewardArrayList;
        this.itemClickListener = clickListener;
        this.moreClickListener = moreClickListener;
        this.mPointType = pointType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_points_redeems;
    }

    @Override
    protected void onBindViewHolder(PointRedeemsHolder holder) {
        // A null or empty list skips building the inner adapter entirely, while the "more"
        // listener below is still attached.
        if (mDataList != null && mDataList.size() > 0) {
            intiRedeemList(holder, mDataList);
        }

        holder.moreLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner may pass no more-listener, in which case the tap does nothing.
                if (moreClickListener != null) {
                    moreClickListener.onClick(v);
                }

            }
        });
    }

    private void intiRedeemList(PointRedeemsHolder holder, ArrayList<PointsRoot.Reward> rewardArrayList) {
        // A new layout manager and adapter are created on every bind, so the inner list is rebuilt
        // from scratch instead of updated in place.
        LinearLayoutManager redeemListLM = new LinearLayoutManager(holder.itemView.getContext());

        holder.mRedeemRV.setLayoutManager(redeemListLM);
        final NorviTixRecyclerViewAdapter adapter = new NorviTixRecyclerViewAdapter();
        holder.mRedeemRV.setAdapter(adapter);

        for (int i = 0; i < rewardArrayList.size(); i++) {
            adapter.add(new RedeemItem(rewardArrayList.get(i), mPointType, itemClickListener));
        }
        // One notify after all rewards are added, so the inner list refreshes once per bind.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected PointRedeemsHolder onCreateViewHolder(View view) {
        return new PointRedeemsHolder(view);
    }

    public class PointRedeemsHolder extends NorviTixRecyclerViewHolder {

        public TextView moreLinear;
        public RecyclerView mRedeemRV;


        public PointRedeemsHolder(View view) {
            super(view);

            moreLinear = view.findViewById(R.id.linear_more);
            mRedeemRV = view.findViewById(R.id.my_booking_redeem_list);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener keeps a recycled row from holding this item's callback until
            // the next bind sets it again.
            moreLinear.setOnClickListener(null);

        }
    }
}
