package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.norvitix.android.start.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.applyForm.JobApplyFormActivity;
import com.norvitix.android.ui.activity.jobs.category.JobsCategoryActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailActivity;
import com.norvitix.android.ui.activity.jobs.myJob.MyJobActivity;
import com.norvitix.android.ui.activity.jobs.myJob.MySavedJobFragment;
import com.norvitix.android.ui.activity.jobs.sr1.JobsSr1Activity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Jobs against the server stand-in: the Me page's job entry (ActivityHelper.goToMyJob) opens MyJobActivity with its job tabs;
 * with no applications yet (the server's empty list) its "find jobs" button opens the job categories
 * (JobsCategoryActivity, which shows its category tabs and list and its menu's action views); a
 * category from the server opens its job list, a job its detail, and the detail's apply button the
 * application form for that job, which a member sends with the photos of his saved job profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class JobsTest {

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
    public void meJobEntryOpensMyJobsAndItsFindJobs() throws Exception {
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToMyJob(profile, me.getRegionId());
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(MyJobActivity.class.getName(), next.getComponent().getClassName());

        MyJobActivity jobs = Robolectric.buildActivity(MyJobActivity.class, next).setup().get();
        assertNotNull(jobs.findViewById(R.id.pager));
        assertNotNull(jobs.findViewById(R.id.tab_layout));

        View findJobs = null;
        for (int round = 0; Idle.patient(round) && findJobs == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            findJobs = jobs.findViewById(R.id.btn);
            Thread.sleep(25);
        }
        assertNotNull(findJobs);
        // The saved-jobs tab lists the member's saved jobs from the server; a row opens its detail.
        MySavedJobFragment saved = (MySavedJobFragment) jobs.getSupportFragmentManager().getFragments().get(2);
        RecyclerView savedJobs = saved.getView().findViewById(R.id.recycler_view);
        waitFor(() -> StandIn.row(savedJobs, "Pastry chef") != null);
        StandIn.row(savedJobs, "Pastry chef").performClick();
        Intent savedJob = shadowOf(jobs).getNextStartedActivityForResult().intent;
        assertEquals(JobDetailActivity.class.getName(), savedJob.getComponent().getClassName());
        assertEquals("myjob", savedJob.getStringExtra("source"));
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

        // The server's categories (their names are drawn once laid out); one opens its job list.
        RecyclerView groups = categoryScreen.findViewById(R.id.recycler_view);
        waitFor(() -> StandIn.rowWith(groups, R.id.tv_name) != null);
        StandIn.rowWith(groups, R.id.tv_name).performClick();
        Intent list = shadowOf(categoryScreen).getNextStartedActivityForResult().intent;
        assertEquals(JobsSr1Activity.class.getName(), list.getComponent().getClassName());
        JobsSr1Activity jobList = Robolectric.buildActivity(JobsSr1Activity.class, list).setup().get();
        RecyclerView lineCook = jobList.findViewById(R.id.sr1_recycler_view);
        waitFor(() -> StandIn.row(lineCook, "Line cook") != null);
        StandIn.row(lineCook, "Line cook").performClick();
        Intent detail = shadowOf(jobList).getNextStartedActivityForResult().intent;
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        JobDetailActivity job = Robolectric.buildActivity(JobDetailActivity.class, detail).setup().get();
        // The detail from the server; apply opens the application form for that job.
        waitFor(() -> StandIn.sent(server, "GET", "/biz/api/v1/corpjob/4401") != null && job.findViewById(R.id.apply_job) != null);
        job.findViewById(R.id.apply_job).performClick();
        Intent apply = shadowOf(job).getNextStartedActivityForResult().intent;
        assertEquals(JobApplyFormActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(4401, apply.getIntExtra("corpjobid", 0));

        // The form waits for storage access (its photos); signed in, it asks the member's job profile and fills from it; sent, the application
        // carries the profile's photo and its attachments (the CV among them).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthStore.setIsGuest(false);
        JobApplyFormActivity form = Robolectric.buildActivity(JobApplyFormActivity.class, apply).setup().get();
        waitFor(() -> StandIn.sent(server, "GET", "/biz/api/v1/corpjob/myjobprofile/preview") != null
                && "Ada Wong".equals(((TextView) form.findViewById(R.id.applicant)).getText().toString()));
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> StandIn.sent(server, "POST", "/biz/api/v1/corpjob/apply") != null);
        JSONObject sent = new JSONObject(StandIn.sent(server, "POST", "/biz/api/v1/corpjob/apply").body);
        assertEquals(61, sent.getJSONObject("profilePhoto").getInt("corpJobPhotoId"));
        assertEquals("CV", sent.getJSONArray("attachPhotos").getJSONObject(0).getString("caption"));
        assertEquals(2, sent.getJSONArray("attachPhotos").length());
    }
}
