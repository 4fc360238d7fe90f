/*
 * Shows one place as a votable row in a gathering's vote list. bindPoi fills in the place's photo,
 * name, district, categories with price, and smile and cry counts. It then calls updateVoters,
 * which builds a styled sentence of invitee names and a horizontal row of VoteUserListItem avatars
 * from the invitees list. The item keeps the last bound holder so that updateVoters and
 * getVoteButton can reach the views later, and neither has an effect before the first bind. Taps
 * on the info area, the voter area or any single avatar are passed to the callbacks given to the
 * constructor, each receiving this item; the vote button first flips the vote state.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.util.ArrayList;

public class PoiVoteListItem extends NorviTixRecyclerViewItem {
    /**
     * Cap on the names and avatars that updateVoters lists; invitees beyond it are summed into one
     * count, so 10 invitees give 7 names plus 3 others. It is static, so changing it affects every
     * item.
     */
    public static int maxVisibleVoters = 7;
    /**
     * Last holder passed to bindPoi; null until then, and read by updateVoters and getVoteButton.
     */
    private PoiVoteViewHolder holder;
    /**
     * When true, bindPoi sets the divider's side margins to zero instead of adding them.
     */
    public boolean flushMargins = false;
    public PoiModel poi;
    public ArrayList<EventModel.EventInvitee> invitees;
    /**
     * Local vote state: flipped by voteToggleClick and read by updateVoters to pick the checkbox
     * drawable and the button text.
     */
    public boolean isVotedByMe;
    /**
     * If either this or footerView is true, bindPoi hides the vote button.
     */
    private boolean isClosed;
    private boolean footerView;
    private View.OnClickListener voteToggleClick;
    private View.OnClickListener voteButtonClick;
    private View.OnClickListener votersClick;
    private ListItemClickListener<PoiVoteListItem> onVoteToggled;
    private ListItemClickListener<PoiVoteListItem> onVoteButtonClicked;
    private ListItemClickListener<PoiVoteListItem> onVotersClicked;
    private ListItemClickListener<VoteUserListItem> voterClickListener;
    /**
     * Rebuilt from scratch on each updateVoters call and handed to the holder's voterAdapter.
     */
    private ArrayList<VoteUserListItem> voterItems;

    /**
     * Stores the data and callbacks and builds the click listeners once, so each rebind attaches
     * the same listener objects. Any callback may be null, because each listener checks before
     * calling it.
     */
    public PoiVoteListItem(PoiModel poiModel, ArrayList<EventModel.EventInvitee> inviteeList, boolean isVoted, boolean isEventClosed, boolean isFooterView, ListItemClickListener<PoiVoteListItem> oVoteToggled, ListItemClickListener<PoiVoteListItem> oVoteButtonClicked, ListItemClickListener<PoiVoteListItem> oVotersClicked) {
        poi = poiModel;
        invitees = inviteeList;
        isVotedByMe = isVoted;
        isClosed = isEventClosed;
        footerView = isFooterView;
        onVoteToggled = oVoteToggled;
        onVoteButtonClicked = oVoteButtonClicked;
        onVotersClicked = oVotersClicked;

        voteToggleClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the callback runs, so the callback sees the new
                // vote. The button's look changes only when updateVoters runs again.
                isVotedByMe = !isVotedByMe;
                if (onVoteToggled != null) {
                    onVoteToggled.onItemClicked(PoiVoteListItem.this);
                }
            }
        };

        voteButtonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVoteButtonClicked != null) {
                    onVoteButtonClicked.onItemClicked(PoiVoteListItem.this);
                }
            }
        };

        votersClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVotersClicked != null) {
                    onVotersClicked.onItemClicked(PoiVoteListItem.this);
                }
            }
        };

        // a click on any single voter opens the voters list of this POI
        voterClickListener = new ListItemClickListener() {
            @Override
            public void onItemClicked(Object item) {
                // Items that reach here are the VoteUserListItems built in updateVoters with this
                // listener, so the cast holds for them.
                onVoterItemClicked((VoteUserListItem) item);
            }

            public void onVoterItemClicked(VoteUserListItem item) {
                if (onVotersClicked != null) {
                    onVotersClicked.onItemClicked(PoiVoteListItem.this);
                }
            }
        };
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindPoi((PoiVoteViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return (com.norvitix.android.R.layout.gathering_detail_poi_vote_listitem);
    }

    protected PoiVoteViewHolder createHolder(View itemView) {
        return new PoiVoteViewHolder(itemView);
    }

    protected void bindPoi(final PoiVoteViewHolder holder) {
        // Saved so that later updateVoters calls, such as one after a vote toggle, can redraw
        // without a new bind.
        this.holder = holder;

        // A tap on the place info goes to onVoteButtonClicked, while the vote button itself
        // toggles the vote.
        holder.infoLayout.setOnClickListener(voteButtonClick);

        // With a null poi, only the divider margins below are set, and the other views keep
        // whatever they showed before.
        if (poi != null) {
            // A photo with URLs gets one background color and is loaded; otherwise another color
            // is set and loadImageUrl(null) is called.
            if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.gy));
                holder.doorImage.load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            } else {
                holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.lrg));
                holder.doorImage.loadImageUrl(null);
            }
            holder.nameText.setText(poi.name);
            // Any exception from the district lookup is logged, so the rest of the row still
            // binds.
            try {
                holder.districtText.setText(poi.district != null ? poi.district.getName() : "");
            } catch (Exception e) {
                Log.e("Error", e);
            }
            // at most the first two named categories, skipping category type 4
            StringBuilder categories = new StringBuilder();
            // Example: categories [Noodles type 2, Bar type 4, Cafe type 1] give "Noodles". Index
            // 1 is named, so after it is skipped as type 4 the break runs, and index 2 is never
            // read. An entry with a null name adds no text and does not trigger the break.
            if (poi.categories != null && poi.categories.size() > 0) {
                for (int i = 0; i < poi.categories.size(); i++) {
                    if (poi.categories.get(i).getName() != null) {
                        if (poi.categories.get(i).getCategoryTypeId() != 4) {
                            if (categories.length() > 0) {
                                categories.append(" / ");
                            }
                            categories.append(poi.categories.get(i).getName());
                        }
                        if (i == 1) {
                            break;
                        }
                    }
                }

            }
            // The price label is the price range's name, looked up in nameLangDict under a key
            // read from string resources. With no range or no dictionary it stays empty.
            CountryModel.PriceRange priceRange = RegionManager.getInstance(holder.itemView.getContext()).getPriceRange(poi.regionId, poi.priceRangeId);
            String priceText = "";
            if (priceRange != null) {
                if (priceRange.nameLangDict != null) {
                    String localizedPrice;
                    localizedPrice = priceRange.nameLangDict.get(holder.itemView.getContext().getString(com.norvitix.android.R.string.name_lang_dict_key));
                    priceText = localizedPrice;
                }
            }
            PoiTextHelper.setPriceAndCategories(holder.categoriesText, priceText, categories.toString(), false);


            holder.smileCount.setText(String.valueOf(poi.scoreSmile));
            holder.cryCount.setText(String.valueOf(poi.scoreCry));

            // Draws the vote state and the voter list through the holder saved above.
            updateVoters();

            holder.voteButton.setOnClickListener(voteToggleClick);
            if (isClosed || footerView) {
                holder.voteButton.setVisibility(View.GONE);
            } else {
                holder.voteButton.setVisibility(View.VISIBLE);
            }

        }

        if (!flushMargins) {
            // Divider margins are set on every bind in both modes, so a reused row does not keep
            // the other mode's margins. The side margin comes from CommonUtils.dispatch given the
            // context and 10. The cast requires the divider's layout params to be
            // LinearLayout.LayoutParams.
            int addMargin = ((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 10}, -1099337556, 1099337559, 10)).intValue();
            ((LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams()).setMargins(addMargin, 0, addMargin, 0);
        } else {
            ((LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Returns null until bindPoi has run.
     */
    public TextView getVoteButton() {
        if (holder != null) {
            return holder.voteButton;
        }
        return null;
    }

    /**
     * Does nothing until a holder is bound. invitees must not be null here, since its size is read
     * without a check.
     */
    public void updateVoters() {
        if (holder != null) {
            holder.voteButton.setCompoundDrawablesWithIntrinsicBounds(null, holder.itemView.getContext().getResources().getDrawable(isVotedByMe ? com.norvitix.android.R.drawable.common_checkbox_cir_on : com.norvitix.android.R.drawable.common_checkbox_cir), null, null);
            holder.voteButton.setText(isVotedByMe ? holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_voted_this) : holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_vote_this));

            SpannableStringBuilder friendsVotedStr = new SpannableStringBuilder("");

            voterItems = new ArrayList<>();
            String separator;
            // Separators, traced: 3 invitees A, B, C give "A, B and C" followed by the voted-this
            // text. 1 invitee gives the name followed by that text. 10 invitees give seven names
            // joined by ", ", and the seventh is followed by the others text formatted with 3.
            for (int i = 0; i < invitees.size() && i < maxVisibleVoters; i++) {
                if (invitees.size() > maxVisibleVoters) {
                    if (i == invitees.size() - 1 || i == maxVisibleVoters - 1) {
                        separator = " " + String.format(holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_others_vote), invitees.size() - maxVisibleVoters);
                    } else {
                        separator = ", ";
                    }
                } else {
                    if (i == invitees.size() - 2) {
                        separator = " and ";
                    } else if (i == invitees.size() - 1) {
                        separator = " " + holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_voted_this);
                    } else {
                        separator = ", ";
                    }
                }

                // The span bolds only the name; the separator is appended after the span ends. A
                // missing name falls back to the user's username, and if both are null the span
                // covers nothing.
                int start = friendsVotedStr.length();
                if (invitees.get(i).name != null) {
                    friendsVotedStr.append(invitees.get(i).name);
                } else {
                    if (invitees.get(i).user != null && invitees.get(i).user.username != null) {
                        friendsVotedStr.append(invitees.get(i).user.username);
                    }
                }
                int end = friendsVotedStr.length();
                friendsVotedStr.setSpan(new TextAppearanceSpan(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.BR12B), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                friendsVotedStr.append(separator);
                // An eventInviteeId of -1 marks the voter as voted, which makes VoteUserListItem
                // show its level icon.
                if (invitees.get(i).eventInviteeId == -1) {
                    VoteUserListItem curVoter = new VoteUserListItem(invitees.get(i).user, true, voterClickListener);
                    voterItems.add(curVoter);
                } else {
                    VoteUserListItem curVoter = new VoteUserListItem(invitees.get(i).user, false, voterClickListener);
                    voterItems.add(curVoter);
                }

            }
            // One extra avatar stands for the invitees beyond the cap, so the row holds at most
            // maxVisibleVoters + 1 items.
            if (invitees.size() > maxVisibleVoters) {
                VoteUserListItem othersLeftVoter = new VoteUserListItem(invitees.size() - maxVisibleVoters, voterClickListener);
                voterItems.add(othersLeftVoter);
            }

            // The branch depends on StringHelper.check of the built sentence. When it passes, the
            // total count is appended, only the text is shown, and the voter area loses its click
            // listener. Otherwise the avatar row is filled from voterItems, and a tap on the voter
            // area calls onVotersClicked.
            if (StringHelper.check(friendsVotedStr.toString())) {
                friendsVotedStr.append(String.format(holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_voting_total), invitees.size()));
                holder.friendText.setText(friendsVotedStr);
                holder.friendText.setVisibility(View.VISIBLE);
                holder.voterRecycler.setVisibility(View.GONE);
                holder.voterListLayout.setOnClickListener(null);
            } else {
                holder.voterListLayout.setOnClickListener(votersClick);

                // The adapter is cleared before adding, so items from an earlier call do not pile
                // up in a reused holder.
                holder.voterAdapter.clearItems();
                holder.voterAdapter.addItems(voterItems);
                holder.voterAdapter.notifyDataSetChanged();

                holder.friendText.setText(friendsVotedStr);
                holder.friendText.setVisibility(View.VISIBLE);
                holder.voterRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up all views of the row once and sets up the horizontal avatar list with its own
     * MultiTypeAdapter, which updateVoters refills.
     */
    public class PoiVoteViewHolder extends NorviTixRecyclerViewHolder {
        public RelativeLayout infoLayout;
        public NetworkImageView doorImage;
        public TextView nameText;
        public TextView districtText;
        public TextView categoriesText;
        public TextView smileCount;
        public TextView cryCount;
        public LinearLayout voterListLayout;
        public TextView friendText;
        public RecyclerView voterRecycler;
        public MultiTypeAdapter voterAdapter;
        public TextView voteButton;
        public View dividerLine;

        public PoiVoteViewHolder(View itemView) {
            super(itemView);
            infoLayout = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_poi_vote_info_layout);
            nameText = (TextView) itemView.findViewById(com.norvitix.android.R.id.restaurant_name);
            voteButton = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_vote_button);
            doorImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.door_img);
            districtText = (TextView) itemView.findViewById(com.norvitix.android.R.id.district_distance);
            categoriesText = (TextView) itemView.findViewById(com.norvitix.android.R.id.price_categories);
            smileCount = (TextView) itemView.findViewById(com.norvitix.android.R.id.smile_count);
            cryCount = (TextView) itemView.findViewById(com.norvitix.android.R.id.cry_count);
            voterListLayout = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_poi_vote_list_layout);
            friendText = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_poi_vote_friend_text_view);
            voterRecycler = (RecyclerView) itemView.findViewById(com.norvitix.android.R.id.gathering_detail_poi_vote_friend_recycler_view);
            voterAdapter = new MultiTypeAdapter();
            voterRecycler.setAdapter(voterAdapter);
            // The layout is horizontal and not reversed, built with the application context.
            voterRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            voterRecycler.addItemDecoration(new SpaceItemDecoration(0, 0, 10, 0, true, itemView.getContext()));
            dividerLine = itemView.findViewById(com.norvitix.android.R.id.gathering_detail_poi_vote_listitem_line);
        }
    }

}
