package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.settings.record.PaymentRecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Payment history: what the home scan button starts (request 5555: scan, pay, payment detail)
 * comes back asking for the payment list (goToPaymentList, as PaymentDetailActivity answers), and
 * HomeActivity opens PaymentRecordListActivity with its record list, which asks for the records
 * through RetrofitModule and shows its error (README, "Where jobs stop").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PaymentHistoryTest {

    @Test
    public void paymentDetailAnswerOpensPaymentRecords() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        host.settle();
        home.findViewById(R.id.action_tab_icon).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(5555, scan.requestCode);
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("goToPaymentList", true));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentRecordListActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity records = (FragmentActivity) Robolectric.buildActivity(PaymentRecordListActivity.class, next).setup().get();
        host.settle();
        assertNotNull(records.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        String error = records.getString(R.string.empty_api_error_message, -1);
        assertTrue(Idle.until(() -> error.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
