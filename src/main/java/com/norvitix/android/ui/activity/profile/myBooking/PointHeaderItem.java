/*
 * Renders the points header row: the total points, up to two expiring-point entries with dates,
 * and a panel that shows either the asiaMiles total or a login prompt. onBindViewHolder first
 * chooses which points layouts are visible from userPoint. sutUpAMLPoints then arranges the
 * expiring entries and the AML panel, and can change visibility set earlier in the bind.
 * getPointSpan and getPointsSpan format a count with the caller's pattern and size the number and
 * its suffix separately. The holder clears the history click listener when it is recycled.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.CommonUtils;

public class PointHeaderItem extends NorviTixRecyclerViewItem<PointHeaderItem.PointHeaderHolder> {
    private PointsRoot mData;
    private View.OnClickListener clickListener;
    /**
     * Format pattern passed to String.format with a point count; the spans assume the result
     * starts with the count's digits.
     */
    private String mPointType;
    private View.OnClickListener amlListener;
    /**
     * Chooses which AML panel and which expiring-entry orientation sutUpAMLPoints uses, and
     * whether a zero total falls back to the no-points layout.
     */
    private boolean isAmlEnable;

    public PointHeaderItem(PointsRoot data, String pointType, boolean enable, View.OnClickListener listener, View.OnClickListener amllistener) {
        mData = data;
        clickListener = listener;
        mPointType = pointType;
        isAmlEnable = enable;
        amlListener = amllistener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_points_header_list_item;
    }

    @Override
    protected void onBindViewHolder(PointHeaderHolder holder) {
        holder.goHistory.setOnClickListener(clickListener);
        if (mData != null && mData.userPoint != null) {
            holder.noPointsLayout.setVisibility(View.GONE);
            holder.mPointsLayout.setVisibility(View.VISIBLE);
            // With an expiry list and a positive total, two or more entries show the first two in
            // the detail layout; any past the second are not shown. Exactly one entry shows its
            // date under the total instead, and an empty list shows only the total.
            if (mData.userPoint.expiringPoints != null && mData.userPoint.totalPoint > 0) {
                if (mData.userPoint.expiringPoints.size() > 1) {
                    holder.detailPointsLayout.setVisibility(View.VISIBLE);
                    String date1 = CommonUtils.formatDate(mData.userPoint.expiringPoints.get(0).expireTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", null);
                    holder.detail1.setText(getPointSpan(mData.userPoint.expiringPoints.get(0).points, mPointType));
                    holder.detail2.setText(getPointSpan(mData.userPoint.expiringPoints.get(1).points, mPointType));
                    String date2 = CommonUtils.formatDate(mData.userPoint.expiringPoints.get(1).expireTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", null);
                    holder.detail1Expiring.setText(holder.itemView.getContext().getString(R.string.my_booking_points_expiring_on, date1));
                    holder.detail2Expiring.setText(holder.itemView.getContext().getString(R.string.my_booking_points_expiring_on, date2));
                } else if (mData.userPoint.expiringPoints.size() == 1) {
                    holder.detailPointsLayout.setVisibility(View.GONE);
                    String date1 = CommonUtils.formatDate(mData.userPoint.expiringPoints.get(0).expireTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", null);
                    holder.totalExpiringDate.setText(holder.itemView.getContext().getString(R.string.my_booking_points_expiring_on, date1));
                }
                holder.total.setText(getPointsSpan(mData.userPoint.totalPoint, mPointType));
            } else {
                if (isAmlEnable) {
                    if (mData.asiaMiles == null && mData.userPoint.totalPoint == 0) {
                        holder.detailPointsLayout.setVisibility(View.GONE);
                    }
                    holder.total.setText(getPointsSpan(mData.userPoint.totalPoint, mPointType));
                } else {
                    holder.noPointsLayout.setVisibility(View.VISIBLE);
                    holder.mPointsLayout.setVisibility(View.GONE);
                }
            }
        }
        // Runs on every bind, including when userPoint is null; it does nothing only when mData is
        // null.
        sutUpAMLPoints(holder);
    }

    /**
     * First stacks the two expiring entries vertically at full width. With AML off it hides the
     * AML panel and puts the entries side by side; with AML on and no asiaMiles it shows the login
     * prompt wired to amlListener; otherwise it shows the asiaMiles total.
     */
    private void sutUpAMLPoints(PointHeaderHolder holder) {
        if (mData != null && holder != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.detailPoints1Layout.getLayoutParams();
            layoutParams.weight = 1.0f;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.detailPoints1Layout.setLayoutParams(layoutParams);
            // Both entries receive the same LayoutParams object taken from the first entry, so any
            // later change to it applies to both.
            holder.detailPoints2Layout.setLayoutParams(layoutParams);
            holder.detailPointsLayout.setOrientation(LinearLayout.VERTICAL);
            if (!isAmlEnable) {
                holder.amlFrameLayout.setVisibility(View.GONE);
                holder.detailPointsLayout.setOrientation(LinearLayout.HORIZONTAL);
                layoutParams.weight = 1.0f;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.detailPoints1Layout.setLayoutParams(layoutParams);
                holder.detailPoints2Layout.setLayoutParams(layoutParams);

            } else if (isAmlEnable && mData.asiaMiles == null) {
                holder.amlFrameLayout.setVisibility(View.VISIBLE);
                holder.amlLoginLayout.setVisibility(View.VISIBLE);
                holder.amlPointsLayout.setVisibility(View.GONE);
                if (amlListener != null) {
                    holder.amlLogin.setOnClickListener(amlListener);
                }

                if (mData.userPoint != null) {
                    // With the login prompt shown, the detail entries appear only for a non-zero
                    // total whose expiry list is null or has more than one entry. For example, a
                    // total of 500 with one expiring entry hides them, since the bind put that
                    // entry's date under the total.
                    if (mData.userPoint.totalPoint != 0 && (mData.userPoint.expiringPoints == null || mData.userPoint.expiringPoints.size() > 1)) {
                        holder.detailPointsLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.detailPointsLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.amlFrameLayout.setVisibility(View.VISIBLE);
                holder.amlPointsLayout.setVisibility(View.VISIBLE);
                holder.amlLoginLayout.setVisibility(View.GONE);
                holder.mPointsLayout.setVisibility(View.VISIBLE);
                holder.amlPoints.setText(String.valueOf(mData.asiaMiles.totalPoint));
            }
        }
    }


    /**
     * Formats the count, then gives everything after its digits normal style at 15dp. For example,
     * with the pattern "%d points" and 1200, the text is "1200 points" and the spans start at
     * index 4, the length of "1200".
     */
    public SpannableStringBuilder getPointSpan(int point, String pointType) {
        String subText = String.format(pointType, point);
        SpannableStringBuilder builder = new SpannableStringBuilder(subText);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), String.valueOf(point).length(),
                subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), String.valueOf(point).length(),
                subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Sizes the digits and the suffix by magnitude: above 999 the digits are 30dp and the suffix
     * 12dp, otherwise 40dp and 20dp. For example, 1000 gets the smaller pair and 999 the larger.
     */
    public SpannableStringBuilder getPointsSpan(int point, String pointType) {
        String subText = String.format(pointType, point);
        SpannableStringBuilder builder = new SpannableStringBuilder(subText);
        if (point > 999) {
            builder.setSpan(new AbsoluteSizeSpan(30, true), 0,
                    String.valueOf(point).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12, true), String.valueOf(point).length(),
                    subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new AbsoluteSizeSpan(40, true), 0,
                    String.valueOf(point).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(20, true), String.valueOf(point).length(),
                    subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    @Override
    protected PointHeaderHolder onCreateViewHolder(View root) {
        return new PointHeaderHolder(root);
    }

    public class PointHeaderHolder extends NorviTixRecyclerViewHolder {
        public LinearLayout noPointsLayout;
        public LinearLayout mPointsLayout;
        public LinearLayout detailPointsLayout;
        public LinearLayout detailPoints1Layout;
        public LinearLayout detailPoints2Layout;
        public TextView total;
        public TextView totalExpiring;
        public TextView detail1Expiring;
        public TextView detail2Expiring;
        public TextView totalExpiringDate;
        public TextView detail1;
        public TextView detail2;
        public TextView goHistory;
        //AML parts
        public FrameLayout amlFrameLayout;
        public RelativeLayout amlPointsLayout;
        public TextView amlPoints;
        public RelativeLayout amlLoginLayout;
        public TextView amlLogin;

        public PointHeaderHolder(View rootView) {
            super(rootView);
            amlFrameLayout = (FrameLayout) rootView.findViewById(R.id.or_asia_miles_layout);
            amlPointsLayout = (RelativeLayout) rootView.findViewById(R.id.vg_or_asia_miles);
            amlLoginLayout = (RelativeLayout) rootView.findViewById(R.id.vg_or_asia_miles_non_login);
            noPointsLayout = (LinearLayout) rootView.findViewById(R.id.vg_dump);
            mPointsLayout = (LinearLayout) rootView.findViewById(R.id.vg_hv_point);
            detailPointsLayout = (LinearLayout) rootView.findViewById(R.id.llExpiringPoints);
            detailPoints1Layout = (LinearLayout) rootView.findViewById(R.id.llExpiringPoints1);
            detailPoints2Layout = (LinearLayout) rootView.findViewById(R.id.llExpiringPoints2);
            amlPoints = (TextView) rootView.findViewById(R.id.or_asia_miles);
            amlLogin = (TextView) rootView.findViewById(R.id.or_asia_miles_non_login);
            total = (TextView) rootView.findViewById(R.id.tvTotalPoint);
            totalExpiring = (TextView) rootView.findViewById(R.id.tvTotalExpiringPoint);
            totalExpiringDate = (TextView) rootView.findViewById(R.id.tvTotalExpiringDate);
            detail1 = (TextView) rootView.findViewById(R.id.tvTotal1stExpiringPoint);
            detail1Expiring = (TextView) rootView.findViewById(R.id.tvTotal1stExpiringDate);
            detail2 = (TextView) rootView.findViewById(R.id.tvTotal2ndExpiringPoint);
            detail2Expiring = (TextView) rootView.findViewById(R.id.tvTotal2ndExpiringDate);
            goHistory = (TextView) rootView.findViewById(R.id.tvTransactionHistoryBtn);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            if (goHistory != null) {
                goHistory.setOnClickListener(null);
            }
        }
    }
}
