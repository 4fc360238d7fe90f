/*
 * Tests how reward lists are opened and how they behave, against a server obtained from Idle.serve
 * once for the class and stopped after it. Each test declares the app's services through a
 * StartScreen, marks the user as signed in, and builds activities from intents it assembles
 * itself; host.settle() and Idle loops let pending work finish. The first follows a wallet deep
 * link from HomeActivity to RewardListActivity, and the second waits for a connection-error page
 * inside the list's pages. The third goes from a voucher cart's list to AddPromoCodeActivity and
 * reads the checked code from the result intent.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;
import unnamed.FragmentAddPromoCodeBinding;
import unnamed.LayoutRewardListFragmentBinding;

/**
 * Rewards: a reward-wallet link (or_type 10024, as the splash hands a deep link or push on to
 * HomeActivity) opens RewardListActivity for a signed-in member, with its reward tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RewardsTest {

    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void rewardWalletLinkOpensRewardList() throws Exception {
        NorviTixApplication app = (NorviTixApplication) RuntimeEnvironment.getApplication();
        StartScreen host = new StartScreen();
        host.declareServices(app);
        // Both settings are made before HomeActivity is built, so they are already in effect while
        // it handles the link.
        app.getSettingManager().setFirstLaunch(false);
        AuthStore.setIsGuest(false);
        // or_type is passed as the String "10024", not an int, and isDeeplink marks the intent as
        // a link.
        Intent link = new Intent(app, HomeActivity.class).putExtra("or_type", "10024").putExtra("isDeeplink", true);
        Activity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // Lets the link handling run, so the next intent has been recorded by the time it is read.
        host.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Skips recorded intents that name no component, keeping the first one that names an
        // activity; if the queue runs out, next is null and the assertion below fails.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(RewardListActivity.class.getName(), next.getComponent().getClassName());

        Activity rewards = Robolectric.buildActivity(RewardListActivity.class, next).setup().get();
        host.settle();
        assertNotNull(rewards.findViewById(R.id.tab_layout));
        assertNotNull(rewards.findViewById(R.id.view_pager));
    }

    /**
     * A reward list whose request gets no answer (it asks through RetrofitModule, which stops before the server) shows the connection-error page
     * with its retry button in the list page (MyRewardListFragment.showError) instead of failing.
     */
    @Test
    public void unansweredRewardRequestShowsRetryPage() throws Exception {
        StartScreen host = new StartScreen();
        // Unlike the first test, this one leaves the first-launch flag as it is and declares
        // services on the plain Application.
        host.declareServices(RuntimeEnvironment.getApplication());
        AuthStore.setIsGuest(false);
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), RewardListActivity.class).putExtra("EXTRA_TYPE", 5);
        FragmentActivity rewards = (FragmentActivity) Robolectric.buildActivity(RewardListActivity.class, wallet).setup().get();
        Fragment error = null;
        // Each round sleeps in real time, settles, and then searches every child page of the
        // list's container fragment for the error fragment tagged with its class name.
        for (int round = 0; Idle.patient(round) && error == null; round++) {
            Thread.sleep(50);
            host.settle();
            Fragment pager = rewards.getSupportFragmentManager().findFragmentById(R.id.container);
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                Fragment found = page.getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName());
                // A fragment counts only once its view exists, and a later page without one keeps
                // the earlier find.
                error = found != null && found.getView() != null ? found : error;
            }
        }
        assertNotNull(error);
        // The button text is compared with the retry string resource, which shows that the retry
        // page was inflated.
        assertEquals(rewards.getString(R.string.alert_retry),
                ((TextView) error.getView().findViewById(R.id.btn_retry)).getText().toString());
    }

    /**
     * A voucher cart's reward list (EXTRA_TYPE 3, VoucherEditCartFragment.openPromoCodeList) has an
     * add button that opens AddPromoCode with its arguments (RewardListFragment.openAddPromoCode);
     * the typed code is checked with the server for the cart's coupon.
     */
    @Test
    public void typedPromoCodeIsCheckedForTheVoucher() {
        AuthStore.setIsGuest(false);
        // The coupon id is given twice, as the int EXTRA_COUPON_ID and as the String couponId
        // 7001; EXTRA_TYPE 3 picks the voucher cart's list.
        Intent cart = new Intent(RuntimeEnvironment.getApplication(), RewardListActivity.class)
                .putExtra("EXTRA_COUPON_ID", 7001).putExtra("couponId", "7001").putExtra("EXTRA_TYPE", 3);
        FragmentActivity list = (FragmentActivity) Robolectric.buildActivity(RewardListActivity.class, cart).setup().get();
        LayoutRewardListFragmentBinding rewards = androidx.databinding.DataBindingUtil.getBinding(
                list.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        // The binding's retryButton is the view this list uses to open AddPromoCode.
        rewards.retryButton.performClick();
        // Started for a result, so the code checked on the next page comes back to the list.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddPromoCodeActivity.class.getName(), add.getComponent().getClassName());
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(AddPromoCodeActivity.class, add).setup().get();
        Fragment form = page.getSupportFragmentManager().findFragmentById(R.id.container);
        FragmentAddPromoCodeBinding binding = androidx.databinding.DataBindingUtil.getBinding(form.getView());
        Idle.until(() -> true);
        binding.promoCodeInput.setText("TEA20");
        binding.submitButton.performClick();
        // The server's check of the code comes back to the cart (through the reward list) with the code as typed.
        assertTrue(Idle.until(page::isFinishing));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v1/voucher/promocode/redeem")));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result carries the server's order preview: the code is given back as typed, and the
        // name comes from the server's answer.
        VoucherOrderPreviewModel checked = shadowOf(page).getResultIntent().getParcelableExtra("orderPreviewModel");
        assertEquals("TEA20", checked.promoCode.code);
        assertEquals("Tea time $20 off", checked.promoCode.name);
    }
}
