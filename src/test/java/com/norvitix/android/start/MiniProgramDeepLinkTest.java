package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.griver.core.ui.activity.GriverBaseActivity;
import com.alipay.iap.android.mpsuite.GriverUrlNavigationEventImpl;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.DeepLinkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DeepLinkRouter;

/**
 * A partner mini-program link (request type 60): the router hands it to HomeActivity's route (or_type
 * 60), which opens it in the mini-program container; the container asks the app's language
 * extension for the page language and hands the start page to the app's URL-navigation handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MiniProgramDeepLinkTest {

    @Test
    public void miniProgramLinkOpensInTheContainerWithTheAppsExtensions() throws Exception {
        NorviTixApplication app = (NorviTixApplication) RuntimeEnvironment.getApplication();
        StartScreen host = new StartScreen();
        host.declareServices(app);
        String link = "https://m.example/?_ariver_appid=2021001&_ariver_path=pages/jobs";
        Activity from = BookingTest.host();
        new DeepLinkRouter(from, 1).handleDeepLink(new Gson().fromJson("{\"requestTypeId\":60}", DeepLinkModel.class), Uri.parse(link));
        host.settle();
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(GriverBaseActivity.class.getName(), opened.getComponent().getClassName());

        GriverBaseActivity container = Robolectric.buildActivity(GriverBaseActivity.class, opened).setup().get();
        assertEquals(app.getString(R.string.accept_language), container.getApp().getLanguage());
        assertEquals("pages/jobs", GriverUrlNavigationEventImpl.Companion.getPathMap().get("2021001"));
    }
}
