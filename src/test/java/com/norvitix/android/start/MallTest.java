/*
 * Drives a quick-search mall result from the profile screen through ActivityHelper.goSr1 and waits
 * until the server's answer starts MmsActivity. On the mall screen it waits for the title, checks
 * the landmark request and the two tabs, switches to the second tab, waits for two campaigns, and
 * taps the one showing "Autumn Feast". The started CampaignDetailActivity must load its title and
 * request campaign 9 from the server. Waits go through Idle.until, whose result is asserted each
 * time.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.network.models.mms.CampaignModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.mms.CampaignDetailActivity;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.quicksearch.ActivityHelper;
import com.norvitix.android.ui.activity.quicksearch.QuickSearchItemData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** Mall mini-site: a quick-search mall result (ActivityHelper.goSr1 with an MMS item) opens MmsActivity, whose more tab lists the mall's campaigns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MallTest {

    /**
     * Static and shared by the class's test; its request log is read in the assertions.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        // Cleared so the host does not outlast this class's tests.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void quickSearchMallResultOpensMms() {
        // ProfileActivity supplies a NorviTixSuperFragment, found by its class name tag, for goSr1
        // to start from.
        ProfileActivity host = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment from = (NorviTixSuperFragment) host.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        QuickSearchItemData mall = new QuickSearchItemData();
        mall.mItem = new QuickSearchPoiModel.ItemModel();
        // isMMS marks the result as a mall; searchKey carries the landmark id the server is asked
        // about.
        mall.mItem.isMMS = true;
        mall.mItem.name = "Mall";
        mall.mItem.searchKey = "landmarkId=77";
        ActivityHelper.goSr1(from, null, mall, null, "Mall", "Mall", host.getCountryId());
        // The server confirms the landmark is a mall (its answer opens the mall's pages).
        assertTrue(Idle.until(() -> shadowOf(host).peekNextStartedActivity() != null));
        // peekNextStartedActivity above leaves the intent queued, so getNextStartedActivity still
        // returns it here.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MmsActivity.class.getName(), next.getComponent().getClassName());

        Activity mms = Robolectric.buildActivity(MmsActivity.class, next).setup().get();
        assertNotNull(mms.findViewById(R.id.mms_view_pager));
        // The mall's answer names the page and gives its tabs: restaurants and more.
        assertTrue(Idle.until(() -> "Harbour Mall".contentEquals(mms.getTitle())));
        // Shows the mall screen came from a landmark check request to the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/landmark/ismms")));
        assertEquals(2, ((TabLayout) mms.findViewById(R.id.mms_tab_layout)).getTabCount());

        // The more tab lists the mall's campaigns; a campaign opens its detail from the server.
        ((ViewPager) mms.findViewById(R.id.mms_view_pager)).setCurrentItem(1);
        // The second fragment the manager holds is taken as the more tab's page, whose list holds
        // the campaigns.
        RecyclerView more = ((FragmentActivity) mms).getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.recycler_view);
        // Two campaigns are expected in the more tab's list.
        assertTrue(Idle.until(() -> more.getAdapter().getItemCount() == 2));
        // Scrolling to the second row makes sure it is bound and laid out before its text is
        // looked for.
        more.scrollToPosition(1);
        assertTrue(Idle.until(() -> Idle.shown(mms, "Autumn Feast") != null));
        View row = Idle.shown(mms, "Autumn Feast");
        // Walks up from the text view to the row view whose tag is the CampaignModel, the view
        // that handles the click.
        while (!(row.getTag() instanceof CampaignModel)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent campaign = shadowOf(mms).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CampaignDetailActivity.class, campaign).setup().get();
        assertTrue(Idle.until(() -> "Autumn Feast".contentEquals(detail.getTitle())));
        // Shows the detail screen fetched campaign 9 from the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/mms/campaign/9")));
    }
}
