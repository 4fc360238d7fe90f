package com.norvitix.android.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The offers and account jobs' stand-in server, and a wait for its answers (they come on other threads). */
final class Idle {

    private Idle() {
    }

    /** Starts the stand-in server on the offers area's answers and points the app at it (before the Application starts). */
    static StandInServer serve() throws IOException {
        StandInServer server = StandInServer.start(0, new File("src/test/resources/server/offers"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
        return server;
    }

    /** How long a wait lasts before it gives up: a loaded machine answers late, not wrong. */
    static final long PATIENCE_MS = 120_000;

    private static long started;

    /** Whether a wait's round may run: its round 0 starts the clock, which runs out after PATIENCE_MS. */
    static boolean patient(int round) {
        if (round == 0) {
            started = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - started < PATIENCE_MS;
    }

    /** Fails a wait whose condition never came, with the requests the stand-in heard. */
    static AssertionError ranOut() {
        return new AssertionError("no result in " + PATIENCE_MS / 1000 + " s; the stand-in heard " + StandInServer.heard());
    }

    /** Idles the main looper until the condition holds; fails if it never comes. */
    static boolean until(BooleanSupplier condition) {
        for (int round = 0; patient(round); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        throw ranOut();
    }

    /** The view of the activity's window that shows the text, after a layout pass (lists add their rows then), or null. */
    static View shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a menu item as a user does, on the screen's action bar: fails unless the screen has one
     * (getSupportActionBar) and its toolbar's menu holds the item, visible.
     */
    static void tapMenuItem(AppCompatActivity activity, int itemId) {
        assertNotNull("the screen has no action bar to show its menu", activity.getSupportActionBar());
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = toolbarWith(activity.getWindow().getDecorView(), itemId);
        assertNotNull("no toolbar's menu holds the item", toolbar);
        assertTrue("the item is hidden", toolbar.getMenu().findItem(itemId).isVisible());
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Toolbar toolbarWith(View view, int itemId) {
        if (view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(itemId) != null) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbarWith(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
