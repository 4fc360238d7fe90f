package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rewards: a reward-wallet link (or_type 10024, as the splash hands a deep link or push on to
 * HomeActivity) opens RewardListActivity for a signed-in member, with its reward tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RewardsTest {

    @Test
    public void rewardWalletLinkOpensRewardList() throws Exception {
        NorviTixApplication app = (NorviTixApplication) RuntimeEnvironment.getApplication();
        StartScreen host = new StartScreen();
        host.declareServices(app);
        app.getSettingManager().setFirstLaunch(false);
        AuthStore.setIsGuest(false);
        Intent link = new Intent(app, HomeActivity.class).putExtra("or_type", "10024").putExtra("isDeeplink", true);
        Activity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        host.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardListActivity.class.getName(), next.getComponent().getClassName());

        Activity rewards = Robolectric.buildActivity(RewardListActivity.class, next).setup().get();
        host.settle();
        assertNotNull(rewards.findViewById(R.id.tab_layout));
        assertNotNull(rewards.findViewById(R.id.view_pager));
    }

    /**
     * A reward list whose request gets no answer (no server here) shows the connection-error page
     * with its retry button in the list page (MyRewardListFragment.showError) instead of failing.
     */
    @Test
    public void unansweredRewardRequestShowsRetryPage() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        AuthStore.setIsGuest(false);
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), RewardListActivity.class).putExtra("EXTRA_TYPE", 5);
        FragmentActivity rewards = (FragmentActivity) Robolectric.buildActivity(RewardListActivity.class, wallet).setup().get();
        Fragment error = null;
        for (int round = 0; round < 100 && error == null; round++) {
            Thread.sleep(50);
            host.settle();
            Fragment pager = rewards.getSupportFragmentManager().findFragmentById(R.id.container);
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                Fragment found = page.getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName());
                error = found != null && found.getView() != null ? found : error;
            }
        }
        assertNotNull(error);
        assertEquals(rewards.getString(R.string.alert_retry),
                ((TextView) error.getView().findViewById(R.id.btn_retry)).getText().toString());
    }
}
