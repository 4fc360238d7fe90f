/*
 * Shows one gathering's details in a RecyclerView and lets the viewer reply to it or vote on
 * candidate places, or, as host, confirm, cancel, edit or share it. loadData fetches the event
 * through MealInvitationManager and rebuilds the whole list: a header, the chosen place, an
 * optional reply row, vote rows when no place is chosen yet, and the going, not going and maybe
 * invitee lists. Row clicks reach listeners built in onCreate, which send replies and votes to the
 * server and then patch the list items in place instead of reloading. The fields event,
 * currentInvitee, responseStatus and pendingVote carry state between these callbacks. loadData's
 * success path writes to the adapter and bottom bar views that initView creates.
 */
package com.norvitix.android.ui.activity.gathering;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MealInvitationManager;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.MultiTypeAdapter;

/**
 * mRegionID, rootView, isActive, showLoadingView and showConnectionError are not declared here and
 * come from NorviTixSuperFragment; the host activity may optionally implement
 * GatheringActionListener.
 */
public class GatheringDetailFragment extends NorviTixSuperFragment {
    /**
     * Key under which newInstance stores the event and onCreate reads it back.
     */
    private static String ARG_EVENT_MODEL = "event_model";
    /**
     * Both this code and REQUEST_SHARE make onActivityResult reload the event; the invite button
     * uses request code 0, which triggers no reload.
     */
    public static int REQUEST_EDIT_INVITATION = 1000;
    public static int REQUEST_SHARE = 1002;
    public static String TAG = "GatheringDetailFragment";
    /**
     * Android ID for guests and an empty string for signed-in users; sent with the detail and
     * reply requests so the server can tell guests apart.
     */
    private String deviceId;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private EventModel event;
    /**
     * The viewer's own invitee entry: set by loadData when the viewer appears in the event's
     * invitees, or created by the name dialog on a first reply. An eventInviteeId of 0 means the
     * server has not assigned one yet, and vote clicks are then deferred through pendingVote.
     */
    private EventModel.EventInvitee currentInvitee = null;
    private LinearLayout bottomBar;
    private LinearLayout bottomEditButton;
    private LinearLayout bottomInviteButton;
    private LinearLayout bottomConfirmButton;
    private LinearLayout bottomCancelButton;

    /**
     * Built once in onCreate and handed to the list items on every reload, so the same listener
     * objects survive list rebuilds.
     */
    private ListItemClickListener<GatheringDetailAcceptanceListItem> acceptanceClickListener;
    private ListItemClickListener<GatheringDetailPoiVoteListItem> voteClickListener;
    private ListItemClickListener<GatheringDetailPoiListItem> poiClickListener;
    private ListItemClickListener<GatheringDetailPoiVoteListItem> poiDetailListener;
    private ListItemClickListener<GatheringDetailPoiVoteListItem> voterClickListener;
    private ListItemClickListener<GatheringDetailFriendInvitedListItem> inviteeClickListener;

    /**
     * Rows holding the going (1), not going (2) and maybe (3) invitees; replaced on every
     * successful load and edited in place by refreshLists.
     */
    private GatheringDetailFriendInvitedListItem goingAdapter;
    private GatheringDetailFriendInvitedListItem maybeGoingAdapter;
    private GatheringDetailFriendInvitedListItem notGoingAdapter;
    /**
     * Set in onAttach only if the activity implements the interface and cleared in onDetach; every
     * use checks it for null.
     */
    private GatheringActionListener listener;
    /**
     * Vote rows from the latest load that had candidates and no chosen place; onRespondSuccess
     * walks them to send votes that were made before the viewer had an invitee id.
     */
    private ArrayList<GatheringDetailPoiVoteListItem> poiVoteItems;
    /**
     * Last reply status the server accepted in this fragment, starting at 0. It is the value the
     * reply row falls back to when a reply fails or the name dialog is cancelled.
     */
    private int responseStatus;
    /**
     * Set when a vote is clicked before the viewer has an invitee id; the next successful reply
     * sends those votes and clears it.
     */
    private boolean pendingVote = false;
    /**
     * When true, each successful load broadcasts EVENT_MODEL_UPDATE. Edit, share, cancel and
     * onInvitationChanged set it, and nothing in this class sets it back to false.
     */
    private boolean needsReload = false;

