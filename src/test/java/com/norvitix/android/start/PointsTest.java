package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.widget.MyOrBoxLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points: for a signed-in member the points figure of the Me box (MyOrBoxLayout) opens MyPointActivity with the points page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointsTest {

    @Test
    public void meBoxPointsOpensMyPoint() {
        AuthStore.setIsGuest(false);
        Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MyOrBoxLayout box = new MyOrBoxLayout(from);
        box.findViewById(R.id.my_point).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyPointActivity.class.getName(), next.getComponent().getClassName());

        Activity points = Robolectric.buildActivity(MyPointActivity.class, next).setup().get();
        assertNotNull(((androidx.fragment.app.FragmentActivity) points).getSupportFragmentManager()
                .findFragmentById(R.id.container).getView());
    }

    @Test
    public void guestIsSentToLoginFirst() {
        AuthStore.setIsGuest(true);
        Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        new MyOrBoxLayout(from).findViewById(R.id.my_point).performClick();
        Activity points = Robolectric.buildActivity(MyPointActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Intent next = shadowOf(points).getNextStartedActivity();
        assertEquals(ORLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
