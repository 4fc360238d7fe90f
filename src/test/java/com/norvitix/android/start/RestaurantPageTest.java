package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import server.StandInServer;

/**
 * A results row opens a restaurant's page through Sr2Activity.start; the page shows the restaurant
 * the stand-in answers with and its overview rows (hours, booking, offers, address, menu), its call button dials the restaurant and its bookmark button (signed in)
 * asks for the user's bookmark categories and opens the category choice. The share button: ShareRestaurantTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantPageTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int round = 0; Idle.patient(round) && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        if (!done.getAsBoolean()) {
            throw Idle.ranOut();
        }
    }

    /** The texts a list's rows show, each row bound as it scrolls into view, the rows' own lists too. */
    static void texts(View view, StringBuilder shown) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            shown.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
                list.getAdapter().bindViewHolder(row, position);
                if (DataBindingUtil.getBinding(row.itemView) != null) {
                    DataBindingUtil.getBinding(row.itemView).executePendingBindings(); // as the row's attaching does
                }
                texts(row.itemView, shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** A view a user can tap is drawn with room: it and each of its parents are shown, wider and higher than 0. */
    private static void assertDrawnWithRoom(View view) {
        assertTrue(view + " is hidden", view.isShown());
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertTrue(v + " is drawn " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        }
    }

    @Test
    public void startOpensRestaurantPage() throws InterruptedException {
        Sr1ListActivity from = Robolectric.buildActivity(Sr1ListActivity.class).get();
        Sr2Activity.start(new PoiModel(5521, "", false), from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Sr2Activity.class.getName(), next.getComponent().getClassName());

        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class, next).setup().get();
        assertNotNull(page.findViewById(R.id.container));
        waitFor(() -> page.findViewById(R.id.poiname) instanceof TextView
                && "Sushi Yuki".equals(((TextView) page.findViewById(R.id.poiname)).getText().toString()));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/poi/5521/detail/mobile")));
        assertEquals("Sushi Yuki", ((TextView) page.findViewById(R.id.poiname)).getText().toString());
        // The overview's rows from the answer: today's hours, the booking row's state, the coupon, the address row's phone and cuisine, the menu's title.
        Fragment sr2 = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Sr2Fragment).findFirst().get();
        StringBuilder shown = new StringBuilder();
        texts(sr2.getView().findViewById(R.id.sr2_overview_recycler_view), shown);
        for (String row : new String[] {"[Today]", "[Booking widget full booking]", "[10% off lunch]", "[2123 4567]", "[Japanese ]", "[Restaurant info update info]", "Omakase dinner]"}) {
            assertTrue(shown.toString(), shown.indexOf(row) >= 0);
        }

        // The booking row is shown at its own height, not the list's.
        shadowOf(Looper.getMainLooper()).idle();
        View booking = (View) sr2.getView().findViewById(R.id.btn_full).getParent();
        int height = booking.getHeight();
        booking.measure(View.MeasureSpec.makeMeasureSpec(booking.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(height + " for " + booking.getMeasuredHeight(), booking.isShown() && height == booking.getMeasuredHeight());

        // Call: the call layer opens and dials the restaurant's number.
        assertDrawnWithRoom(page.findViewById(R.id.nav_phone_container));
        page.findViewById(R.id.nav_phone_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:21234567", dial.getData().toString().replace(" ", ""));

        // Bookmark (signed in): the user's categories are asked for and the category choice opens.
        AuthStore.setIsGuest(false);
        assertDrawnWithRoom(page.findViewById(R.id.nav_bookmark_icon));
        page.findViewById(R.id.nav_bookmark_icon).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/poi/bookmark/categories/all")));
        assertEquals(Sr2CategoryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
