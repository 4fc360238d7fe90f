package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.RootedDeviceWarningDialogFragment;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.scottyab.rootbeer.RootBeer;

import server.StandInServer;

/**
 * Saved cards: the settings page's payment-method row runs the root check before the card list
 * (EditCreditCardListActivity): on a phone that is not rooted it opens the list; the check stays
 * in force, so on a rooted phone the row shows the rooted-device warning and opens no card screen.
 * The list shows the server's cards, and a card is deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = SavedCardsTest.ShadowPhoneRooted.class,
        instrumentedPackages = "com.scottyab.rootbeer")
public class SavedCardsTest {

    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /** The phone is rooted or not as the test says, whatever su binaries the test host has. */
    @Implements(RootBeer.class)
    public static class ShadowPhoneRooted {
        static boolean rooted = true;

        @Implementation
        public boolean isRooted() {
            return rooted;
        }
    }

    @Test
    public void settingsPaymentRowOpensSavedCards() throws Exception {
        ShadowPhoneRooted.rooted = false;
        AuthStore.setIsGuest(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.payment_method_layout).performClick();
        // The root check answers from a background thread; the main looper is idled until it has.
        Intent next = null;
        for (int round = 0; Idle.patient(round) && next == null; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(EditCreditCardListActivity.class.getName(), next.getComponent().getClassName());

        EditCreditCardListActivity cards = Robolectric.buildActivity(EditCreditCardListActivity.class, next).setup().get();
        assertNotNull(cards.findViewById(R.id.recycler_view));
        // The server's saved card is listed; a UnionPay card's tap asks to delete it, and the
        // confirmation deletes that card on the server.
        assertTrue(Idle.until(() -> Idle.shown(cards, "UnionPay (0017)") != null));
        ((View) Idle.shown(cards, "UnionPay (0017)").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) cards.getSupportFragmentManager()
                .findFragmentByTag(CommonConfirmDialogFragment.class.getName());
        confirm.getDialog().findViewById(R.id.positive_btn).performClick();
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(r -> r.method.equals("DELETE")
                && r.path.equals("/biz/api/v1/user/creditcard/88"))));
    }

    @Test
    public void settingsPaymentRowChecksRootFirst() throws Exception {
        ShadowPhoneRooted.rooted = true;
        AuthStore.setIsGuest(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Fragment page = settings.getSupportFragmentManager().findFragmentById(R.id.container);
        settings.findViewById(R.id.payment_method_layout).performClick();
        // The root check answers from a background thread; the main looper is idled until it has.
        boolean warned = false;
        for (int round = 0; Idle.patient(round) && !warned; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                warned |= f instanceof RootedDeviceWarningDialogFragment;
            }
        }
        assertTrue(warned);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNull(next);
    }
}
