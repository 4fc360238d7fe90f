/*
 * Binds one row of gathering details: a title, a username, a formatted date with an optional
 * local-time note, and an optional status icon. The constructor's arguments are stored as given
 * and only read in onBindViewHolder, which sets every view from them on each bind.
 */
package com.norvitix.android.ui.activity.gathering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.Locale;

import unnamed.CommonUtils;

public class GatheringDetailCommonListItem extends NorviTixRecyclerViewItem<GatheringDetailCommonListItem.ViewHolder> {

    public final static int COMMON_TYPE_CREATOR = 0;
    public final static int COMMON_TYPE_DATETIME = 1;

    private String mTitleText;
    private String mUsername;
    private String mDateText;
    private int mEventStatus;
    private boolean mIsExpired;
    private boolean mIsDone;
    private boolean mIsShowLocal = false;

    public GatheringDetailCommonListItem(String titleText, String username, String dateText, int status, boolean expired, boolean isTypeReceive, boolean isShowLocal) {
        mTitleText = titleText;
        mUsername = username;
        mDateText = dateText;
        mEventStatus = status;
        mIsExpired = expired;
        // mIsDone is taken from isTypeReceive and only selects the title's text style.
        mIsDone = isTypeReceive;
        mIsShowLocal = isShowLocal;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gathering_detail_common_list_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.mMainTitleTextView.setText(mTitleText);
        if (mIsDone) {
            holder.mMainTitleTextView.setTextAppearance(holder.itemView.getContext(), R.style.Text_GreyThin_12px);
        } else {
            holder.mMainTitleTextView.setTextAppearance(holder.itemView.getContext(), R.style.gathering_detail_common_list_item_text_appearance);
        }

        holder.mUsernameTextView.setText(mUsername);

        String localTimeString = "";
        // With mIsShowLocal false the suffix stays empty and only the formatted date is shown.
        if (mIsShowLocal) {
            localTimeString = "(" + holder.itemView.getContext().getString(R.string.meal_invitation_local_time) + ")";
        }
        // mDateText is reformatted between the two patterns under Locale.US, and the local-time
        // suffix goes after the formatted value.
        holder.mDateTextView.setText(CommonUtils.convertDateFormat(mDateText, "HH:mm, yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", Locale.US) + localTimeString);

        // findViewById gives null when the layout has no status icon, and the icon block is then
        // skipped.
        if (holder.mEventStatusImageView != null) {
            // Status 0 is checked first and wins over expiry, so status 0 with mIsExpired true
            // still shows the first icon. Any other status shows the second icon only when
            // expired; otherwise the icon is hidden.
            if (mEventStatus == 0) {
                holder.mEventStatusImageView.setImageResource(R.drawable.event_status_image_view_image_05ed);
                holder.mEventStatusImageView.setVisibility(View.VISIBLE);
            } else if (mIsExpired) {
                holder.mEventStatusImageView.setImageResource(R.drawable.event_status_image_view_image_05ee);
                holder.mEventStatusImageView.setVisibility(View.VISIBLE);
            } else {
                holder.mEventStatusImageView.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mMainTitleTextView;
        public TextView mUsernameTextView;
        public ImageView mUsernameImageView;
        public TextView mDateTextView;
        public ImageView mDateImageView;
        public ImageView mEventStatusImageView;

        public ViewHolder(View view) {
            super(view);
            mMainTitleTextView = (TextView) view.findViewById(R.id.gathering_detail_common_title);
            mUsernameTextView = (TextView) view.findViewById(R.id.gathering_detail_common_username);
            mUsernameImageView = (ImageView) view.findViewById(R.id.gathering_detail_common_username_img);
            mDateTextView = (TextView) view.findViewById(R.id.gathering_detail_common_date);
            mDateImageView = (ImageView) view.findViewById(R.id.gathering_detail_common_date_img);
            mEventStatusImageView = (ImageView) view.findViewById(R.id.gathering_detail_common_icon_status);
        }
    }
}