    /**
     * The event travels in the argument bundle as a Parcelable, so the framework can restore it
     * when it recreates the fragment.
     */
    public static GatheringDetailFragment newInstance(EventModel event) {
        GatheringDetailFragment fragment = new GatheringDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_EVENT_MODEL, event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the activity does not implement the interface, the show-voters and confirm clicks do
        // nothing.
        if(activity instanceof GatheringActionListener) {
            listener = (GatheringActionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // event is only set when arguments exist. The load, reply, vote and cancel calls all read
        // event.eventId, so the fragment expects to be created through newInstance.
        if (getArguments() != null) {
            event = getArguments().getParcelable(ARG_EVENT_MODEL);
        }

        // Runs after the reply row has already stored the newly chosen status in
        // item.mCurrentStatus. A first reply without an invitee entry asks for a name; later
        // replies go straight to the server.
        acceptanceClickListener = new ListItemClickListener<GatheringDetailAcceptanceListItem>() {
            @Override
            public void onItemClicked(GatheringDetailAcceptanceListItem item) {
                if(adapter != null) {
                    // statuses 0 and 4 send no reply, the item is only redrawn
                    if(item.mCurrentStatus == 4 || item.mCurrentStatus == 0) {
                        int itemPosition = adapter.indexOfItem(item);
                        if(itemPosition != -1) {
                            adapter.notifyItemChanged(itemPosition);
                        }
                    } else {
                        // With no invitee entry yet, a name is required. The dialog's done
                        // callback builds the entry and sends the reply; its cancel callback puts
                        // the row back to responseStatus.
                        if(currentInvitee == null) {
                            GatheringDetailDialogFragment dialog = GatheringDetailDialogFragment.newInstance(getString(R.string.meal_invitation_invitee_name_hint), "",
                                    getString(R.string.done), getString(R.string.cancel), true
                                    , new ImageLoadingTimeControllerListener<String>() {
                                        @Override
                                        public void onCallback(String obj) {
                                            handleName(obj);
                                        }

                                        public void handleName(String name) {
                                            // The new entry has eventInviteeId 0 until
                                            // onRespondSuccess copies in the id returned by the
                                            // server.
                                            currentInvitee = new EventModel.EventInvitee();
                                            currentInvitee.name = name;

                                            // Signed-in users who have an avatar get it as the
                                            // entry's photo, using the same URL for all five
                                            // sizes, so their picture appears in the invitee lists
                                            // after refreshLists adds them.
                                            if (!AuthStore.getIsGuest()) {
                                                ProfileStore.restore(getActivity().getApplicationContext());
                                                String photoUrl = ProfileStore.getAvatarUrl();
                                                if(!TextUtils.isEmpty(photoUrl)) {
                                                    currentInvitee.user = new EventModel.EventUserModel();
                                                    currentInvitee.user.photo = new PhotoModel();
                                                    currentInvitee.user.photo.setUrls(new Urls(photoUrl, photoUrl, photoUrl, photoUrl, photoUrl));
                                                }
                                            }

                                            // On success onRespondDone hides the loading view
                                            // again; on failure onRespondFailure hides it.
                                            showLoadingView(View.VISIBLE);
                                            respondToInvitation(item, item.mCurrentStatus, currentInvitee.name, new ImageLoadingTimeControllerListener<Void>() {
                                                @Override
                                                public void onCallback(Void obj) {
                                                    onRespondDone(obj);
                                                }

                                                public void onRespondDone(Void obj) {
                                                    showLoadingView(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                    , new ImageLoadingTimeControllerListener<Void>() {
                                        @Override
                                        public void onCallback(Void obj) {
                                            resetAcceptance(obj);
                                        }

                                        public void resetAcceptance(Void obj) {
                                            // Same rollback as onRespondFailure: a cancelled name
                                            // dialog leaves the row showing the last accepted
                                            // answer.
                                            item.mCurrentStatus = responseStatus;
                                            item.mPreviousStatus = responseStatus;
                                        }
                                    });
                            dialog.show(getFragmentManager(), GatheringDetailDialogFragment.TAG);
                        } else {
                            // The entry already exists, so the reply goes out without the dialog
                            // or the loading view, and no callback is needed.
                            respondToInvitation(item, item.mCurrentStatus, currentInvitee.name, null);
                        }
                    }
                }
            }
        };

        // The row has already toggled item.mIsVoted before this runs. Example: a guest who has not
        // replied taps vote on a place; no request is sent, pendingVote becomes true, and the row
        // keeps mIsVoted true until a reply succeeds and onRespondSuccess sends the vote.
        voteClickListener = new ListItemClickListener<GatheringDetailPoiVoteListItem>() {
            @Override
            public void onItemClicked(GatheringDetailPoiVoteListItem item) {
                if(currentInvitee == null || currentInvitee.eventInviteeId == 0) {
                    pendingVote = true;
                } else {
                    // The request is sent first and the voter list is then updated at once,
                    // without waiting for the server; onVoteFailure reverses both the flag and the
                    // list.
                    voteForPoi(item, item.mPoiModel.poiId, item.mIsVoted, item.getVoteBtn());
                    boolean isAdded = false;
                    // Matches on eventInviteeId rather than on the object, because the list may
                    // hold a different instance of the viewer's entry.
                    for(int i = 0; i < item.mEventInvitees.size(); i++) {
                        if(item.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                            isAdded = true;
                        }
                    }

                    // item.mIsVoted is taken as the state the user just chose; it is also the value
                    // sent as willVote.
                    if(item.mIsVoted) {
                        if(!isAdded) {
                            item.mEventInvitees.add(currentInvitee);
                        }
                    } else {
                        if(isAdded) {
                            item.mEventInvitees.remove(currentInvitee);
                        }
                    }
                }
                // Runs on both branches, so a deferred vote still redraws the row with its toggled
                // state.
                item.updateVoteLayout();
            }
        };

        // Both the chosen place row and each vote row open the same place detail screen.
        poiClickListener = new ListItemClickListener<GatheringDetailPoiListItem>() {
            @Override
            public void onItemClicked(GatheringDetailPoiListItem item) {
                openPoiDetail(item.mPoiModel);
            }
        };

        poiDetailListener = new ListItemClickListener<GatheringDetailPoiVoteListItem>() {
            @Override
            public void onItemClicked(GatheringDetailPoiVoteListItem item) {
                openPoiDetail(item.mPoiModel);
            }
        };

        // Voter and invitee rows both pass their invitee list to the activity to show.
        voterClickListener = new ListItemClickListener<GatheringDetailPoiVoteListItem>() {
            @Override
            public void onItemClicked(GatheringDetailPoiVoteListItem item) {
                if(listener != null) {
                    listener.onShowVoters(item.mEventInvitees);
                }
            }
        };

        inviteeClickListener = new ListItemClickListener<GatheringDetailFriendInvitedListItem>() {
            @Override
            public void onItemClicked(GatheringDetailFriendInvitedListItem item) {
                if(listener != null) {
                    listener.onShowVoters(item.mEventInvitees);
                }
            }
        };

        // Guests are identified by the device's ANDROID_ID; signed-in users send an empty device
        // id.
        if(AuthStore.getIsGuest()) {
            deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            deviceId = "";
        }
    }

    /**
     * Sr2Activity.buildArguments builds the extras, so this method needs nothing from the place
     * beyond passing it on.
     */
    private void openPoiDetail(PoiModel poi) {
        Intent detailIntent = new Intent(getActivity(), Sr2Activity.class);
        Bundle bundle = Sr2Activity.buildArguments(poi);
        detailIntent.putExtras(bundle);
        startActivity(detailIntent);
    }

    /**
     * Moves currentInvitee into the list that matches responseStatus: it removes entries with the
     * same id from the other two lists, adds the entry only if its id is absent, then shows an
     * alert and redraws the three rows. Example: responseStatus 3 removes the entry from going and
     * not going, adds it to maybe, and picks the maybe-going alert. It needs currentInvitee and
     * the three rows from a completed load.
     */
    private void refreshLists() {
        // The entry's status is updated so it matches the list it is moved into.
        currentInvitee.status = responseStatus;
        String statusChangeMessage = "";
        if(responseStatus == 1) {
            boolean isPresent = false;
            for (int i = 0; i < notGoingAdapter.mEventInvitees.size(); i++) {
                if (notGoingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    notGoingAdapter.mEventInvitees.remove(i);
                }
            }
            for (int i = 0; i < maybeGoingAdapter.mEventInvitees.size(); i++) {
                if (maybeGoingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    maybeGoingAdapter.mEventInvitees.remove(i);
                }
            }
            for (int i = 0; i < goingAdapter.mEventInvitees.size(); i++) {
                if (goingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    isPresent = true;
                }
            }
            if (!isPresent) {
                goingAdapter.mEventInvitees.add(currentInvitee);
            }
            statusChangeMessage = getString(R.string.meal_invitation_alert_going);
        } else if(responseStatus == 2) {
            boolean isPresent = false;
            for (int i = 0; i < goingAdapter.mEventInvitees.size(); i++) {
                if (goingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    goingAdapter.mEventInvitees.remove(i);
                }
            }
            for (int i = 0; i < maybeGoingAdapter.mEventInvitees.size(); i++) {
                if (maybeGoingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    maybeGoingAdapter.mEventInvitees.remove(i);
                }
            }
            for (int i = 0; i < notGoingAdapter.mEventInvitees.size(); i++) {
                if (notGoingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    isPresent = true;
                }
            }
            if (!isPresent) {
                notGoingAdapter.mEventInvitees.add(currentInvitee);
            }
            statusChangeMessage = getString(R.string.meal_invitation_alert_not_going);
        } else if(responseStatus == 3) {
            boolean isPresent = false;
            for (int i = 0; i < goingAdapter.mEventInvitees.size(); i++) {
                if (goingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    goingAdapter.mEventInvitees.remove(i);
                }
            }
            for (int i = 0; i < notGoingAdapter.mEventInvitees.size(); i++) {
                if (notGoingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    notGoingAdapter.mEventInvitees.remove(i);
                }
            }
            for (int i = 0; i < maybeGoingAdapter.mEventInvitees.size(); i++) {
                if (maybeGoingAdapter.mEventInvitees.get(i).eventInviteeId == currentInvitee.eventInviteeId) {
                    isPresent = true;
                }
            }
            if (!isPresent) {
                maybeGoingAdapter.mEventInvitees.add(currentInvitee);
            }
            statusChangeMessage = getString(R.string.meal_invitation_alert_maybe_going);
        }

        // The message stays empty, and no alert is shown, only when responseStatus is not 1, 2 or
        // 3; in that case the lists are not changed either.
        if(!TextUtils.isEmpty(statusChangeMessage)) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(statusChangeMessage)
                    .setPositiveButton(getString(R.string.ok), null)
                    .show();
        }

        // Row positions are looked up each time because they depend on whether the reply row and
        // any vote rows were added during the last load.
        int goingIndex = adapter.indexOfItem(goingAdapter);
        int notGoingIndex = adapter.indexOfItem(notGoingAdapter);
        int maybeGoingIndex = adapter.indexOfItem(maybeGoingAdapter);
        if(goingIndex != 1) {
            adapter.notifyItemChanged(goingIndex);
        }
        if(notGoingIndex != 1) {
            adapter.notifyItemChanged(notGoingIndex);
        }
        if(maybeGoingIndex != 1) {
            adapter.notifyItemChanged(maybeGoingIndex);
        }
    }

    /**
     * Sends the chosen status and name, together with the device id. On success it redraws the
     * reply row, records the status, moves the entry between lists, stores the server's invitee
     * id, sends deferred votes and then runs the callback. On failure it rolls the row back to
     * responseStatus.
     */
    private void respondToInvitation(final GatheringDetailAcceptanceListItem item, final int status, String invitee, final ImageLoadingTimeControllerListener<Void> callback) {
        MealInvitationManager.getInstance().respondMealInvitation(mRegionID, event.eventId, status, invitee, deviceId, new IResponseHandler<EventModel>() {
            @Override
            public void onFailure(int i, int i2, Exception e, EventModel response) {
                onRespondFailure(i, i2, e, response);
            }

            @Override
            public void onSuccess(int i, int i2, byte[] bytes, EventModel response) {
                onRespondSuccess(i, i2, bytes, response);
            }

            public void onRespondSuccess(int i, int i2, byte[] bytes, EventModel response) {
                if (response != null && isActive()) {
                    int acceptanceStatusPosition = adapter.indexOfItem(item);
                    if (acceptanceStatusPosition != -1) {
                        adapter.notifyItemChanged(acceptanceStatusPosition);
                    }

                    // responseStatus has to be set before refreshLists, which reads it to choose
                    // the target list.
                    responseStatus = status;
                    refreshLists();
                    // This comes after refreshLists, so refreshLists matches on the entry's
                    // previous id, which is 0 for an entry the name dialog just created.
                    currentInvitee.eventInviteeId = response.eventInviteeId;
                    // Deferred votes need the invitee id assigned just above, which is why this
                    // step comes after it.
                    if (pendingVote) {
                        for (int temp = 0; temp < poiVoteItems.size(); temp++) {
                            if (poiVoteItems.get(temp).mIsVoted) {
                                // The viewer is added to the voter list only if that exact entry
                                // is not already there, so a repeated replay adds no duplicate.
                                if (!poiVoteItems.get(temp).mEventInvitees.contains(currentInvitee)) {
                                    poiVoteItems.get(temp).mEventInvitees.add(currentInvitee);
                                    if (adapter != null) {
                                        int itemPosition = adapter.indexOfItem(poiVoteItems.get(temp));
                                        if (itemPosition != -1) {
                                            adapter.notifyItemChanged(itemPosition);
                                        }
                                    }
                                }
                                // Every row still marked as voted gets a request with willVote
                                // true, including rows where the viewer was already in the voter
                                // list.
                                voteForPoi(poiVoteItems.get(temp), poiVoteItems.get(temp).mPoiModel.poiId, true,
                                        poiVoteItems.get(temp).getVoteBtn());
                            }
                        }
                        pendingVote = false;
                    }

                    if(callback != null) {
                        callback.onCallback(null);
                    }
                }
            }

            public void onRespondFailure(int i, int i2, Exception e, EventModel response) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    // Both statuses go back to the last accepted answer. Example: the viewer had
                    // replied going (1), then taps not going (2) and the request fails, so the row
                    // shows going again.
                    item.mPreviousStatus = responseStatus;
                    item.mCurrentStatus = responseStatus;
                    Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Disables the button until the server answers, so a second tap cannot send an overlapping
     * request. It reads currentInvitee.eventInviteeId, so it needs a viewer entry. Success only
     * re-enables the button; failure also undoes the local vote.
     */
    private void voteForPoi(final GatheringDetailPoiVoteListItem item, int poiId, boolean willVote, final TextView voteButton) {
        voteButton.setEnabled(false);
        MealInvitationManager.getInstance().voteCandidatePoi(mRegionID, event.eventId, poiId, currentInvitee.eventInviteeId, willVote, new IResponseHandler<EventModel>() {
            @Override
            public void onFailure(int i, int i2, Exception e, EventModel response) {
                onVoteFailure(i, i2, e, response);
            }

            @Override
            public void onSuccess(int i, int i2, byte[] bytes, EventModel response) {
                onVoteSuccess(i, i2, bytes, response);
            }

            public void onVoteSuccess(int i, int i2, byte[] bytes, EventModel response) {
                if (isActive()) {
                    if (voteButton != null) {
                        voteButton.setEnabled(true);
                    }
                }
            }

            public void onVoteFailure(int i, int i2, Exception e, EventModel response) {
                if (isActive()) {
                    if (item != null) {
                        if (voteButton != null) {
                            voteButton.setEnabled(true);
                            // Flipping mIsVoted undoes the toggle made by the click. Example: a
                            // failed willVote true request sets mIsVoted to false and removes the
                            // viewer from the voters.
                            item.mIsVoted = !item.mIsVoted;
                            boolean isPresent = false;
                            for (int temp = 0; temp < item.mEventInvitees.size(); temp++) {
                                if (item.mEventInvitees.get(temp).eventInviteeId == currentInvitee.eventInviteeId) {
                                    isPresent = true;
                                }
                            }
                            if (item.mIsVoted) {
                                if (!isPresent) {
                                    item.mEventInvitees.add(currentInvitee);
                                }
                            } else {
                                if (isPresent) {
                                    item.mEventInvitees.remove(currentInvitee);
                                }
                            }
                            item.updateVoteLayout();
                            Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * After a successful cancel, a dialog offers to send the cancellation message. Sending it
     * starts the share screen with REQUEST_SHARE, whose result triggers a reload; declining, or
     * having no share text, reloads at once. The loading view shown before this call stays up
     * until one of those reloads hides it.
     */
    private void cancelInvitation() {
        MealInvitationManager.getInstance().cancelMealInvitation(mRegionID, event.eventId, new IResponseHandler<EventModel>() {
            @Override
            public void onFailure(int i, int i2, Exception e, EventModel response) {
                onCancelFailure(i, i2, e, response);
            }

            @Override
            public void onSuccess(int i, int i2, byte[] bytes, EventModel response) {
                onCancelSuccess(i, i2, bytes, response);
            }

            public void onCancelSuccess(int i, int i2, byte[] bytes, final EventModel response) {
                if (isActive()) {
                    showConfirmDialog(getString(R.string.meal_invitation_event_canceled),
                            getString(R.string.meal_invitation_inform_event_canceled),
                            getString(R.string.meal_invitation_send_button),
                            getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sharing requires the server's response to carry a non-empty
                                    // large share message; without one, the event is simply
                                    // reloaded.
                                    if (response != null && response.shareMessages != null && !TextUtils.isEmpty(response.shareMessages.large)) {
                                        Intent intent = ShareManager.createShareIntent(response, "", getActivity());
                                        startActivityForResult(intent, REQUEST_SHARE);
                                    } else {
                                        needsReload = true;
                                        loadData();
                                    }
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    needsReload = true;
                                    loadData();
                                }
                            }
                    );
                }
            }

            public void onCancelFailure(int i, int i2, Exception e, EventModel response) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * When negativeListener is given, dismissing the dialog with back or a tap outside also calls
     * it with BUTTON_NEGATIVE, so both ways out behave alike. With null, neither the button nor
     * the dismissal runs any code.
     */
    private void showConfirmDialog(String title, String message, String positiveText, String negativeText,
                                   DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        if (negativeListener != null) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        builder.create().show();
    }

    /**
     * Reads three coach mark flags and, after 500 ms, collects the screen positions of the first
     * visible vote button, the reply row's "no" button and the confirm button. It stores false for
     * each tip it collects and hands the list to the activity's callback. Any exception during the
     * delayed work is logged and the tips are skipped.
     */
    private void showCoachMarks() {
        if(!isActive()) {
            return;
        }
        // The preferences come from the application object returned by resolveInstance, the same
        // call loadData uses.
        SettingManager coachMarkStore = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences();
        String coachMarkKey = getNorviTixSuperActivity().getCoachMarkKey();
        // Each flag is whatever shouldShowCoachMark returns for the screen's key plus a fixed
        // suffix; a true flag means that tip is considered below.
        boolean isInviteTipShown = coachMarkStore.shouldShowCoachMark(coachMarkKey + "_TELL_YOUR_FRIENDS");
        boolean isRsvpTipShown = coachMarkStore.shouldShowCoachMark(coachMarkKey + "_RSVP");
        boolean isVoteTipShown = coachMarkStore.shouldShowCoachMark(coachMarkKey + "_VOTE");

        final ArrayList<ImageCoachMarkModel> coachMarks = new ArrayList<>();
        // With all three flags false there is nothing to show, so no delayed task is posted.
        if(!isVoteTipShown && !isRsvpTipShown && !isInviteTipShown) {
            return;
        }

        // The Handler posts to the current thread's looper. The 500 ms delay runs the lookups
        // after the list rebuilt by loadData has had time to lay out, so the button views and
        // their screen positions can be found.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // A 70 dp left margin, converted to pixels for the current screen density.
                    final int leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                    // Casting the activity to GatheringDetailActivity throws for any other host
                    // activity, and the catch below then logs it.
                    ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listener = ((GatheringDetailActivity) getNorviTixSuperActivity()).getCallback();
                    if (isVoteTipShown) {
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int childCount = manager.getChildCount();
                        View itemView;
                        View voteButton = null;
                        // Checks positions 0 up to the number of attached children and stops at
                        // the first row whose vote button is visible; voteButton is reset on each
                        // pass so a hidden button from an earlier row is never used.
                        for (int i = 0; i < childCount; i++) {
                            itemView = manager.findViewByPosition(i);
                            voteButton = null;
                            if (itemView != null) {
                                voteButton = itemView.findViewById(R.id.gathering_detail_vote_button);
                                if (voteButton != null && voteButton.getVisibility() == View.VISIBLE) {
                                    break;
                                }
                            }
                        }
                        if (voteButton != null && voteButton.getVisibility() == View.VISIBLE) {
                            int voteButtonLocation[] = new int[2];
                            voteButton.getLocationOnScreen(voteButtonLocation);
                            // Each tip's anchor is the view's screen x and its y moved up by 50
                            // pixels, with the view's width and height.
                            coachMarks.add(new ImageCoachMarkModel(R.string.coach_mark_meal_invitation_vote, leftMargin, voteButtonLocation[0], voteButtonLocation[1] - 50, voteButton.getWidth(), voteButton.getHeight()));

                            // The flag is written as false only when the activity has a callback
                            // to show the tip, so without one the tip is tried again on the next
                            // load.
                            if (listener != null) {
                                coachMarkStore.setShowCoachMark(coachMarkKey + "_VOTE", false);
                            }
                        }
                    }
                    if (isRsvpTipShown) {
                        // The reply tip is anchored on the reply row's "no" button, looked up from
                        // the root view rather than through the layout manager.
                        View itemView = rootView.findViewById(R.id.gathering_detail_acceptance_button_no);
                        if (itemView != null && itemView.getVisibility() == View.VISIBLE) {
                            int itemViewLocation[] = new int[2];
                            itemView.getLocationOnScreen(itemViewLocation);
                            coachMarks.add(new ImageCoachMarkModel(R.string.coach_mark_meal_invitation_choice, leftMargin, itemViewLocation[0], itemViewLocation[1] - 50, itemView.getWidth(), itemView.getHeight()));

                            if (listener != null) {
                                coachMarkStore.setShowCoachMark(coachMarkKey + "_RSVP", false);
                            }
                        }
                    }

                    // The invite tip needs both the bottom bar and the confirm button visible,
                    // which loadData only allows for a host on an unexpired event with candidates
                    // and no chosen place.
                    if (isInviteTipShown && bottomBar.getVisibility() == View.VISIBLE && bottomConfirmButton.getVisibility() == View.VISIBLE) {
                        int confirmButtonLocation[] = new int[2];
                        bottomConfirmButton.getLocationOnScreen(confirmButtonLocation);
                        coachMarks.add(new ImageCoachMarkModel(R.string.coach_mark_meal_invitation_confirm, leftMargin, confirmButtonLocation[0], confirmButtonLocation[1] - 50, bottomConfirmButton.getWidth(), bottomConfirmButton.getHeight()));

                        if (listener != null) {
                            coachMarkStore.setShowCoachMark(coachMarkKey + "_TELL_YOUR_FRIENDS", false);
                        }
                    }

                    if (!coachMarks.isEmpty()) {
                        ((GatheringDetailActivity) getNorviTixSuperActivity()).getCallback().onCallback(coachMarks);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
        }, 500);

    }

    /**
     * Creates the list's adapter and layout manager and wires the four bottom bar buttons;
     * loadData later fills the adapter and decides which bottom buttons show.
     */
    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.gathering_detail_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);

        bottomBar = (LinearLayout) rootView.findViewById(R.id.bottomBar);
        bottomInviteButton = (LinearLayout) rootView.findViewById(R.id.gathering_detail_bottom_invite);
        bottomEditButton = (LinearLayout) rootView.findViewById(R.id.gathering_detail_bottom_edit);
        bottomConfirmButton = (LinearLayout) rootView.findViewById(R.id.gathering_detail_bottom_confirm);
        bottomCancelButton = (LinearLayout) rootView.findViewById(R.id.gathering_detail_bottom_cancel);

        bottomConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    // Passes the current event's candidates to the activity, cast to ArrayList.
                    listener.onConfirmPoiCandidates((ArrayList<EventModel.PoiCandidates>)event.poiCandidates);
                }
            }
        });

        bottomCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the yes button starts the cancel request; no and back dismiss the dialog
                // without calling the server, because the negative listener is null.
                showConfirmDialog(getString(R.string.meal_invitation_cancel), getString(R.string.meal_invitation_cancel_event),
                        getString(R.string.yes), getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingView(View.VISIBLE);
                                cancelInvitation();
                            }
                        },
                        null
                );
            }
        });

        bottomInviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing only starts when the event has a non-empty large share message; the
                // result comes back with request code 0, which triggers no reload.
                if(event != null && event.shareMessages != null && !TextUtils.isEmpty(event.shareMessages.large)) {
                    Intent intent = ShareManager.createShareIntent(event, "", getActivity());
                    startActivityForResult(intent, 0);
                }
            }
        });

        bottomEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen receives the event under "EVENT_MODEL_KEY"; its result makes
                // onActivityResult reload the event.
                Intent intent = new Intent(getActivity(), MealInvitationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("EVENT_MODEL_KEY", event);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_EDIT_INVITATION);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit and share results reload and also broadcast the update, whatever resultCode the
        // returning activity set.
        if(requestCode == REQUEST_EDIT_INVITATION || requestCode == REQUEST_SHARE) {
            needsReload = true;
            loadData();
        }
    }

    /**
     * Fetches the event and rebuilds every list row from it, replacing the old adapter contents.
     * It also sets event, currentInvitee, poiVoteItems and the three invitee rows that the click
     * handlers rely on. Failure shows a connection error with a retry.
     */
    @Override
    public void loadData() {
        showLoadingView(View.VISIBLE);
        MealInvitationManager.getInstance().getMealInvitationDetail(getActivity(), mRegionID, event.eventId, deviceId, new IResponseHandler<EventModel>() {
            @Override
            public void onFailure(int i, int i2, Exception e, EventModel response) {
                onLoadFailure(i, i2, e, response);
            }

            @Override
            public void onSuccess(int i, int i2, byte[] bytes, EventModel response) {
                onLoadSuccess(i, i2, bytes, response);
            }

            public void onLoadSuccess(int i, int i2, byte[] bytes, EventModel response) {
                if (response != null && isActive()) {
                    event = response;
                    // Broadcasts EVENT_MODEL_UPDATE locally so other parts of the app can learn
                    // that this event changed.
                    if (needsReload) {
                        Intent intent = new Intent("EVENT_MODEL_UPDATE");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    }
                    // An event counts as expired when its status is 0 or its isExpired flag is
                    // set.
                    boolean isExpired = event.status == 0 || event.isExpired;
                    adapter.clearItems();
                    int newVersionRedDot = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().getNewVersionCode();
                    int currentVersionCode = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().getCurrentVersionCode();
                    // The red dot shows when a new version code has been stored (above -1) and
                    // differs from the current one. Example: new 12 and current 11 show it; new -1
                    // never shows it.
                    boolean isShowRedDot = newVersionRedDot > -1 && (newVersionRedDot != currentVersionCode);
                    GatheringDetailCommonListItem headerWrapper = new GatheringDetailCommonListItem(response.name, response.user.username, response.eventLocalTime,
                            response.status, response.isExpired, isExpired, isShowRedDot);

                    adapter.addItem(headerWrapper);

                    // Only invitees see the reply row, and only while the event is not expired;
                    // the place row gets the opposite flag.
                    boolean showAcceptance = !response.isHost && !isExpired;
                    GatheringDetailPoiListItem poiItem = new GatheringDetailPoiListItem(response.poi, poiClickListener, !showAcceptance);
                    final boolean selectedPoi = response.poi != null;
                    adapter.addItem(poiItem);
                    // The viewer's own reply status, kept only when it is 1, 2 or 3, otherwise 0.
                    // Example: the viewer's entry with status 3 starts the reply row at maybe.
                    int acceptanceStatus = 0;
                    if (response.eventInviteeId != 0) {
                        for (int j = 0; j < response.eventInvitees.size(); j++) {
                            if (response.eventInvitees.get(j).eventInviteeId == response.eventInviteeId) {
                                if (response.eventInvitees.get(j).status == 1) {
                                    acceptanceStatus = 1;
                                } else if (response.eventInvitees.get(j).status == 2) {
                                    acceptanceStatus = 2;
                                } else if (response.eventInvitees.get(j).status == 3) {
                                    acceptanceStatus = 3;
                                }
                                break;
                            }
                        }
                    }
                    if (showAcceptance) {
                        GatheringDetailAcceptanceListItem acceptanceItem = new GatheringDetailAcceptanceListItem(acceptanceStatus, acceptanceClickListener);
                        adapter.addItem(acceptanceItem);
                    }
                    // currentInvitee is replaced only when the viewer appears in the invitees;
                    // otherwise it keeps the entry from the name dialog or from an earlier load.
                    for (int j = 0; j < response.eventInvitees.size(); j++) {
                        if (response.eventInviteeId != 0) {
                            if (response.eventInvitees.get(j).eventInviteeId == response.eventInviteeId) {
                                currentInvitee = response.eventInvitees.get(j);
                            }
                        }
                    }

                    // Vote rows appear only while no place has been chosen.
                    if (!selectedPoi) {
                        // Maps invitee id to entry so voter ids can be turned into entries; if an
                        // id appears twice, the later entry wins.
                        Map<Integer, EventModel.EventInvitee> mapping = new HashMap<>();
                        for (int tmp = 0; tmp < response.eventInvitees.size(); tmp++) {
                            mapping.put(response.eventInvitees.get(tmp).eventInviteeId, response.eventInvitees.get(tmp));
                        }

                        // add poi list here
                        if (response.poiCandidates != null && response.poiCandidates.size() > 0) {
                            poiVoteItems = new ArrayList<>();
                            GatheringDetailTitleListItem voteHeader = new GatheringDetailTitleListItem(getString(R.string.meal_invitation_vote_poi));
                            adapter.addItem(voteHeader);
                            for (int index = 0; index < response.poiCandidates.size(); index++) {
                                ArrayList<EventModel.EventInvitee> invitees = new ArrayList<>();
                                boolean isVoted = false;
                                // With no invitees, every candidate gets an empty voter list and
                                // isVoted stays false.
                                if (mapping.size() > 0) {
                                    for (int temp = 0; temp < response.poiCandidates.get(index).voter_EventInviteeId.size(); temp++) {
                                        int inviteeId = response.poiCandidates.get(index).voter_EventInviteeId.get(temp);
                                        // Voter ids that match no invitee are dropped from the
                                        // voter list, but such an id still sets isVoted when it
                                        // equals the viewer's id.
                                        if (mapping.get(inviteeId) != null) {
                                            invitees.add(mapping.get(inviteeId));
                                        }
                                        if (response.eventInviteeId != 0) {
                                            if (inviteeId == response.eventInviteeId) {
                                                isVoted = true;
                                            }
                                        }
                                    }
                                }
                                GatheringDetailPoiVoteListItem item = new GatheringDetailPoiVoteListItem(response.poiCandidates.get(index).poi, invitees,
                                        isVoted, response.isHost, isExpired, voteClickListener, poiDetailListener, voterClickListener);

                                // Marks the last candidate so its row can draw itself as the end
                                // of the group.
                                if (index == response.poiCandidates.size() - 1) {
                                    item.mIsLastItem = true;
                                }

                                poiVoteItems.add(item);
                                adapter.addItem(item);
                            }
                        }
                    }

                    GatheringDetailTitleListItem replyHeader = new GatheringDetailTitleListItem(getString(R.string.meal_invitation_replied_friends));
                    adapter.addItem(replyHeader);

                    ArrayList<EventModel.EventInvitee> goings = new ArrayList<>();

                    // The host is added to the going list as a separate entry with id -1 and
                    // status 1, taking the name and user from the event's owner.
                    EventModel.EventInvitee host = new EventModel.EventInvitee();
                    host.eventInviteeId = -1;
                    host.name = response.user.username;
                    host.user = response.user;
                    host.status = 1;
                    goings.add(host);

                    ArrayList<EventModel.EventInvitee> notGoings = new ArrayList<>();
                    ArrayList<EventModel.EventInvitee> maybeGoings = new ArrayList<>();

                    // Invitees whose status is not 1, 2 or 3, such as 0 for no reply yet, appear
                    // in none of the three lists.
                    for (int j = 0; j < response.eventInvitees.size(); j++) {
                        if (response.eventInvitees.get(j).status == 1) {
                            goings.add(response.eventInvitees.get(j));
                        } else if (response.eventInvitees.get(j).status == 2) {
                            notGoings.add(response.eventInvitees.get(j));
                        } else if (response.eventInvitees.get(j).status == 3) {
                            maybeGoings.add(response.eventInvitees.get(j));
                        }
                    }

                    goingAdapter = new GatheringDetailFriendInvitedListItem(1, goings, inviteeClickListener);
                    notGoingAdapter = new GatheringDetailFriendInvitedListItem(2, notGoings, inviteeClickListener);
                    maybeGoingAdapter = new GatheringDetailFriendInvitedListItem(3, maybeGoings, inviteeClickListener);

                    adapter.addItem(goingAdapter);
                    adapter.addItem(notGoingAdapter);
                    adapter.addItem(maybeGoingAdapter);

                    // A full refresh is used because every row was replaced.
                    adapter.notifyDataSetChanged();

                    // The bottom bar shows only for a host on an unexpired event; within it,
                    // confirm shows only when there are candidates and no place is chosen yet.
                    if (response.isHost && !isExpired) {
                        if (response.poiCandidates != null && response.poiCandidates.size() > 0 && !selectedPoi) {
                            bottomConfirmButton.setVisibility(View.VISIBLE);
                        } else {
                            bottomConfirmButton.setVisibility(View.GONE);
                        }

                        bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        bottomBar.setVisibility(View.GONE);
                    }

                    showLoadingView(View.GONE);

                    // Coach marks are checked only after the list and the bottom bar have their
                    // final visibility.
                    showCoachMarks();
                }
            }

            public void onLoadFailure(int i, int i2, Exception e, EventModel response) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    // The retry simply runs loadData again with the same needsReload value.
                    showConnectionError(i, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_gathering_detail;
    }

    /**
     * Lets the host activity force a reload that also broadcasts EVENT_MODEL_UPDATE.
     */
    public void onInvitationChanged() {
        needsReload = true;
        loadData();
    }

    /**
     * Implemented by the host activity to show a list of voters or invitees and to confirm the
     * candidate places.
     */
    public interface GatheringActionListener {
        void onShowVoters(ArrayList<EventModel.EventInvitee> voters);
        void onConfirmPoiCandidates(ArrayList<EventModel.PoiCandidates> poiCandidates);
    }
}
