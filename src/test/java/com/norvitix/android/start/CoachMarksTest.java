package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkActivity;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import com.norvitix.android.ui.activity.home.HomePickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

/**
 * First-use coach marks: the first time a screen with a tip gets the window focus (here the
 * home district picker), it opens ImageCoachMarkActivity with its tip placed at the toolbar; the
 * next time that screen gets the focus the tip does not show again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CoachMarksTest {

    @Test
    public void firstFocusShowsTheCoachMark() {
        // As HomeDistrictFragment opens the picker with the suggested districts.
        Intent pick = new Intent().putExtra("Hop Picks", 0)
                .putParcelableArrayListExtra("HOME_PERSONALLIZE", new ArrayList<ChoiceModel>());
        ActivityController<HomePickActivity> controller = Robolectric.buildActivity(HomePickActivity.class, pick).setup();
        controller.windowFocusChanged(true);
        // The next frame lays the screen out, and the tip is placed from the measured toolbar.
        controller.get().getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImageCoachMarkActivity.class.getName(), next.getComponent().getClassName());

        ArrayList<ImageCoachMarkModel> tips = next.getParcelableArrayListExtra(ImageCoachMarkActivity.EXTRA_COACH_MARKS);
        assertEquals(1, tips.size());
        assertEquals(R.string.coach_mark_personalization_district, tips.get(0).resID);

        // The tip shows; the next time the screen gets the focus it does not show again.
        Robolectric.buildActivity(ImageCoachMarkActivity.class, next).setup();
        ActivityController<HomePickActivity> again = Robolectric.buildActivity(HomePickActivity.class, pick).setup();
        again.windowFocusChanged(true);
        again.get().getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }
}
