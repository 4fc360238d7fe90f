/*
 * Binds the header of a detail page: date parts, place, time, seat count, offer, promo code, a
 * switcher label, a reminder area and a job status. It also builds a nested list laid out as a
 * three-column vertical staggered grid, and exposes that list's adapter as mAdapter for callers to
 * fill. Click listeners on the reminder, the offer and the switcher's container are cleared when
 * the holder is recycled.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.profile.DividerGridItemDecoration;

import androidx.core.view.ViewCompat;

public final class HeaderHolder extends NorviTixRecyclerViewHolder {
    public final TextView mMonth;
    public final TextView mDate;
    public final TextView mWeek;
    public final TextView mPoiName;
    public final TextView mTime;
    public final TextView mSeatCount;
    public final TextView mOffer;
    public final TextView mPromoCode;
    public final TextView mSwitcher;
    public final RelativeLayout mReminder;
    public final View mDivider;

    public final NorviTixRecyclerViewAdapter mAdapter;

    public final TextView mJobStatus;
    public final View mJobDivider;

    public static HeaderHolder newInstance(View view) {
        return new HeaderHolder(view);
    }

    private HeaderHolder(View view) {
        super(view);
        mMonth = (TextView) view.findViewById(R.id.month);
        mDate = (TextView) view.findViewById(R.id.date);
        mWeek = (TextView) view.findViewById(R.id.week);
        mPoiName = (TextView) view.findViewById(R.id.location);
        mTime = (TextView) view.findViewById(R.id.time);
        mSeatCount = (TextView) view.findViewById(R.id.seat_count);
        mOffer = (TextView) view.findViewById(R.id.offer);
        mPromoCode = (TextView) view.findViewById(R.id.promo_code);
        mSwitcher = (TextView) view.findViewById(R.id.switcher);
        mReminder = (RelativeLayout) view.findViewById(R.id.reminder);
        mDivider = view.findViewById(R.id.divider);

        mJobStatus = (TextView) view.findViewById(R.id.job_status);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.detail_list);
        // Three spans in a vertical staggered grid place the items in three columns whose items
        // may differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(view.getContext()));
        // With nested scrolling turned off, the inner grid does not take part in nested scrolling
        // with an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        mJobDivider = view.findViewById(R.id.job_divider);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Drops the listeners on the reminder, the offer and the parent of mSwitcher, so a
        // recycled header keeps no handler from its last binding. That parent must be a
        // LinearLayout for the cast to succeed.
        mReminder.setOnClickListener(null);
        mOffer.setOnClickListener(null);
        ((LinearLayout) mSwitcher.getParent()).setOnClickListener(null);
    }
}
