package com.norvitix.android.start;

import static com.norvitix.android.start.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb;
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel;
import com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

/**
 * Metadata sync: home's refresh of the search metadata (FetchSearchMetaDataWorkerManager,
 * which HomeActivity.onCreate runs at once for a restarted home and otherwise schedules) asks
 * SearchMetaDataApi for districts, landmarks, cuisines and dishes through RetrofitModule, whose
 * requests fail before they leave the client (README, "Where jobs stop"): the refresh reports
 * failure and nothing is stored for the offline filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MetadataSyncTest {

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
    public void refreshStopsAtRetrofitModule() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        FetchSearchMetaDataWorkerManager.fetchAndNotify(app, 0, 1, result -> {
            loaded.set(result);
            return null;
        });
        waitFor(() -> loaded.get() != null);
        assertEquals(Boolean.FALSE, loaded.get());
        List<SearchDistrictMetaDataModel> districts = SearchMetaDataDb.getInstance(app).dao().getDistrictsById(0);
        assertTrue(districts == null || districts.isEmpty());
    }
}
