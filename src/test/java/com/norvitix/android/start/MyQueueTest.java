package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.springyheads.ChatHeadService;
import com.norvitix.android.ui.activity.springyheads.MyQueueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * My queue tickets and the floating head: the head that ChatHeadService floats over the screens
 * that bind it (SR1, SR2, home) opens MyQueueActivity, with its ticket list, when tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MyQueueTest {

    @Test
    public void tappingTheQueueHeadOpensMyQueue() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ChatHeadService.class).create().get();
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(windows)).getViews();
        View head = views.get(views.size() - 1);
        long now = SystemClock.uptimeMillis();
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyQueueActivity.class.getName(), next.getComponent().getClassName());

        Activity queue = Robolectric.buildActivity(MyQueueActivity.class, next).setup().get();
        assertNotNull(queue.findViewById(R.id.header));
        assertNotNull(queue.findViewById(R.id.recycle_view));
    }
}
