package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.sr2.photos.Sr2SubPhotoFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentBottomSheet;
import com.norvitix.android.network.store.AuthStore;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.FragmentReelBinding;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServer;
import unnamed.CommentBottomSheetBinding;

/** The restaurant page's menu button (a paid-account POI without e-menu: no splash ad) opens the restaurant's photos, whose All tab opens a photo's reel; its like and follow go out (its bookmark stops at RetrofitModule). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RestaurantPhotosTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/photos"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void menuButtonOpensPhotos() throws Exception {
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        // The nav bar is the header's, shown once the page has the stand-in's answer.
        for (int round = 0; Idle.patient(round) && page.findViewById(R.id.nav_menu_container) == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        page.onClick(page.findViewById(R.id.nav_menu_container));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Sr2PhotoActivity.class.getName(), next.getComponent().getClassName());

        Sr2PhotoActivity photos = Robolectric.buildActivity(Sr2PhotoActivity.class, next).setup().get();
        assertNotNull(photos.findViewById(R.id.container));

        // The All tab loads the photos; a photo opens the reel of them, whose like goes out for it.
        ((androidx.viewpager.widget.ViewPager) photos.findViewById(R.id.pager)).setCurrentItem(0);
        Sr2SubPhotoFragment all = (Sr2SubPhotoFragment) StandIn.find(Sr2PhotoFragment.class, photos.getSupportFragmentManager().getFragments())
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        RecyclerView grid = all.getView().findViewById(R.id.all_recycler_view);
        StandIn.waitFor(() -> StandIn.rowWith(grid, R.id.or_media_block) != null);
        StandIn.rowWith(grid, R.id.or_media_block).findViewById(R.id.or_media_block).performClick();
        next = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(ReelActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ReelActivity> reelRun = Robolectric.buildActivity(ReelActivity.class, next).setup().visible();
        ReelActivity reel = reelRun.get();
        AuthStore.setIsGuest(false);
        StandIn.waitFor(() -> StandIn.find(ReelFragment.class, reel.getSupportFragmentManager().getFragments()) != null);
        ReelFragment shown = StandIn.find(ReelFragment.class, reel.getSupportFragmentManager().getFragments());
        FragmentReelBinding binding = DataBindingUtil.getBinding(shown.getView());
        binding.avatarImage.performClick();
        StandIn.waitFor(() -> StandIn.sent(server, "PUT", "/api/v3/media/photo/901/like") != null);
        assertNotNull(StandIn.sent(server, "PUT", "/api/v3/media/photo/901/like"));

        // Follow (the uploader's row) goes out for the photo's user.
        binding.infoLayout.performClick();
        StandIn.waitFor(() -> StandIn.sent(server, "PUT", "/api/v3/user/follow/sso-502") != null);
        assertNotNull(StandIn.sent(server, "PUT", "/api/v3/user/follow/sso-502"));
        // Bookmark: the reel's POI is fetched through RetrofitModule (ImageFragmentViewModel.kt:257), so the switch has none to send.
        binding.bookmarkSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests().stream().noneMatch(r -> r.path.contains("bookmark")));

        // Comment: the icon opens the comment sheet, whose send posts the typed text for the photo.
        binding.separatorImage.performClick();
        StandIn.waitFor(() -> shown.getChildFragmentManager().findFragmentByTag("CommentBottomSheet") != null);
        CommentBottomSheetBinding sheet = DataBindingUtil.getBinding(shown.getChildFragmentManager().findFragmentByTag("CommentBottomSheet").getView());
        sheet.inputBar.editText.setText("Best noodles in town");
        sheet.inputBar.sendButton.performClick();
        StandIn.waitFor(() -> StandIn.sent(server, "POST", "/api/v3/media/photo/901/comment") != null);
        assertTrue(StandIn.sent(server, "POST", "/api/v3/media/photo/901/comment").body.contains("Best noodles in town"));

        // Turned (recreated), the open sheet still lists the photo's comment loaded when it opened.
        StandIn.waitFor(() -> StandIn.row(sheet.recyclerView, "The broth is rich") != null);
        reelRun.recreate();
        StandIn.waitFor(() -> StandIn.find(CommentBottomSheet.class, reelRun.get().getSupportFragmentManager().getFragments()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the turned sheet lists the loaded comment", StandIn.row(StandIn.find(CommentBottomSheet.class,
                reelRun.get().getSupportFragmentManager().getFragments()).binding.recyclerView, "The broth is rich"));
    }
}
