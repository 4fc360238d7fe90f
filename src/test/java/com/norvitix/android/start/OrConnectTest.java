/*
 * Checks that a partner's connect request, made with a client id, ends with this app returning the
 * partner's client key. One server is shared by the whole class: it is started once, and the API
 * host property points the app at it before any activity is built. The test marks a member as
 * signed in and opens ORConnectActivity with the partner's id. It then polls until the landing
 * fragment appears, presses continue, and polls again until the activity finishes. Finally it
 * checks the connect call and the result intent.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.orconnect.ORConnectActivity;
import com.norvitix.android.orconnect.ORMemberLandingFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.StandInServer;

/**
 * OR Connect: a partner app asks this app, for its user, to connect the member signed in here. The
 * server knows the partner (client check), the member continues on the landing page, the binding is
 * asked for (oauth2/connect) and the partner gets its client key back. The stand-in server answers
 * from src/test/resources/server/home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrConnectTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/home"), new File("stubs/server/data"));
        // This must be set before any activity is built, so the app's network calls go to this
        // server.
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared so later test classes in the same JVM do not pick up the address
        // of a server that has been stopped.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void partnerRequestIsAnsweredWithTheMembersBinding() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        // a member is signed in here
        AuthStore.setIsGuest(false);
        // This is set before ORConnectActivity is built, so the connect flow starts with a
        // signed-in member and not a guest.
        AuthStore.setOAuthSSOUserID("member-8");

        Intent request = new Intent(RuntimeEnvironment.getApplication(), ORConnectActivity.class)
                .putExtra(ORConnectActivity.KEY_CLIENT_ID, "partner-user-1");
        ORConnectActivity connect = Robolectric.buildActivity(ORConnectActivity.class, request).setup().get();
        Fragment landing = null;
        // The landing fragment only appears after the server has answered. Each round lets the
        // host settle pending work, looks for the fragment by its class-name tag, and sleeps 50 ms
        // so the server thread can reply.
        for (int round = 0; Idle.patient(round) && landing == null; round++) {
            host.settle();
            landing = connect.getSupportFragmentManager().findFragmentByTag(ORMemberLandingFragment.class.getName());
            Thread.sleep(50);
        }
        // The failure message lists every request the server received, which shows how far the
        // flow got.
        assertNotNull("server saw " + server.requests(), landing);
        host.settle();

        // This view only exists once the fragment is attached, which is why host.settle() runs
        // first.
        landing.getView().findViewById(R.id.btn_continue).performClick();
        for (int round = 0; Idle.patient(round) && !connect.isFinishing(); round++) {
            host.settle();
            Thread.sleep(50);
        }
        assertTrue(server.requests().stream().anyMatch(sent -> sent.path.equals("/oauth2/connect")));
        assertTrue(connect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
        // "partner-app" is the client key in the server's canned answer.
        assertEquals("partner-app", shadowOf(connect).getResultIntent().getStringExtra("client_key"));
    }
}
