/*
 * Renders one row summarizing the invitees who gave a single response: a label with the count, the
 * response word and the styled names, and below it a horizontal strip of avatar items held by a
 * nested adapter. At most GatheringDetailPoiVoteListItem.USER_LIMIT entries are named or given
 * avatars. Anything past that is reported as a count in the label and as one extra strip item. The
 * row, and every avatar through mAvatarClickListener, sends clicks to the one listener passed in,
 * always reporting this row item rather than the avatar.
 */
package com.norvitix.android.ui.activity.gathering;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

public class GatheringDetailFriendInvitedListItem extends NorviTixRecyclerViewItem<GatheringDetailFriendInvitedListItem.ViewHolder> {

    /**
     * Invitees for this row, in display order; size() is the count shown, null or unnamed entries
     * included. When this is null, binding leaves every view as it was.
     */
    public ArrayList<EventModel.EventInvitee> mEventInvitees;
    /**
     * Response code choosing the label word: 1, 3 and 2 each map to a string resource, and any
     * other value leaves only the count.
     */
    public int mStatus;
    /**
     * Holder from the latest bind, kept only to reach a Context while building the label.
     */
    private ViewHolder mCurrentViewHolder;
    /**
     * Avatar items, rebuilt on each bind with a non-empty list and then copied into the holder's
     * adapter.
     */
    private ArrayList<GatheringDetailVoteUserListItem> mEventInviteesList;
    private ListItemClickListener<GatheringDetailFriendInvitedListItem> mOnVoteListClickListener;
    private View.OnClickListener mOnVoteListClick;
    private ListItemClickListener<GatheringDetailVoteUserListItem> mAvatarClickListener;

