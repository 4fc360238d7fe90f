/*
 * Tests the reviews part of the restaurant page against one local HTTP server started for the
 * whole class. The server looks in a fresh temporary directory first, then in the search answers
 * and the shared data, so a test can write a file into `answers` to replace one response for its
 * own run. The first test follows the reviews row to Sr2ReviewActivity and expects its launch to
 * stop with a NullPointerException in getAdUnitIds after the review request went out. The second
 * binds Sr2ReviewsItem with a hand-built POI to check the name labels. The third serves an empty
 * review list and checks that the second tab's spinner stops.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.Sr2ReviewsItem;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2ReviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import server.StandInServer;

/**
 * The reviews row of the restaurant page (its title) opens the restaurant's reviews, which show
 * their tabs and ask the stand-in for the list; the page stops where it reads its ad unit ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantReviewsTest {

    private static StandInServer standIn;
    /** Answers a case puts in front of the search area's for its own run. */
    private static File answers;

    @BeforeClass
    public static void startServer() throws Exception {
        // Created empty once per class; a test that writes into it has to remove its file again,
        // since JUnit does not fix the order of tests.
        answers = Files.createTempDirectory("answers").toFile();
        // Port 0 lets the server pick a free port; the directories are given in the order they are
        // searched.
        standIn = StandInServer.start(0, answers, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        // Carries the server's URL to the app for the whole class, and it must be set before any
        // activity is built.
        System.setProperty("norvitix.api.host", standIn.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later test classes in the same JVM do not inherit the URL of a stopped
        // server.
        System.clearProperty("norvitix.api.host");
        standIn.stop();
    }

    @Test
    public void reviewsTitleOpensReviews() throws InterruptedException {
        PoiModel poi = new PoiModel(5521, "", true);
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(poi))).setup().get();
        // The item is built directly, with null as its second argument, instead of being taken
        // from the page's overview list; the page only supplies a parent view for inflation.
        Sr2ReviewsItem item = new Sr2ReviewsItem(poi, null);
        Sr2ReviewsItem.ViewHolder holder = item.createViewHolder((ViewGroup) page.findViewById(R.id.container));
        // The click starts the activity from the page, because the holder was inflated under the
        // page's view, so the page's shadow records the intent.
        holder.itemView.findViewById(R.id.sr_review_container).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Sr2ReviewActivity.class.getName(), next.getComponent().getClassName());

        // The reviews show their tabs and ask the stand-in for the list; placing the answer's ads reads the
        // ad unit ids from a class named by an encrypted string, and the job stops there (README).
        NullPointerException stop = assertThrows(NullPointerException.class, () -> {
            // Runs inside assertThrows, so an exception during launch or during the idling below
            // is caught here rather than failing the test.
            Sr2ReviewActivity reviews = Robolectric.buildActivity(Sr2ReviewActivity.class, next).setup().get();
            assertNotNull(reviews.findViewById(R.id.pager));
            assertNotNull(reviews.findViewById(R.id.sliding_tabs));
            // The loop has no exit of its own besides Idle.patient; it is expected to end through
            // the exception thrown while the list's answer is handled.
            for (int round = 0; Idle.patient(round); round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(25);
            }
        });
        // Checked after the exception, which shows the list request was sent before the launch
        // stopped.
        assertTrue(standIn.requests().toString(), standIn.requests().stream().anyMatch(r -> r.path.equals("/api/v3/review")));
        // Pins the top stack frame, so a NullPointerException thrown anywhere else fails the test.
        assertEquals("getAdUnitIds", stop.getStackTrace()[0].getMethodName());
    }

    /** The page's reviews name a member who has no photo, and a guest, each with their label. */
    @Test
    public void reviewsNameMemberWithoutPhotoAndGuest() {
        ReviewModel member = new ReviewModel();
        member.user = new ReviewModel.ReviewUserModel();
        // The member has a user object with an id, a name and a grade; the guest has only
        // guestName and no user.
        member.user.userId = 7;
        member.user.username = "Bob";
        member.user.userGradeName = "Gourmet";
        ReviewModel guest = new ReviewModel();
        guest.guestName = "Amy";
        PoiModel poi = new PoiModel(5521, "", true);
        // The reviews are put on a separate PoiModel that is handed to the item; the page itself
        // is built from a new PoiModel without reviews.
        poi.reviews = new ArrayList<>();
        poi.reviews.add(member);
        poi.reviews.add(guest);
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(5521, "", true)))).setup().get();
        Sr2ReviewsItem.ViewHolder holder = new Sr2ReviewsItem(poi, null).createViewHolder((ViewGroup) page.findViewById(R.id.container));
        // The item's container holds one row per review in list order: child 0 is the member and
        // child 1 is the guest.
        LinearLayout rows = holder.itemView.findViewById(R.id.container);
        String memberInfo = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_review_username)).getText().toString();
        String guestInfo = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_review_username)).getText().toString();
        // startsWith and contains leave the separator and spacing around the grade unchecked.
        assertTrue(memberInfo, memberInfo.startsWith("Bob") && memberInfo.contains("Gourmet"));
        // The guest label is read from resources, so the check follows the app's strings.
        assertTrue(guestInfo, guestInfo.startsWith("Amy") && guestInfo.contains(page.getString(R.string.non_member)));
    }

    /** The editor's picks tab, whose list comes back with no reviews in it, stops its spinner. */
    @Test
    public void editorTabWithNoReviewsStopsItsSpinner() throws Exception {
        // The file's path is the request's method followed by its path, under the directory the
        // server searches first.
        File list = new File(answers, "GET/api/v3/review.json");
        list.getParentFile().mkdirs();
        // A count of 0 with no list gives the editor tab an empty answer.
        Files.writeString(list.toPath(), "{\"count\":0}");
        // The finally block deletes the override even when an assertion fails, so the other tests
        // get the search directory's review answer.
        try {
            Sr2ReviewActivity reviews = Robolectric.buildActivity(Sr2ReviewActivity.class,
                    new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(5521, "", true)))).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // "android:switcher:<pager id>:1" is the tag FragmentPagerAdapter gives the fragment
            // at position 1, which is the tab clicked below.
            SwipeRefreshLayout spinner = reviews.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView().findViewById(R.id.swipe_refresh_layout);
            // The tab's spinner is already running before it is selected, so stopping it depends
            // on the answer and not on the click alone.
            assertTrue(spinner.isRefreshing());
            // The count taken before the click lets the check below require exactly one new review
            // request.
            long asked = reviewRequests();
            ((TabLayout) reviews.findViewById(R.id.sliding_tabs)).getTabAt(1).view.performClick();
            for (int round = 0; Idle.patient(round) && spinner.isRefreshing(); round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(25);
            }
            // Exactly one more request means the click loaded the list once and the empty answer
            // started no retries.
            assertEquals(standIn.requests().toString(), asked + 1, reviewRequests());
            assertFalse("the spinner still runs", spinner.isRefreshing());
        } finally {
            list.delete();
        }
    }

    private static long reviewRequests() {
        // Matches on the exact path, so other review endpoints are not counted.
        return standIn.requests().stream().filter(r -> r.path.equals("/api/v3/review")).count();
    }
}
