/*
 * Exercises the member points pages against a local server that the whole class shares. Each test
 * sets AuthStore's static guest flag itself, and some also store a profile in ProfileStore,
 * because that state outlives a single test. It then builds the starting activity with
 * Robolectric, reads the intent it recorded and builds the next activity from that intent. Results
 * that come from the server are awaited with Idle.until. They are checked both on the page state
 * and on the request paths the server logged.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.R;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerBindViewModel;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel;
import com.norvitix.android.ui.activity.settings.AmlConnectActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.splashscreen.ThirdPartySplashScreenDialogFragment;
import com.norvitix.android.ui.activity.widget.MyOrBoxLayout;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.PartnerDetailModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import server.StandInServer;

/** Points: for a signed-in member the points figure of the Me box (MyOrBoxLayout) opens MyPointActivity, which asks the server for the member's points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointsTest {

    /**
     * Started once for the class and never reset in it, so its request log also holds requests
     * made by earlier tests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        // System properties are process-wide, so the API host is cleared here to keep it from
        // reaching later test classes.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void meBoxPointsOpensMyPoint() {
        // AuthStore state is static, so each test sets the guest flag itself rather than relying
        // on test order.
        AuthStore.setIsGuest(false);
        Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The box is created on the settings activity, whose shadow then records the start its
        // click makes.
        MyOrBoxLayout box = new MyOrBoxLayout(from);
        box.findViewById(R.id.my_point).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyPointActivity.class.getName(), next.getComponent().getClassName());

        Activity points = Robolectric.buildActivity(MyPointActivity.class, next).setup().get();
        assertNotNull(((androidx.fragment.app.FragmentActivity) points).getSupportFragmentManager()
                .findFragmentById(R.id.container).getView());
        // The member's points come from the server's overview and are kept; the page's own figures
        // are its layout's lost bindings (README, "Where jobs stop").
        assertTrue(Idle.until(() -> ProfileStore.getMyPoint() == 1280));
        // The points only count if the overview path was actually requested, and were not just
        // already present in ProfileStore.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v2/UserPoint/overview")));
    }

    @Test
    public void guestIsSentToLoginFirst() {
        AuthStore.setIsGuest(true);
        Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        new MyOrBoxLayout(from).findViewById(R.id.my_point).performClick();
        // A guest still reaches MyPointActivity, and only that page, once set up, starts the login
        // screen. The login intent is therefore read from the points page's shadow, not from
        // settings.
        Activity points = Robolectric.buildActivity(MyPointActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Intent next = shadowOf(points).getNextStartedActivity();
        assertEquals(ORLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Partner OAuth link: for a member whose profile says the email is verified, the bind card of
     * an unbound Asia Miles partner (PartnerHistoryActivity in bind mode, as the points page opens
     * it) opens AmlConnectActivity, which first shows the partner's splash and then opens the
     * partner's authorization page in the device's browser with the client of res/raw/auth_config.json.
     */
    @Test
    public void amlBindCardOpensAmlConnect() {
        // The stored profile has a verified email, and its two country lists are empty lists
        // rather than null.
        AuthStore.setIsGuest(false);
        UserProfileModel profile = new UserProfileModel();
        profile.setEmailVerified(true);
        profile.setActiveBookingCountryCodes(new ArrayList<>());
        profile.setActiveEventCountryCodes(new ArrayList<>());
        ProfileStore.saveUserDetail(RuntimeEnvironment.getApplication(), profile);
        PartnerDetailModel aml = new PartnerDetailModel("Asia Miles", "", 0, "", "", "", false, null, null, 1, null, null,
                "", "", "Asia Miles", null);
        // "isBinded" false makes the page show the partner in bind mode.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), PartnerHistoryActivity.class)
                .putExtra("partnerModel", aml).putExtra("isBinded", false).putExtra("skipAnimation", false);
        FragmentActivity partner = (FragmentActivity) Robolectric.buildActivity(PartnerHistoryActivity.class, bind).setup().get();
        Fragment page = partner.getSupportFragmentManager().findFragmentById(R.id.container);
        // Reads the bind view model's current result synchronously, so it must already be set when
        // setup() returns; otherwise getValue() is null and the call fails.
        new ViewModelProvider(page).get(PartnerBindViewModel.class).getResultLiveData().getValue()
                .getPrimaryClickListener().onClick(page.getView());
        // The connect page is started for a result, so it sits in the for-result queue, not in
        // getNextStartedActivity.
        ShadowActivity.IntentForResult next = shadowOf(partner).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(AmlConnectActivity.class.getName(), next.intent.getComponent().getClassName());

        // Installed before the connect page is built, so that an http or https VIEW intent can
        // resolve to an activity when the page asks for the browser.
        installBrowser();
        FragmentActivity connect = (FragmentActivity) Robolectric.buildActivity(AmlConnectActivity.class, next.intent).setup().get();
        // The splash counts as shown only if some fragment is a
        // ThirdPartySplashScreenDialogFragment that has a view.
        boolean shown = false;
        for (Fragment f : connect.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof ThirdPartySplashScreenDialogFragment && f.getView() != null;
        }
        assertTrue(shown);
        // The splash stays its three seconds; then the connect page asks the browser for the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Peeking leaves the intent queued, so the next line still receives it.
        assertTrue(Idle.until(() -> shadowOf(connect).peekNextStartedActivityForResult() != null));
        Intent auth = shadowOf(connect).getNextStartedActivityForResult().intent;
        // The started intent wraps the authorization request as the Intent extra "authIntent", and
        // that intent's data is the URI whose query is checked below.
        Uri request = ((Intent) auth.getParcelableExtra("authIntent")).getData();
        // Must equal the client id in res/raw/auth_config.json.
        assertEquals("aml-client-id-placeholder", request.getQueryParameter("client_id"));
        assertEquals("com.norvitix.android:/oauth2redirect", request.getQueryParameter("target_url"));
        assertEquals("openid email", request.getQueryParameter("scope"));
    }

    /**
     * A partner's points history opened for a booking that is not among its records, on the last
     * page the server has: the records are asked for once and shown without a load-more row.
     */
    @Test
    public void partnerHistoryForUnlistedBookingStopsAtLastPage() {
        AuthStore.setIsGuest(false);
        // A bound partner 1 opened for booking "9999", which the server's records do not contain.
        Intent history = PartnerHistoryActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 1)
                .putExtra("isBinded", true).putExtra("bookingId", "9999");
        FragmentActivity partner = (FragmentActivity) Robolectric.buildActivity(PartnerHistoryActivity.class, history).setup().get();
        Fragment page = partner.getSupportFragmentManager().findFragmentById(R.id.container);
        PartnerHistoryViewModel model = new ViewModelProvider(page).get(PartnerHistoryViewModel.class);
        // The list state is read only after the first history page has been posted.
        assertTrue(Idle.until(() -> model.getPointsHistory().getValue() != null));
        assertFalse(model.getListState().getValue().isShowFooter());
        // Two adapter items in total; a load-more row would have shown through isShowFooter,
        // checked just above.
        assertEquals(2, model.getListState().getValue().getAdapterItemsSize());
        // A single history request means the missing booking did not make the page fetch further
        // pages. The count spans the whole class because the server is shared.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("/biz/api/v2/UserPoint/history")).count());
    }

    /** A device's web browser (Robolectric's package manager has none), for the authorization page. */
    private static void installBrowser() {
        // Works on the shadow of the application's package manager, which intent resolution in the
        // app consults.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.example.browser";
        // The package gets a signatures array rather than none.
        browser.signatures = new Signature[] {new Signature("00")};
        packages.installPackage(browser);
        ComponentName main = new ComponentName(browser.packageName, "com.example.browser.Main");
        // The component has to exist before an intent filter can be attached to it.
        packages.addActivityIfNotPresent(main);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // With the BROWSABLE category and both web schemes, the filter matches VIEW intents for
        // http and https links that carry that category.
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(main, web);
    }
}
