/*
 * Drives the floating queue head under Robolectric against a server that startServer starts once
 * for the class and stopServer stops after all tests. One test creates ChatHeadService, takes the
 * head view it added to the window manager, taps it, and then builds the started MyQueueActivity
 * until ticket rows appear. The other builds HomeActivity, registers a service whose head was
 * removed with ChatHeadManager, and asks home to refresh the queue count. Both tests rely on the
 * shared server field being set before either runs.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static com.norvitix.android.start.StandIn.row;
import static com.norvitix.android.start.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.springyheads.ChatHeadService;
import com.norvitix.android.ui.activity.springyheads.MyQueueActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import server.StandInServer;
import unnamed.ChatHeadManager;

/**
 * My queue tickets and the floating head: the head that ChatHeadService floats over the
 * screens that bind it (SR1, SR2, home) opens MyQueueActivity when tapped, which lists the
 * server's tickets with their live numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MyQueueTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test, so both tests talk to the same server.
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        // JUnit runs this after the last test, even when a test failed.
        StandIn.stop(server);
    }

    @Test
    public void tappingTheQueueHeadOpensMyQueue() {
        Application app = RuntimeEnvironment.getApplication();
        // Creating the service is enough for it to add its head view; no activity is involved.
        Robolectric.buildService(ChatHeadService.class).create().get();
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps every view added through the window manager, in the order they were
        // added.
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(windows)).getViews();
        // The head is taken as the most recently added view; if the service added none, size() - 1
        // is -1 and get throws.
        View head = views.get(views.size() - 1);
        // Both events share this down time, and the up event is stamped 50 ms later, so the pair
        // forms a short press.
        long now = SystemClock.uptimeMillis();
        // Down and then up at the same point, (10, 10), in the head's own coordinates.
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The intent is read from the application's shadow because the tap is handled outside any
        // activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyQueueActivity.class.getName(), next.getComponent().getClassName());

        // setup() runs create, start, resume and visible, so the list is laid out and its load
        // begins.
        Activity queue = Robolectric.buildActivity(MyQueueActivity.class, next).setup().get();
        assertNotNull(queue.findViewById(R.id.header));
        // The tickets from the server, with their live status.
        RecyclerView tickets = queue.findViewById(R.id.recycle_view);
        waitFor(() -> row(tickets, "Harbour Grill") != null);
        assertNotNull(row(tickets, "Harbour Grill"));
        // A42 is a ticket number, checked next to the two shop names.
        assertNotNull(row(tickets, "A42"));
        assertNotNull(row(tickets, "Noodle Bar"));
    }

    /** Home asks the server for the queue count; with tickets held (2), the bound head service shows its head and stays. */
    @Test
    public void homeKeepsTheQueueHeadWhileTicketsAreHeld() {
        // Makes Settings.canDrawOverlays report true for the app.
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The head service another screen bound, its head gone.
        ChatHeadService heads = Robolectric.buildService(ChatHeadService.class).create().get();
        // With its head removed, a count of 1 afterwards can only come from the refresh.
        heads.removeHead();
        // Registers this instance as the bound service that home's refresh acts on.
        ChatHeadManager.getInstance().setService(heads);
        home.refreshQueuingCount();
        // Passes once the refresh, with tickets held, has put a head back.
        waitFor(() -> heads.getHeadCount() == 1);
        // The manager still holds the very same instance, so home reused it instead of replacing
        // it.
        assertSame(heads, ChatHeadManager.getInstance().getService());
    }
}
