package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.category.JobsCategoryActivity;
import com.norvitix.android.ui.activity.jobs.myJob.MyJobActivity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Jobs: the Me page's job entry (ActivityHelper.goToMyJob) opens MyJobActivity with its job tabs;
 * with no applications yet (the server's empty list) its "find jobs" button opens the job categories
 * (JobsCategoryActivity, which shows its category tabs and list and its menu's action views).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class JobsTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean list = exchange.getRequestURI().getPath().startsWith("/biz/api/v1/corpjob/myjobapplication/list");
            byte[] body = (list ? "{\"data\":[]}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(list ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop(0);
    }

    @Test
    public void meJobEntryOpensMyJobsAndItsFindJobs() throws Exception {
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToMyJob(profile, me.getRegionId());
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(MyJobActivity.class.getName(), next.getComponent().getClassName());

        Activity jobs = Robolectric.buildActivity(MyJobActivity.class, next).setup().get();
        assertNotNull(jobs.findViewById(R.id.pager));
        assertNotNull(jobs.findViewById(R.id.tab_layout));

        View findJobs = null;
        for (int round = 0; round < 200 && findJobs == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            findJobs = jobs.findViewById(R.id.btn);
            Thread.sleep(25);
        }
        assertNotNull(findJobs);
        findJobs.performClick();
        Intent categories = shadowOf(jobs).getNextStartedActivity();
        assertEquals(JobsCategoryActivity.class.getName(), categories.getComponent().getClassName());

        // The categories screen: its category fragment (tabs + list) in the container, and the menu's
        // saved-count and employer action views (hidden until the screen shows its menu items).
        JobsCategoryActivity categoryScreen = Robolectric.buildActivity(JobsCategoryActivity.class, categories).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(categoryScreen.getSupportFragmentManager().findFragmentById(R.id.container));
        assertNotNull(categoryScreen.findViewById(R.id.tab_host));
        assertNotNull(categoryScreen.findViewById(R.id.recycler_view));
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) categoryScreen.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_bookmark).getActionView().findViewById(R.id.saved_count));
        assertNotNull(menu.findItem(R.id.action_employer_enquiery).getActionView().findViewById(R.id.linear_job_employers));
    }
}
