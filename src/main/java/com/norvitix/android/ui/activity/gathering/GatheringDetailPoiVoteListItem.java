/*
 * Renders one candidate place in a gathering's vote list. Each row shows the place's photo, name,
 * district, price and category line, smile and cry scores, and a vote button. It also summarizes
 * the invitees who voted, both as a sentence of styled names and as a horizontal strip of avatars.
 * The constructor builds click handlers around three item-level listeners once, and
 * onBindViewHolder attaches them to the holder's views. The last bound holder is kept so
 * updateVoteLayout and getVoteBtn can reach its views later, for example after a vote toggle.
 * Before any bind, updateVoteLayout does nothing and getVoteBtn returns null.
 */
package com.norvitix.android.ui.activity.gathering;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

import com.norvitix.android.manager.RegionManager;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class GatheringDetailPoiVoteListItem extends NorviTixRecyclerViewItem<GatheringDetailPoiVoteListItem.ViewHolder> {

    /**
     * Place shown by this row. When it is null, bind skips every place field and the vote section,
     * and only sets the row click handler and the separator margins.
     */
    public PoiModel                                  mPoiModel;
    /**
     * Invitees listed as voters for this place. updateVoteLayout reads its size and order
     * directly, so it must be non-null by the time a holder is bound.
     */
    public ArrayList<EventModel.EventInvitee>        mEventInvitees;
    /**
     * Public, and flipped by the vote button before the vote listener runs, so the listener sees
     * the new state. The button's icon and text follow it only when updateVoteLayout runs.
     */
    public boolean                                   mIsVoted;
    /**
     * Set by the owner for the final row. Bind then draws the separator edge to edge instead of
     * inset by 10dp on each side.
     */
    public boolean                                   mIsLastItem         = false;
    /**
     * Static, so every row shares it. It caps how many invitees are named and shown as avatars;
     * past it, one extra count cell carries the remaining number.
     */
    public static int                                USER_LIMIT          = 7;

    private boolean                                  mIsDone;
    private boolean                                  mIsCreator;
    private ListItemClickListener<GatheringDetailPoiVoteListItem> mVoteListener;
    private ListItemClickListener<GatheringDetailPoiVoteListItem> mItemClickListener;
    private ListItemClickListener<GatheringDetailPoiVoteListItem> mOnVoteListClickListener;
    /**
     * Null until the first bind. updateVoteLayout and getVoteBtn reach the views only through this
     * holder.
     */
    private ViewHolder                               mCurrentViewHolder;
    /**
     * Avatar cells, rebuilt on each updateVoteLayout and handed to the holder's inner adapter.
     */
    private ArrayList<GatheringDetailVoteUserListItem> mVotedUsers;
    private View.OnClickListener                     mVoteOnClick;
    private View.OnClickListener                     mItemOnClick;
    private View.OnClickListener                     mVoteListOnClick;
    private ListItemClickListener<GatheringDetailVoteUserListItem> mAvatarClickListener;

    public GatheringDetailPoiVoteListItem(PoiModel poiModel, ArrayList<EventModel.EventInvitee> eventInvitees, boolean isVoted, boolean isCreator, boolean isDone, ListItemClickListener<GatheringDetailPoiVoteListItem> voteListener, ListItemClickListener<GatheringDetailPoiVoteListItem> itemClickListener, ListItemClickListener<GatheringDetailPoiVoteListItem> onVoteListClickListener) {
        mPoiModel = poiModel;
        mEventInvitees = eventInvitees;
        mIsVoted = isVoted;
        mIsCreator = isCreator;
        mIsDone = isDone;
        mVoteListener = voteListener;
        mItemClickListener = itemClickListener;
        mOnVoteListClickListener = onVoteListClickListener;

        // Only flips the flag and notifies; it does not redraw the button itself, so
        // updateVoteLayout must run afterwards for the icon and label to change.
        mVoteOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsVoted = !mIsVoted;

                if (mVoteListener != null) {
                    mVoteListener.onItemClicked(GatheringDetailPoiVoteListItem.this);
                }
            }
        };

        mItemOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(GatheringDetailPoiVoteListItem.this);
                }
            }
        };

        mVoteListOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVoteListClickListener != null) {
                    mOnVoteListClickListener.onItemClicked(GatheringDetailPoiVoteListItem.this);
                }
            }
        };

        // Every avatar cell, including the trailing count cell, reports through the same vote-list
        // listener as a tap on the vote layout. The clicked avatar item itself is not passed on.
        mAvatarClickListener = new ListItemClickListener<GatheringDetailVoteUserListItem>() {
            @Override
            public void onItemClicked(GatheringDetailVoteUserListItem item) {
                if (mOnVoteListClickListener != null) {
                    mOnVoteListClickListener.onItemClicked(GatheringDetailPoiVoteListItem.this);
                }
            }
        };

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gathering_detail_poi_vote_list;
    }

    @Override
    protected GatheringDetailPoiVoteListItem.ViewHolder onCreateViewHolder(View view) {
        return new GatheringDetailPoiVoteListItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GatheringDetailPoiVoteListItem.ViewHolder holder) {
        // Remembered so that updateVoteLayout, which is public and also called below, can reach
        // this holder's views.
        mCurrentViewHolder = holder;
        holder.mPoiInfoLayout.setOnClickListener(mItemOnClick);

        if (mPoiModel != null) {
            // With photo URLs the view gets one background colour and the image. Otherwise it gets
            // another colour and a null load, which clears an image left from an earlier bind.
            if (mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.getUrls() != null) {
                holder.mPoiIconImageView.setBackgroundColor(holder.mPoiIconImageView.getResources().getColor(R.color.booking_success_head_item_color));
                holder.mPoiIconImageView.load(mPoiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            } else {
                holder.mPoiIconImageView.setBackgroundColor(holder.mPoiIconImageView.getResources().getColor(R.color.news_feed_boost_poi_item_color));
                holder.mPoiIconImageView.loadImageUrl(null);
            }

            holder.mPoiNameTextView.setText(mPoiModel.name);
            // A null district throws here. The exception is swallowed and the district view is
            // cleared.
            try {
                holder.mPoiDistrictTextView.setText(mPoiModel.district.getName());
            } catch (Exception e) {
                e.printStackTrace();
                holder.mPoiDistrictTextView.setText("");
            }
            // Only the first two categories are looked at, and type 4 is left out of the text.
            // Example: [A, B(type 4)] gives "A". [A, C] gives "A / C".
            StringBuilder cuisince = new StringBuilder();
            if (mPoiModel.categories != null && mPoiModel.categories.size() > 0) {
                for (int i = 0; i < mPoiModel.categories.size(); i++) {
                    if (mPoiModel.categories.get(i).getName() != null) {
                        if (mPoiModel.categories.get(i).getCategoryTypeId() != 4) {
                            if (cuisince.length() > 0) {
                                cuisince.append(" / ");
                            }
                            cuisince.append(mPoiModel.categories.get(i).getName());
                        }
                    }
                    if (i == 1) {
                        break;
                    }
                }
            }
            // Price stays empty when the region has no matching range or the range has no
            // localized names. Otherwise the name is looked up under a language key held in a
            // string resource.
            String price = "";
            CountryModel.PriceRange priceRange = RegionManager.getInstance(holder.itemView.getContext()).getPriceRange(mPoiModel.regionId, mPoiModel.priceRangeId);
            if (priceRange != null && priceRange.nameLangDict != null) {
                price = priceRange.nameLangDict.get(holder.itemView.getContext().getString(R.string.name_lang_dict_key));
            }
            RestaurantViewItem.setText(holder.mPoiPriceTextView, price, cuisince.toString(), false);

            holder.mPoiSmileTextView.setText(String.valueOf(mPoiModel.scoreSmile));
            holder.mPoiCryTextView.setText(String.valueOf(mPoiModel.scoreCry));

            // The vote section is refreshed only when a place is present.
            updateVoteLayout();

            holder.mPoiVoteBtn.setOnClickListener(mVoteOnClick);

            // The button is hidden for the creator or once the gathering is done, though its click
            // handler is still attached.
            if (mIsCreator || mIsDone) {
                holder.mPoiVoteBtn.setVisibility(View.GONE);
            } else {
                holder.mPoiVoteBtn.setVisibility(View.VISIBLE);
            }
        }

        // Margins are set in both branches because holders are reused; 10dp is converted to pixels
        // for the current screen density.
        if (!mIsLastItem) {
            int space = CommonUtils.dpToPx(holder.itemView.getContext(), 10);
            ((LinearLayout.LayoutParams) holder.mLineView.getLayoutParams()).setMargins(space, 0, space, 0);
        } else {
            ((LinearLayout.LayoutParams) holder.mLineView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Looks up the row's views once and sets up a nested horizontal list of voter avatars with its
     * own adapter, which updateVoteLayout clears and refills.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public RelativeLayout mPoiInfoLayout;
        public TextView mPoiNameTextView;
        public TextView mPoiVoteBtn;
        public NetworkImageView mPoiIconImageView;
        public TextView mPoiDistrictTextView;
        public TextView mPoiPriceTextView;
        public TextView mPoiSmileTextView;
        public TextView mPoiCryTextView;
        public LinearLayout mPoiVoteLayout;
        public TextView mPoiVoteFriendTextView;
        public RecyclerView mPoiVoteFriendRecyclerView;
        public NorviTixRecyclerViewAdapter mPoiVoteFriendAdapter;
        public View mLineView;

        public ViewHolder(View itemView) {
            super(itemView);

            mPoiInfoLayout = (RelativeLayout) itemView.findViewById(R.id.poiInfoLayout);
            mPoiNameTextView = (TextView) itemView.findViewById(R.id.poiNameTextView);
            mPoiVoteBtn = (TextView) itemView.findViewById(R.id.poiVoteBtn);
            mPoiIconImageView = (NetworkImageView) itemView.findViewById(R.id.poiIconImageView);
            mPoiDistrictTextView = (TextView) itemView.findViewById(R.id.poiDistrictTextView);
            mPoiPriceTextView = (TextView) itemView.findViewById(R.id.poiPriceTextView);
            mPoiSmileTextView = (TextView) itemView.findViewById(R.id.poiSmileTextView);
            mPoiCryTextView = (TextView) itemView.findViewById(R.id.poiCryTextView);
            mPoiVoteLayout = (LinearLayout) itemView.findViewById(R.id.poiVoteLayout);
            mPoiVoteFriendTextView = (TextView) itemView.findViewById(R.id.poiVoteFriendTextView);
            mPoiVoteFriendRecyclerView = (RecyclerView) itemView.findViewById(R.id.poiVoteFriendRecyclerView);
            mPoiVoteFriendAdapter = new NorviTixRecyclerViewAdapter();
            mPoiVoteFriendRecyclerView.setAdapter(mPoiVoteFriendAdapter);
            mPoiVoteFriendRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            mPoiVoteFriendRecyclerView.addItemDecoration(new CommonItemDecoration(0, 0, 10, 0, true, itemView.getContext()));

            mLineView = itemView.findViewById(R.id.lineView);
        }
    }

    /**
     * Returns the vote button of the last bound holder, or null before any bind.
     */
    public TextView getVoteBtn() {

        if (mCurrentViewHolder != null) {
            return mCurrentViewHolder.mPoiVoteBtn;
        }
        return null;
    }

    /**
     * Rebuilds the vote button, the voter sentence and the avatar strip from mIsVoted and
     * mEventInvitees.
     */
    public void updateVoteLayout() {
        if (mCurrentViewHolder != null) {
            // The voted and not-voted states pick different top drawables and labels.
            mCurrentViewHolder.mPoiVoteBtn.setCompoundDrawablesWithIntrinsicBounds(null, mCurrentViewHolder.itemView.getContext().getResources().getDrawable(mIsVoted ? R.drawable.gathering_detail_poi_vote_list_item_get_drawable : R.drawable.animation_switch_negative_bg), null, null);
            mCurrentViewHolder.mPoiVoteBtn.setText(mIsVoted ? mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_voted_this) : mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_vote_this));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

            // Each call starts a fresh avatar list, so repeated calls don't pile up cells.
            mVotedUsers = new ArrayList<>();
            // At most USER_LIMIT invitees are walked, and the suffix after each name builds a
            // sentence. With three invitees: "A, " then "B and " then "C" followed by the
            // voted-this label.
            for (int i = 0; i < mEventInvitees.size() && i < USER_LIMIT; i++) {

                String suffix = ", ";
                // Over the limit, only index USER_LIMIT-1 ends the run. With 10 invitees and a
                // limit of 7, names 0 to 5 get ", " and name 6 is followed by the others text
                // formatted with 3. A single invitee takes the else branch and gets the voted-this
                // label at once.
                if (mEventInvitees.size() > USER_LIMIT) {
                    if (i == mEventInvitees.size()-1 || i == USER_LIMIT-1) {
                        suffix = " " + String.format(mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_others_vote), (mEventInvitees.size()-USER_LIMIT));
                    }
                } else {
                    if (i == mEventInvitees.size()-2) {
                        suffix = " and ";
                    } else if (i == mEventInvitees.size()-1) {
                        suffix = " " + mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_voted_this);
                    }
                }

                int start = spannableStringBuilder.length();
                // The display name wins over the username. With neither, no name is appended, but
                // the suffix still is and the avatar cell is still added.
                if (mEventInvitees.get(i).name != null) {
                    spannableStringBuilder.append(mEventInvitees.get(i).name);
                } else if (mEventInvitees.get(i).user != null && mEventInvitees.get(i).user.username != null) {
                    spannableStringBuilder.append(mEventInvitees.get(i).user.username);
                }
                int end = spannableStringBuilder.length();
                // The span covers only the name, so suffixes keep the default look; a missing name
                // gives a zero-length span.
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mCurrentViewHolder.itemView.getContext(), R.style.gathering_detail_poi_vote_list_item_text_appearance);
                spannableStringBuilder.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(suffix);

                // Invitees with id -1 get a cell whose second flag is true, which makes that cell
                // show its level badge.
                if (mEventInvitees.get(i).eventInviteeId == -1) {
                    mVotedUsers.add(new GatheringDetailVoteUserListItem(mEventInvitees.get(i).user, true, mAvatarClickListener));
                } else {
                    mVotedUsers.add(new GatheringDetailVoteUserListItem(mEventInvitees.get(i).user, false, mAvatarClickListener));
                }
            }

            // Trailing cell for the invitees past the limit; with 10 invitees it carries 3.
            if (mEventInvitees.size() > USER_LIMIT) {
                mVotedUsers.add(new GatheringDetailVoteUserListItem((mEventInvitees.size() - USER_LIMIT), mAvatarClickListener));
            }

            // Every pass of the loop appends a non-empty suffix, so the text is empty only when
            // there are no invitees. In that case the total line, formatted with 0, replaces the
            // names, the avatar strip is hidden, and the layout stops responding to taps.
            if (StringUtils.isEmpty(spannableStringBuilder.toString())) {
                spannableStringBuilder.append(String.format(mCurrentViewHolder.itemView.getContext().getString(R.string.meal_invitation_voting_total), mEventInvitees.size()));
                mCurrentViewHolder.mPoiVoteFriendTextView.setText(spannableStringBuilder);
                mCurrentViewHolder.mPoiVoteFriendTextView.setVisibility(View.VISIBLE);
                mCurrentViewHolder.mPoiVoteFriendRecyclerView.setVisibility(View.GONE);

                mCurrentViewHolder.mPoiVoteLayout.setOnClickListener(null);
            } else {
                mCurrentViewHolder.mPoiVoteLayout.setOnClickListener(mVoteListOnClick);

                // The adapter is cleared and refilled rather than appended to, since the same
                // holder may be refreshed many times.
                mCurrentViewHolder.mPoiVoteFriendAdapter.clearAll();
                mCurrentViewHolder.mPoiVoteFriendAdapter.addAll(mVotedUsers);
                mCurrentViewHolder.mPoiVoteFriendAdapter.notifyDataSetChanged();

                mCurrentViewHolder.mPoiVoteFriendTextView.setText(spannableStringBuilder);
                mCurrentViewHolder.mPoiVoteFriendTextView.setVisibility(View.VISIBLE);
                mCurrentViewHolder.mPoiVoteFriendRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


}
