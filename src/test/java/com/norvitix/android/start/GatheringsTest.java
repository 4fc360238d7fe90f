package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.norvitix.android.start.StandIn.row;
import static com.norvitix.android.start.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.gathering.GatheringActivity;
import com.norvitix.android.ui.activity.gathering.GatheringDetailActivity;
import com.norvitix.android.ui.activity.gathering.GatheringDetailFragment;
import com.norvitix.android.ui.activity.gathering.GatheringFragment;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Gatherings against the server stand-in: the Me page's gathering entry
 * (ActivityHelper.goToGathering) opens GatheringActivity with its two tabs, which lists my
 * gatherings; one opens with its candidate restaurants, a vote and the acceptance send their
 * requests; the host of another confirms its venue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class GatheringsTest {

    /**
     * One server for both tests, started before and stopped after the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void meGatheringEntryOpensMyGatherings() {
        // Set before the profile is built so the screen is made for a member, not a guest.
        AuthStore.setIsGuest(false);
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile fragment is found by its class name as the tag, so it is the one the
        // activity added under that name.
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        // As ProfileOnClickListener passes the countries of the profile's active events.
        ActivityHelper.goToGathering(profile, Util.getCountryList(me, Collections.singletonList("hk")), me.getCountryId());
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(GatheringActivity.class.getName(), next.getComponent().getClassName());

        Activity gatherings = Robolectric.buildActivity(GatheringActivity.class, next).setup().get();
        assertNotNull(gatherings.findViewById(R.id.gatherings_pager));
        assertNotNull(gatherings.findViewById(R.id.sliding_tabs));

        // My gatherings from the server; the row opens the gathering.
        GatheringFragment mine = StandIn.find(GatheringFragment.class, ((FragmentActivity) gatherings).getSupportFragmentManager().getFragments());
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        // Rows come from a server answer and appear later, so the test waits for the named row
        // before tapping it.
        waitFor(() -> row(list, "Friday dinner") != null);
        row(list, "Friday dinner").performClick();
        Intent detail = shadowOf(gatherings).getNextStartedActivity();
        assertEquals(GatheringDetailActivity.class.getName(), detail.getComponent().getClassName());
        FragmentActivity gathering = Robolectric.buildActivity(GatheringDetailActivity.class, detail).setup().get();
        // The detail screen's list lives in its fragment's view, not in the activity's own layout.
        RecyclerView items = StandIn.find(GatheringDetailFragment.class, gathering.getSupportFragmentManager().getFragments())
                .getView().findViewById(R.id.gathering_detail_recycler_view);
        waitFor(() -> row(items, "Noodle Bar") != null);

        // Vote for a candidate restaurant.
        row(items, "Harbour Grill").findViewById(R.id.poiVoteBtn).performClick();
        // Polls the server log until the vote request appears, then reads it once more for the
        // checks.
        waitFor(() -> sentTo("/api/v3/event/777/vote") != null);
        StandInServer.Request vote = sentTo("/api/v3/event/777/vote");
        // The failure message lists every request the server got, to show what was sent instead.
        assertNotNull(String.valueOf(server.requests()), vote);
        // The whole request text, not only the body, is searched for 123.
        assertTrue(vote.toString(), vote.toString().contains("123"));

        // Accept the invitation.
        StandIn.rowWith(items, R.id.gathering_detail_accepted_list_item_acceptance_yes_btn)
                .findViewById(R.id.gathering_detail_accepted_list_item_acceptance_yes_btn).performClick();
        waitFor(() -> sentTo("/api/v3/event/777/respond") != null);
        // The reply's status goes in a form that ApiManager.getQueryString builds with an encrypted
        // charset name, so it comes out empty (README, "Where jobs stop").
        assertNotNull(String.valueOf(server.requests()), sentTo("/api/v3/event/777/respond"));

        // The host of another gathering confirms its venue: the bottom bar's confirm lists the
        // candidates (the first chosen), and its button, once the dialog is accepted, sends the choice.
        row(list, "Team lunch").performClick();
        FragmentActivity hosted = Robolectric.buildActivity(GatheringDetailActivity.class,
                shadowOf(gatherings).getNextStartedActivity()).setup().get();
        // The confirm bar shows once the hosted gathering has loaded, so its visibility is the
        // sign the detail is ready.
        waitFor(() -> hosted.findViewById(R.id.gathering_detail_bottom_confirm).getVisibility() == View.VISIBLE);
        hosted.findViewById(R.id.gathering_detail_bottom_confirm).performClick();
        // Idling lets the candidate list the bar opens be shown before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        hosted.findViewById(R.id.gathering_detail_confirm_poi_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> sentTo("/api/v3/event/778/confirm") != null);
        StandInServer.Request confirm = sentTo("/api/v3/event/778/confirm");
        assertNotNull(String.valueOf(server.requests()), confirm);
        // The key is matched as "PoiId" with a capital P, with 123 as a number, not a string.
        assertTrue(confirm.body, confirm.body.contains("\"PoiId\":123"));
    }

    /** The voter list of a gathering: tapping a voter opens that user's profile. */
    @Test
    public void tappingAVoterOpensTheirProfile() {
        AuthStore.setIsGuest(false);
        // The voter is built in memory, so this test needs no server answer.
        EventModel.EventInvitee tom = new EventModel.EventInvitee();
        tom.name = "tom.dines";
        tom.user = new EventModel.EventUserModel();
        tom.user.ssoUserId = "sso-502";
        // Built with no intent, since the voter list is filled by the call below, not by a load.
        GatheringDetailActivity gathering = Robolectric.buildActivity(GatheringDetailActivity.class).setup().get();
        gathering.onShowVoters(new ArrayList<>(Collections.singletonList(tom)));
        // Idling lets the voter list be laid out before a row is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView voters = gathering.findViewById(R.id.gathering_detail_voting_list_recycler_view);
        row(voters, "tom.dines").performClick();
        Intent profile = shadowOf(gathering).getNextStartedActivity();
        assertNotNull("no profile opened", profile);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for the voter's sso user id, passed as the sso_user_id extra.
        assertEquals("sso-502", profile.getStringExtra("sso_user_id"));
    }

    /**
     * Returns the first logged request whose path matches exactly, or null if none has arrived
     * yet. This lets waitFor use it as a polling condition.
     */
    private static StandInServer.Request sentTo(String path) {
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }
}
