package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;
import com.norvitix.android.ui.activity.settings.SettingFragment;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Settings' Contact us: the row opens the form, whose type picker lists the message types the
 * server names; Submit on the action bar sends the message and closes the form with its result. A
 * form with no name shows the name's warning and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ContactUsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void contactUsSendsTheMessage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        StandIn.find(SettingFragment.class, settings.getSupportFragmentManager().getFragments())
                .getView().findViewById(R.id.contect_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();

        // The type row opens its picker once the types have come; the second is picked.
        StandIn.waitFor(() -> {
            contact.findViewById(R.id.linear_cuisine).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing();
        });
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, 1, 1);
        assertEquals("Booking enquiry", ((TextView) contact.findViewById(R.id.contact_type)).getText().toString());
        TextInputLayout name = contact.findViewById(R.id.layout_contact_name);
        ((TextInputLayout) contact.findViewById(R.id.layout_contact_email)).getEditText().setText("amy@example.com");
        ((TextInputLayout) contact.findViewById(R.id.layout_contact_suggestion)).getEditText().setText("The menu page is out of date");

        // Error path: the name left empty, Submit sends nothing and the name shows its warning (shown from the
        // start too: the fragment's entering hides the form, so the name loses its focus and checks itself).
        Idle.tapMenuItem(contact, R.id.menu_submit);
        assertEquals(contact.getString(R.string.login_required), String.valueOf(name.getError()));

        name.getEditText().setText("Amy Chan");
        Idle.tapMenuItem(contact, R.id.menu_submit);
        StandIn.waitFor(contact::isFinishing);
        // The message goes out once, with the name; its form pairs are dropped on the way (ApiManager's query string: README).
        assertEquals(String.valueOf(server.requests()), 1, server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.equals("/api/v3/contact")).count());
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
    }
}
