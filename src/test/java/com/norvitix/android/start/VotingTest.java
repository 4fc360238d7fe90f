package com.norvitix.android.start;

import static com.norvitix.android.start.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.voting.VotingCategoryTopActivity;
import com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Voting: the voting campaign's top-categories screen, as deep link 113 opens it, asks
 * VoteService for the categories through RetrofitModule, whose requests fail before they leave the
 * client (README, "Where jobs stop"): nothing reaches the server, the loading ends with no
 * categories and the top list is not asked for; voting, unvoting and my votes go the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class VotingTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void topCategoriesStopAtRetrofitModule() {
        VotingCategoryTopActivity top = Robolectric.buildActivity(VotingCategoryTopActivity.class,
                new Intent().putExtra("regionId", 0)).setup().get();
        assertNotNull(top.findViewById(R.id.result_list));
        VotingCategoryTopViewModel model = new ViewModelProvider(top).get(VotingCategoryTopViewModel.class);
        waitFor(() -> Boolean.FALSE.equals(model.getCategoryLoadingLiveData().getValue()));
        assertTrue(Boolean.FALSE.equals(model.getCategoryLoadingLiveData().getValue()));
        assertTrue(model.getOptions().getValue().isEmpty());
        // No answer came back: the screen's error state, not a server's code.
        assertEquals(Integer.valueOf(-1), model.getErrorCode().getValue());
        for (StandInServer.Request request : server.requests()) {
            assertTrue(request.toString(), !request.path.startsWith("/v6/api/voting"));
        }
    }
}
