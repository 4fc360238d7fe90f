package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.Sr2Fragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import server.StandInServer;

/**
 * Home's add-restaurant action opens the restaurant info form; the restaurant page's "update info" row opens the restaurant info form filled from the page's restaurant
 * and the server's info answer; a changed name and submit send the form's values and the user is thanked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantInfoTest {

    /**
     * Shared by both tests, so its request log also holds the earlier test's requests; lookups go
     * through StandIn.sent by method and path.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Serves answers from the search resource folder and the shared stubs, and the system
        // property points the app's API at it.
        server = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // StandIn.stop takes over the shutdown that other classes write out by hand.
        StandIn.stop(server);
    }

    @Test
    public void updateInfoSendsTheForm() {
        // A new restaurant: home's add-restaurant quick action (type 137) opens the empty form.
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "137";
        // Built but not set up, so no lifecycle runs; the activity only serves as the context
        // whose started intent is recorded.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        assertEquals(RestaurantInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // These set a signed-in user; the email stored here is expected later as ContactInfoEmail
        // in the submitted body.
        AuthStore.setIsGuest(false);
        ProfileStore.setUsername("Mei");
        ProfileStore.setEmail("mei@example.test");
        // The regions with their price ranges, as the splash keeps them for a returning user.
        RegionManager regions = RegionManager.getInstance(RuntimeEnvironment.getApplication());
        // Starts loading the regions, and the wait below holds until region 0 has price ranges,
        // since the form's price range field needs them.
        regions.updateAllCountries(null);
        StandIn.waitFor(() -> regions.getPriceRanges(0) != null);
        // Restaurant id 5521 is the id in the info request path and the poiId expected in the
        // submitted body.
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(5521, "", false)))).setup().get();
        // findFirst().get() throws if the page holds no Sr2Fragment, failing the test here.
        Fragment sr2 = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Sr2Fragment).findFirst().get();
        RecyclerView rows = sr2.getView().findViewById(R.id.sr2_overview_recycler_view);
        // The overview rows fill in after the page's own request, so the row is waited for before
        // it is clicked.
        StandIn.waitFor(() -> StandIn.row(rows, "Restaurant info update info") != null);
        StandIn.row(rows, "Restaurant info update info").performClick();
        // The choice of update: "update info".
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(ThreeChooseDialog.class.getName()) != null);
        // button2 is the dialog's "update info" choice; the other buttons lead elsewhere.
        page.getSupportFragmentManager().findFragmentByTag(ThreeChooseDialog.class.getName()).getView().findViewById(R.id.button2).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RestaurantInfoActivity.class.getName(), next.getComponent().getClassName());

        RestaurantInfoActivity screen = Robolectric.buildActivity(RestaurantInfoActivity.class, next).setup().get();
        // Both conditions are needed: the GET shows the info was asked for, and "Visa" in the
        // payment field shows its answer reached the form.
        StandIn.waitFor(() -> StandIn.sent(server, "GET", "/api/v3/poi/report/5521/info") != null
                && "Visa".equals(((TextView) screen.findViewById(R.id.payment_method_content)).getText().toString()));
        assertEquals("Japanese", ((TextView) screen.findViewById(R.id.cuisine_content)).getText().toString());
        EditText english = screen.findViewById(R.id.english_value);
        // Only this name is typed; the other expected values in the body come from the prefilled
        // form or the stored profile.
        english.setText("Sushi Yuki Central");
        Idle.tapMenuItem(screen, R.id.menu_submit);
        StandIn.waitFor(() -> StandIn.sent(server, "POST", "/api/v3/poi/report/mobile") != null);
        StandInServer.Request sent = StandIn.sent(server, "POST", "/api/v3/poi/report/mobile");
        assertNotNull(String.valueOf(server.requests()), sent);
        // Each fragment is looked for as literal text in the JSON body, so a change in key case or
        // array form (for example [1] for the payment id) fails the check.
        for (String value : new String[] {"\"poiId\":5521", "\"poiNameLang2\":\"Sushi Yuki Central\"", "\"address\":\"1 Queen's Road Central\"",
                "\"phone\":\"21234567\"", "\"PaymentId\":[1]", "\"priceRangeId\":[3]", "\"ContactInfoEmail\":\"mei@example.test\""}) {
            // The whole body is the failure message, so a missing value shows what was sent.
            assertTrue(sent.body, sent.body.contains(value));
        }
        // The answered report thanks the user.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
    }

    @Test
    public void turnedFormKeepsTheTypedName() {
        // Turned (recreated) after the user typed a name, the add-restaurant form still holds that name.
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        item.type = "137";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        NavigationController.INSTANCE.openHomeBlockItem(item, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The controller is kept because recreate() needs it, and get() then returns the rebuilt
        // activity.
        ActivityController<RestaurantInfoActivity> turning = Robolectric.buildActivity(RestaurantInfoActivity.class, next).setup();
        shadowOf(getMainLooper()).idle();
        ((EditText) turning.get().findViewById(R.id.english_value)).setText("Noodle Corner");
        // Recreating destroys the form and builds it again from saved state, as a rotation would,
        // so the typed name survives only if the form's state saving keeps it.
        turning.recreate();
        shadowOf(getMainLooper()).idle();
        assertEquals("Noodle Corner", ((EditText) turning.get().findViewById(R.id.english_value)).getText().toString());
    }
}
