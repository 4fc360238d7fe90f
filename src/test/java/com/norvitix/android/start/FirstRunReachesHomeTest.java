package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.norvitix.android.R;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.settings.RegionAndLanguageActivity;
import com.norvitix.android.ui.activity.settings.RegionAndLanguageFragment;
import com.norvitix.android.ui.activity.settings.language.SettingLanguageActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import server.StandInServer;

/**
 * The first run reaches home: the launcher opens the region and language choice, where the language
 * picked is kept and shown (the shared answers' regions; the account answers name no country, so home
 * does not reach its named stop, README); its done button opens the login, whose skip (offered on a
 * first run) leads the choice on to HomeActivity, which shows the home pager with its first tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class FirstRunReachesHomeTest {

    /**
     * Static because JUnit runs the class-level start and stop methods statically; one server
     * serves every test in the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/account"), new File("stubs/server/data"));
        // Set before any test builds an activity and cleared after all of them, so another test
        // class never sees this server's url.
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stop() {
        // The property is cleared before the server stops, so nothing is left pointing at a server
        // that is gone.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void firstRunChoiceAndSkippedLoginOpenHome() throws Exception {
        StartScreen host = new StartScreen();
        // The services are declared on the application before the splash is built, so they exist
        // when it starts.
        host.declareServices(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Polls until a started intent appears or Idle.patient refuses the round. Each round
        // settles the host and sleeps 50 ms when nothing has started yet.
        for (int round = 0; Idle.patient(round) && next == null; round++) {
            host.settle();
            // getNextStartedActivity removes the intent it returns, so once seen it is only held
            // in next.
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertEquals(RegionAndLanguageActivity.class.getName(), next.getComponent().getClassName());

        // The controller is kept, not only the activity, because recreate must be called on it
        // later.
        ActivityController<RegionAndLanguageActivity> turning = Robolectric.buildActivity(RegionAndLanguageActivity.class, next).setup();
        Activity choice = turning.get();
        choice.findViewById(R.id.button_language).performClick();
        ShadowActivity.IntentForResult language = shadowOf(choice).getNextStartedActivityForResult();
        assertEquals(SettingLanguageActivity.class.getName(), language.intent.getComponent().getClassName());
        Activity languages = Robolectric.buildActivity(SettingLanguageActivity.class, language.intent).setup().get();
        ListView list = languages.findViewById(R.id.listView);
        int chinese = 0;
        while (!"Chinese".equals(list.getAdapter().getItem(chinese))) {
            chinese++;
        }
        // Position and id are both the found index. If "Chinese" is the fourth entry, the click is
        // made with position 3 and id 3.
        list.performItemClick(list.getAdapter().getView(chinese, null, list), chinese, chinese);
        assertTrue(languages.isFinishing());
        // The picker's result code is passed on with no data intent, so the region screen has to
        // pick up the chosen language another way.
        shadowOf(choice).receiveResult(language.intent, shadowOf(languages).getResultCode(), null);
        assertEquals("Chinese", ((Button) choice.findViewById(R.id.button_language)).getText().toString());
        // Turned (recreated) before done, the screen holds one choice form, the restored one, still showing the pick.
        turning.recreate();
        // Idling lets the recreated fragments finish restoring before they are counted.
        shadowOf(getMainLooper()).idle();
        // recreate replaces the activity instance, so the old reference would point at the
        // destroyed screen.
        choice = turning.get();
        // Exactly one: a restored fragment plus a newly added one would give two.
        assertEquals(1, turning.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegionAndLanguageFragment).count());
        assertEquals("Chinese", ((Button) choice.findViewById(R.id.button_language)).getText().toString());

        choice.findViewById(R.id.button_done).performClick();
        ShadowActivity.IntentForResult login = shadowOf(choice).getNextStartedActivityForResult();
        assertEquals(ORLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        ORLoginActivity loginScreen = Robolectric.buildActivity(ORLoginActivity.class, login.intent).setup().get();
        host.settle();
        Idle.tapMenuItem(loginScreen, R.id.action_skip);
        // Both the login's result code and its result intent are forwarded, since what the region
        // screen does next may depend on either.
        shadowOf(choice).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(),
                shadowOf(loginScreen).getResultIntent());
        // Home is started by the region screen, not by the login, once it gets the skipped login's
        // result.
        Intent home = shadowOf(choice).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        Activity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        host.settle();
        assertNotNull(homeScreen.findViewById(R.id.bottom_bar_home_tab));
        assertNotNull(homeScreen.findViewById(R.id.home_recycler_view));
        // A new SettingManager reads what was stored, not what a live screen holds in memory.
        SettingManager kept = new SettingManager(homeScreen);
        assertEquals("Chinese", kept.getLanguage());
        assertFalse(kept.isFirstLaunch());
    }
}
