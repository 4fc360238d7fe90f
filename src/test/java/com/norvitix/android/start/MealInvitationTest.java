/*
 * Checks the meal invitation path from a restaurant page: the share sheet's meal invitation row
 * opens MealInvitationActivity, a date and time are picked in the two dialogs, and Invite sends
 * the event and starts a share intent. The server serves answers from two directories and logs
 * requests, which the test reads to check the event POST. The share sheet's list is measured and
 * laid out by hand so its rows exist, then searched through findText and contains, which walk the
 * view tree for an exact text match.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.norvitix.android.ui.activity.invite.MealInvitationFragment;
import com.norvitix.android.ui.activity.sr2.PoiShareLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

import server.StandInServer;

/**
 * Meal invitation: the restaurant page's share sheet offers "meal invitation", which opens a member's
 * invitation form for that restaurant; with a time picked, Invite creates the event (the stand-in
 * server answers from src/test/resources/server/home) and hands its message to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MealInvitationTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; answers come from the two directories given.
        server = StandInServer.start(0, new File("src/test/resources/server/home"), new File("stubs/server/data"));
        // The app reads its API base from this property, so it must be set before any screen is
        // built.
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void shareSheetInviteOpensTheInvitationWhichIsSentAndShared() throws Exception {
        // Signed in as a member, as the invitation form is a member's.
        AuthStore.setIsGuest(false);
        // The page is started with arguments built from restaurant 123.
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        // The nav bar is the header's, shown once the page has the stand-in's answer.
        for (int round = 0; Idle.patient(round) && page.findViewById(R.id.nav_share_container) == null; round++) {
            // Each round runs main-looper work, then sleeps briefly so the page's network answer
            // can arrive; it stops once the share button exists or Idle.patient says no more
            // rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // onClick is called directly with the view, as a tap would.
        page.onClick(page.findViewById(R.id.nav_share_container));
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its class name tag.
        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag(PoiShareLayerBottomSheetFragment.class.getName());
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        // The sheet's list lays out its rows once it is measured.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without this measure and layout, the list has no children and findText would find
        // nothing.
        list.layout(0, 0, 1080, 1920);
        // The row is matched on the exact string resource text.
        View invite = findText(list, page.getString(R.string.menu_meal_invitation));
        assertNotNull(invite);
        invite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MealInvitationActivity.class.getName(), next.getComponent().getClassName());

        MealInvitationActivity invitation = Robolectric.buildActivity(MealInvitationActivity.class, next).setup().get();
        Fragment form = invitation.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(form instanceof MealInvitationFragment);

        // tomorrow at 19:30, picked in the date and then the time dialog
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow is picked so the chosen date and time lie in the future.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        form.getView().findViewById(R.id.select_event_date_layout).performClick();
        // getLatestDialog returns the most recently shown dialog, here the date picker.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time dialog appears only after the date is confirmed and the looper idled.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:30, set on the time picker before it is confirmed.
        time.updateTime(19, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        form.getView().findViewById(R.id.btn_invite).performClick();
        Intent share = null;
        // Each round takes the next started-for-result intent off the queue and keeps it only if
        // it is an ACTION_SEND; any other is dropped.
        for (int round = 0; Idle.patient(round) && share == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(invitation).getNextStartedActivityForResult();
            share = started == null || !Intent.ACTION_SEND.equals(started.intent.getAction()) ? null : started.intent;
            Thread.sleep(50);
        }
        // The failure message lists the server's requests to show how far the flow got.
        assertNotNull("server saw " + server.requests(), share);
        // The first request to the event path must be a POST; get() throws if none was made.
        assertEquals("POST", server.requests().stream().filter(sent -> sent.path.equals("/api/v3/event")).findFirst().get().method);
        // The shared text is the message built from the server's event answer.
        assertEquals("Join me for ramen: https://www.dinehub.example/hk/event/6061", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The list row (a direct child of the list) holding the given text. */
    private static View findText(RecyclerView list, String text) {
        // Only direct children of the list are rows; the first one containing the text is
        // returned, or null if none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        // Exact match of a TextView's whole text, not a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Searches child views depth-first, stopping at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
