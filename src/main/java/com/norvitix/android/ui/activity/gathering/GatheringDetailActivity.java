/*
 * Shows the detail screen of one gathering, read as an EventModel from the intent extra
 * "EVENT_MODEL_KEY". Signed-in users get GatheringDetailFragment at once, while guests first see a
 * dialog that either starts the login screen or opens the detail anyway. The activity stacks the
 * voter list or the POI confirmation over the detail on the back stack when asked through its
 * listener methods, and onConfirmed lets the detail refresh. Activity results go to whichever of
 * those fragments is active, except the login result, which shows a fresh detail fragment.
 */
package com.norvitix.android.ui.activity.gathering;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;

import java.util.ArrayList;

import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;

public class GatheringDetailActivity extends NorviTixSuperActivity implements GatheringDetailFragment.GatheringActionListener, GatheringDetailConfirmPoiFragment.Callback {


    /**
     * Suffixes appended to the coach mark key; isShowCoachMark checks one key per suffix.
     */
    final static public String SUFFIX_TELL_YOUR_FRIENDS = "_TELL_YOUR_FRIENDS";
    final static public String SUFFIX_VOTE = "_VOTE";
    final static public String SUFFIX_RSVP = "_RSVP";
    EventModel event;
    GatheringDetailFragment detailFragment;
    GatheringDetailVotingListFragment votingListFragment;
    GatheringDetailConfirmPoiFragment confirmPoiFragment;
    /**
     * Request code for the login screen started from the guest dialog.
     */
    private static int REQUEST_LOGIN = 2000;

    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> getCallback() {
        return callback;
    }

    public void setCallback(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> callback) {
        this.callback = callback;
    }

    /**
     * Coach mark image callback, stored by initCoachMark or the setter and returned by the getter;
     * nothing else in this class calls it.
     */
    private ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> callback;


    @Override
    public void initCoachMark(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> coachMarkCallback) {
        callback = coachMarkCallback;
    }

    /**
     * True when the coach mark manager wants to show any of the three suffixed keys, checked in
     * the order tell-your-friends, vote, RSVP; checking stops at the first true.
     */
    @Override
    public boolean isShowCoachMark() {
        // Each lookup goes through the application instance
        boolean isShow = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCoachMarkManager().shouldShowCoachMark(getCoachMarkKey() + SUFFIX_TELL_YOUR_FRIENDS);
        if (!isShow) {
            isShow = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCoachMarkManager().shouldShowCoachMark(getCoachMarkKey() + SUFFIX_VOTE);
        }
        if (!isShow) {
            isShow = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCoachMarkManager().shouldShowCoachMark(getCoachMarkKey() + SUFFIX_RSVP);
        }
        return isShow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gathering_detail);
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.event = getIntent().getExtras().getParcelable("EVENT_MODEL_KEY");
        }
        // Without an event the method stops before attaching any fragment, leaving the container
        // empty.
        if(event==null)
            return;
        if (!AuthStore.getIsGuest()) {
            detailFragment = GatheringDetailFragment.newInstance(event);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment, GatheringDetailFragment.TAG).commit();
        } else {
            // Guests choose here: the first listener starts the login screen with REQUEST_LOGIN,
            // the second attaches the detail fragment without logging in.
            GatheringDetailDialogFragment.newInstance(getString(R.string.meal_invitation_openricer), getString(R.string.meal_invitation_openricer_info),
                    getString(R.string.login_login), getString(R.string.cancel), false, new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object o) {
                            handleLogin((String) o);
                        }

                        public void handleLogin(String str) {
                            Intent intent = new Intent(GatheringDetailActivity.this,ORLoginActivity.class);
                            startActivityForResult(intent,REQUEST_LOGIN);

                        }
                    }, new ImageLoadingTimeControllerListener() {
                @Override
                public void onCallback(Object o) {

                    handleGuest((Void) o);
                }

                public void handleGuest(Void v) {
                    detailFragment = GatheringDetailFragment.newInstance(event);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment, GatheringDetailFragment.TAG).commit();
                }
            }).show(getSupportFragmentManager(), GatheringDetailDialogFragment.TAG);
        }
    }

    @Override
    public void onConfirmPoiCandidates(ArrayList<EventModel.PoiCandidates> poiCandidatesList) {
        // Added over the detail fragment and pushed on the back stack, so Back pops it and the
        // detail shows again.
        confirmPoiFragment = GatheringDetailConfirmPoiFragment.newInstance(poiCandidatesList, event.eventId);
        getSupportFragmentManager().beginTransaction().add(R.id.container, confirmPoiFragment, GatheringDetailConfirmPoiFragment.TAG).addToBackStack(null).commit();
    }

    @Override
    public void onShowVoters(ArrayList<EventModel.EventInvitee> eventInviteeList) {
        // Same stacking as the POI confirmation: added over the detail, and Back returns to it.
        votingListFragment = GatheringDetailVotingListFragment.newInstance(eventInviteeList);
        getSupportFragmentManager().beginTransaction().add(R.id.container, votingListFragment, GatheringDetailVotingListFragment.TAG).addToBackStack(null).commit();
    }

    @Override
    public void onConfirmed() {
        // Tells the detail fragment its invitation changed, but only when it exists and is active.
        if (detailFragment != null && detailFragment.isActive()) {

            detailFragment.onInvitationChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login result attaches a fresh detail fragment whatever the result code, so a
        // cancelled login still opens the detail.
        if(requestCode == REQUEST_LOGIN){
            detailFragment = GatheringDetailFragment.newInstance(event);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment, GatheringDetailFragment.TAG).commit();
        } else {
            // Other results are forwarded to each of the two fragments that exists and is active,
            // so both may receive the same result.
            if (detailFragment != null && detailFragment.isActive()) {
                detailFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (confirmPoiFragment != null && confirmPoiFragment.isActive()) {
                confirmPoiFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.my_gathering);
    }
}
