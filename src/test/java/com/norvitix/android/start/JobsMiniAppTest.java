/*
 * A Robolectric test for home's jobs quick action. It sets up HomeActivity with its declared
 * services and adds a quick-action fragment holding one jobs item. A click on that item must start
 * the MP SDK's React activity with the "openjob" app id. That activity is then built, seen
 * finishing, sent to the background and back twice, and destroyed. A second click must then carry
 * FLAG_ACTIVITY_MULTIPLE_TASK. services.settle() is called after each step that starts work,
 * before the next check reads its result.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.MPSDKAsyncReactActivity;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.HomeQuickActionFragment;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.mpsdk.react.MPSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Home's jobs quick action opens the jobs mini-app ("openjob") through MiniProgramLauncher and the MP
 * SDK. The build holds no bundle for that app id, so the SDK's app-id check refuses it and its screen
 * closes. A screen closed after going to the background and back leaves its app id to open as a new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class JobsMiniAppTest {

    @Test
    public void homeJobsQuickActionOpensJobsMiniApp() throws Exception {
        StartScreen services = new StartScreen();
        services.declareServices(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        services.settle();

        HomePagePoiModelRoot.HomePagePoiModel.ItemModel jobs = new HomePagePoiModelRoot.HomePagePoiModel.ItemModel();
        // The item only needs its type: the OpenJobs quick-action id is what handleItemClick
        // dispatches on.
        jobs.type = NavigationController.QuickActionType.OpenJobs.getId();
        ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> items = new ArrayList<>();
        items.add(jobs);
        HomeQuickActionFragment quickActions = HomeQuickActionFragment.newInstance(items, 0, HomeQuickActionFragment.TYPE_GRID_5);
        home.getSupportFragmentManager().beginTransaction().add(quickActions, "quick").commitNow();
        services.settle();
        // Drains any activity started while the fragment was added, so the next read sees only the
        // click's intent.
        shadowOf(home).getNextStartedActivity();

        quickActions.handleItemClick(jobs);
        services.settle();

        Intent next = shadowOf(home).getNextStartedActivity();
        // The launch may go through the application context rather than the activity, so the
        // application's shadow is checked as a fallback.
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MPSDKAsyncReactActivity.class.getName(), next.getComponent().getClassName());
        // The first of the SDK's extra keys carries the app id.
        assertEquals("openjob", next.getStringExtra(MPSDKManager.extraKeys()[0]));

        ActivityController<MPSDKAsyncReactActivity> miniAppController = Robolectric.buildActivity(MPSDKAsyncReactActivity.class, next).setup();
        MPSDKAsyncReactActivity miniApp = miniAppController.get();
        assertEquals("openjob", miniApp.getAppId());
        assertTrue(miniApp.isFinishing());

        // Two full background-and-foreground round trips come before the destroy, so the screen
        // closes after having been in the background.
        for (int i = 0; i < 2; i++) {
            miniAppController.pause().stop().restart().start().resume();
        }
        miniAppController.pause().stop().destroy();
        // Home pauses and resumes as it would when the mini-app screen goes away, before the same
        // item is clicked again.
        homeController.pause().resume();
        quickActions.handleItemClick(jobs);
        services.settle();
        Intent again = shadowOf(home).getNextStartedActivity();
        assertNotNull(again);
        // A bitwise test, so other flags on the intent don't matter; only
        // FLAG_ACTIVITY_MULTIPLE_TASK must be set.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);
    }
}
