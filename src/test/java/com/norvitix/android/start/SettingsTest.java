package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.settings.push.PushNotificationActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import com.norvitix.android.ui.activity.home.WhatsappStickerAdsFragment;
import com.norvitix.android.ui.activity.settings.SettingFragment;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.sticker.whatsapp.AddStickerPackDetailsFragment;
import com.norvitix.android.ui.activity.sticker.whatsapp.StickerStorage;

/** Settings: the Me page's settings entry (ActivityHelper.goToSetting) opens SettingsActivity with its setting list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SettingsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stopServer() {
        // The host property is cleared before the server stops, so no later class in the same JVM
        // reads an address that no longer answers.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void meSettingsEntryOpensSettings() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached by the next line.
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToSetting(profile);
        // Robolectric records the started intent instead of launching it; if nothing was started
        // this is null and the next line throws.
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // Set before SettingsActivity is built, so the screen is built for a member, whose
        // notification row is the one tapped below.
        AuthStore.setIsGuest(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        assertNotNull(settings.findViewById(R.id.version_code));

        // A member's notification row opens the push switches the server lists; a tap flips one
        // and sends it to the server to keep.
        settings.findViewById(R.id.notification_layout).performClick();
        Intent push = shadowOf(settings).getNextStartedActivity();
        assertEquals(PushNotificationActivity.class.getName(), push.getComponent().getClassName());
        Activity switches = Robolectric.buildActivity(PushNotificationActivity.class, push).setup().get();
        // The switch list comes from the server, so the test polls until a row with that label is
        // on screen.
        assertTrue(Idle.until(() -> Idle.shown(switches, "Booking reminders") != null));
        ListView list = switches.findViewById(R.id.listView);
        // Clicks the second visible row (position 1, id 1), which flips that switch.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Passes only once the server has recorded a POST to the save path, whatever its body.
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("/api/v3/user/userpref/save"))));
    }

    /**
     * WhatsApp sticker pack: the settings row's tap loads the pack through StickerContentProvider's
     * metadata and sticker queries (StickerPackLoader) from the pack JSON the provider keeps (its
     * download comes from a fixed outside URL; a fresh cached copy is used as it is) and opens the
     * add screen (AddStickerPackDetailsFragment in a bottom sheet) with that pack. (The row is shown
     * for a region whose home promotion has text; its tap is the same.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whatsappStickerRowOpensTheAddStickerPack() throws Exception {
        // GraphicsMode NATIVE gives Bitmap real drawing and PNG encoding, so this 96x96 image of a
        // single colour compresses to real PNG bytes.
        Bitmap art = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        art.eraseColor(0xff2e7d32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 on one line, so it can sit inside a JSON string without line
        // breaks.
        String image = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        String sticker = "{\"imageData\":\"" + image + "\",\"emojis\":[\"a\"]}";
        // The pack holds three copies of the same sticker, which is the count checked at the end.
        StickerStorage.saveStickerJson(RuntimeEnvironment.getApplication(), "{\"identifier\":\"pack1\",\"name\":\"Dim sum\","
                + "\"publisher\":\"Norvitix\",\"trayImageData\":\"" + image + "\",\"stickers\":["
                + sticker + "," + sticker + "," + sticker + "]}");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // If several SettingFragments are attached, the last one wins; if there are none, list
        // stays null and the click below throws.
        SettingFragment list = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                list = (SettingFragment) f;
            }
        }
        list.getView().findViewById(R.id.download_whatsapp_sticker_layout).performClick();
        DialogFragment sheet = null;
        // Each round drains the main looper and looks for the sheet by tag, then sleeps 25 ms so
        // background loading can move on; Idle.patient caps the rounds, and the assert below fails
        // if they run out.
        for (int round = 0; Idle.patient(round) && sheet == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            sheet = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(WhatsappStickerAdsFragment.TAG);
            if (sheet == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull(sheet);
        // One more drain lets the sheet attach its child fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        AddStickerPackDetailsFragment add = null;
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof AddStickerPackDetailsFragment) {
                add = (AddStickerPackDetailsFragment) f;
            }
        }
        // The identifier and the count of three both come from the JSON saved at the start.
        assertEquals("pack1", add.stickerPack.identifier);
        assertEquals(3, add.stickerPack.getStickers().size());
        assertTrue(add.getView().isShown());
    }
}
