package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.member.payment.BCRScannerActivity;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardFragment;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity;
import com.scottyab.rootbeer.RootBeer;
import com.sylatix.gateway.android.sdk.GatewayAPI;
import com.sylatix.gateway.android.sdk.GatewayMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The card form as the saved-cards list opens it (the new-card dialog's "add card" answer,
 * EditCreditCardListFragment.launchAddCardType0), on a phone that is not rooted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = SaveCardTest.ShadowPhoneNotRooted.class,
        instrumentedPackages = "com.scottyab.rootbeer")
public class SaveCardTest {

    /** The phone is not rooted (RootBeer would otherwise look at the test host's own su binaries). */
    @Implements(RootBeer.class)
    public static class ShadowPhoneNotRooted {
        @Implementation
        public boolean isRooted() {
            return false;
        }
    }

    /** The saved-cards list, answered by the new-card dialog with card type 0: the intent it starts. */
    private static Intent addCardIntentFromList() {
        EditCreditCardListActivity list = Robolectric.buildActivity(EditCreditCardListActivity.class).setup().get();
        Fragment page = list.getSupportFragmentManager().findFragmentById(R.id.container);
        page.onActivityResult(5559, Activity.RESULT_OK, new Intent().putExtra("ARG_ADD_CARD_TYPE", 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EditCreditCardActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the card screen and waits for its root check to pass and the card form to come up. */
    private static EditCreditCardFragment openCardForm(Activity[] holder) throws Exception {
        EditCreditCardActivity screen = Robolectric.buildActivity(EditCreditCardActivity.class, addCardIntentFromList())
                .setup().get();
        holder[0] = screen;
        Fragment form = null;
        for (int round = 0; round < 100 && form == null; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            form = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        assertTrue(String.valueOf(form), form instanceof EditCreditCardFragment);
        return (EditCreditCardFragment) form;
    }

    @Test
    public void scanControlOpensTheCardScanner() throws Exception {
        Activity[] holder = new Activity[1];
        EditCreditCardFragment form = openCardForm(holder);
        shadowOf(holder[0].getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View page = form.requireView();
        // The number field shows its scan control while it is empty and has been edited (the
        // field's watcher sets it; the data binding shows it on the next frame): a digit typed,
        // then the field's clear control.
        ((EditText) page.findViewById(R.id.tv_card_number)).setText("4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View clear = page.findViewById(R.id.clear_recent);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View scanControl = page.findViewById(R.id.btn_scan_credit_card);
        assertEquals(View.VISIBLE, scanControl.getVisibility());
        scanControl.performClick();

        Intent scan = shadowOf(holder[0]).getNextStartedActivity();
        assertEquals(BCRScannerActivity.class.getName(), scan.getComponent().getClassName());
        BCRScannerActivity scanner = Robolectric.buildActivity(BCRScannerActivity.class, scan).setup().get();
        assertNotNull(scanner.findViewById(R.id.bcr_scanner_window));
        assertNotNull(scanner.findViewById(R.id.toolbar));
        assertNotNull(scanner.findViewById(R.id.scanner_hint));
    }

    /**
     * Saving asks the captcha service first (EditCreditCardViewModel.requestCaptcha, through
     * RetrofitModule). With no answer from it the card goes nowhere: the error shows and the card
     * gateway is never asked. (Today every RetrofitModule request fails before it leaves the
     * client: ORHeadersInterceptor's X-SendDate pattern stays encrypted; see the README.)
     */
    @Test
    public void saveWithoutCaptchaAnswerShowsTheErrorAndSendsNothing() throws Exception {
        AtomicInteger gatewayCalls = new AtomicInteger();
        GatewayAPI.host = (session, request) -> {
            gatewayCalls.incrementAndGet();
            return new GatewayMap();
        };
        try {
            Activity[] holder = new Activity[1];
            EditCreditCardFragment form = openCardForm(holder);
            View page = form.requireView();
            ((EditText) page.findViewById(R.id.tv_card_number)).setText("4111111111111111");
            ((EditText) page.findViewById(R.id.tv_card_expiry)).setText("12/30");
            ((EditText) page.findViewById(R.id.tv_card_cvv)).setText("123");
            ((EditText) page.findViewById(R.id.tv_card_name)).setText("Chan Tai Man");
            page.findViewById(R.id.btn_save).performClick();

            String error = holder[0].getString(R.string.empty_api_error_message, -1);
            boolean shown = false;
            for (int round = 0; round < 100 && !shown; round++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                shown = showsText(holder[0].getWindow().getDecorView(), error);
            }
            assertTrue(shown);
            assertEquals(0, gatewayCalls.get());
            assertFalse(holder[0].isFinishing());
        } finally {
            GatewayAPI.host = null;
        }
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