    public GatheringDetailFriendInvitedListItem(int status, ArrayList<EventModel.EventInvitee> eventInvitees, ListItemClickListener<GatheringDetailFriendInvitedListItem> listener) {
        mStatus = status;
        mEventInvitees = eventInvitees;
        mOnVoteListClickListener = listener;

        // Created once per item, so every bind sets the same listener instance on the row.
        mOnVoteListClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVoteListClickListener != null) {
                    mOnVoteListClickListener.onItemClicked(GatheringDetailFriendInvitedListItem.this);
                }
            }
        };

        // Avatar taps are widened to the whole row: the tapped avatar item is ignored and this row
        // is reported, so the caller needs a single handler.
        mAvatarClickListener = new ListItemClickListener<GatheringDetailVoteUserListItem>() {
            @Override
            public void onItemClicked(GatheringDetailVoteUserListItem object) {
                if (mOnVoteListClickListener != null) {
                    mOnVoteListClickListener.onItemClicked(GatheringDetailFriendInvitedListItem.this);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gathering_detail_vote_list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(mOnVoteListClick);
        mCurrentViewHolder = viewHolder;

        if (mEventInvitees != null) {
            // The count is the full list size, not the number of names actually shown.
            String labelText = mEventInvitees.size() + " ";

            if(mStatus == 1){
                labelText += mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_response_going) + ": ";
            }else if(mStatus == 3){
                labelText += mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_response_maybe_going) + ": ";
            }else if (mStatus == 2){
                labelText += mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_response_not_going) + ": ";
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(labelText);

            if (mEventInvitees.size() > 0) {
                mEventInviteesList = new ArrayList<>();

                // Positions of the last two entries that are actually named in the sentence.
                int lastShown = -1;
                int secondLastShown = -1;
                // Only the first USER_LIMIT positions are scanned, matching the second loop, so
                // the separators below follow the names that are actually written.
                for (int i = 0; i < mEventInvitees.size() && i < GatheringDetailPoiVoteListItem.USER_LIMIT; i++) {
                    if (mEventInvitees.get(i) != null && !TextUtils.isEmpty(mEventInvitees.get(i).name)) {
                        secondLastShown = lastShown;
                        lastShown = i;
                    }
                }

                for (int i = 0; i < mEventInvitees.size(); i++) {
                    if (i >= GatheringDetailPoiVoteListItem.USER_LIMIT) {
                        break;
                    }

                    // Null or unnamed entries get no name and no avatar, but they still count in
                    // size().
                    if (mEventInvitees.get(i) != null && !TextUtils.isEmpty(mEventInvitees.get(i).name)) {
                        // Because lastShown and secondLastShown skip unnamed entries, [A, null, B]
                        // within the limit gives A the separator " and " and B none, reading "A
                        // and B".
                        String endingWord = ", ";

                        // Past the limit every name ends with ", " except the last one shown,
                        // which closes the sentence with the overflow count; two invitees beyond
                        // USER_LIMIT give " and 2 others joined."
                        if (mEventInvitees.size() > GatheringDetailPoiVoteListItem.USER_LIMIT) {
                            if (i == lastShown) {
                                endingWord = " and " + (mEventInvitees.size() - GatheringDetailPoiVoteListItem.USER_LIMIT) + " others joined.";
                            }
                        } else {
                            // Within the limit the names read "A, B and C". A single shown name has
                            // no name before it and gets no separator.
                            if (i == secondLastShown) {
                                endingWord = " and ";
                            } else if (i == lastShown) {
                                endingWord = "";
                            }
                        }

                        int iStartPos = stringBuilder.length();
                        stringBuilder.append(mEventInvitees.get(i).name);

                        int iEndPos = stringBuilder.length();
                        // The span covers only the name, and EXCLUSIVE_EXCLUSIVE keeps the
                        // separator appended next from picking up the style.
                        stringBuilder.setSpan(new TextAppearanceSpan(mCurrentViewHolder.itemView.getContext(), R.style.Font_style_enum3_listing), iStartPos, iEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The boolean passed to the avatar item is true only for an entry whose
                        // eventInviteeId is -1.
                        if (mEventInvitees.get(i).eventInviteeId == -1) {
                            mEventInviteesList.add(new GatheringDetailVoteUserListItem(mEventInvitees.get(i).user, true, mAvatarClickListener));
                        } else {
                            mEventInviteesList.add(new GatheringDetailVoteUserListItem(mEventInvitees.get(i).user, false, mAvatarClickListener));
                        }

                        // The separator follows the avatar step, so each named entry adds both its
                        // text and its avatar before the next one starts.
                        stringBuilder.append(endingWord);
                    }
                }

                // One trailing strip item carries the overflow count, the same amount the label
                // reports.
                if (mEventInvitees.size() > GatheringDetailPoiVoteListItem.USER_LIMIT) {
                    mEventInviteesList.add(new GatheringDetailVoteUserListItem(mEventInvitees.size() - GatheringDetailPoiVoteListItem.USER_LIMIT, mAvatarClickListener));
                }

                // Holders are recycled across rows, so the nested adapter is emptied before the
                // new items go in.
                viewHolder.mFriendInvitedAdapter.clearAll();
                viewHolder.mFriendInvitedAdapter.addAll(mEventInviteesList);
                viewHolder.mFriendInvitedAdapter.notifyDataSetChanged();

                viewHolder.mFriendInvitedRecyclerView.setVisibility(View.VISIBLE);
                viewHolder.mFriendInvitedTextView.setText(stringBuilder);
                viewHolder.mFriendInvitedTextView.setVisibility(View.VISIBLE);
                viewHolder.mLineView.setVisibility(View.VISIBLE);
            } else {
                // An empty list hides the strip, the label and the divider; the next bind with
                // entries shows them again.
                viewHolder.mFriendInvitedRecyclerView.setVisibility(View.GONE);
                viewHolder.mFriendInvitedTextView.setVisibility(View.GONE);
                viewHolder.mLineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the row's views once and gives each holder its own adapter and horizontal layout
     * manager, which onBindViewHolder refills.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public RecyclerView mFriendInvitedRecyclerView;
        public TextView mFriendInvitedTextView;
        public View mLineView;
        public NorviTixRecyclerViewAdapter mFriendInvitedAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mFriendInvitedTextView = (TextView) itemView.findViewById(R.id.item_gathering_vote_text);
            mFriendInvitedRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_gathering_vote_recyclerview);
            mLineView = itemView.findViewById(R.id.item_gathering_vote_line);

            mFriendInvitedAdapter = new NorviTixRecyclerViewAdapter();
            mFriendInvitedRecyclerView.setAdapter(mFriendInvitedAdapter);
            mFriendInvitedRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext().getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
            mFriendInvitedRecyclerView.addItemDecoration(new CommonItemDecoration(0,0,10,0,true,itemView.getContext()));
        }
    }


}
