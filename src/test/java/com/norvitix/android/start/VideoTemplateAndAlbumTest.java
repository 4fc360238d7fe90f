package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ss.ugc.android.editor.components.base.album.CKCropImageActivity;
import com.talnenor.ui.template.TemplateFeedNetActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.volcengine.ck.album.LocalAlbumActivity;
import com.volcengine.ck.album.LocalAlbumFragment;
import com.volcengine.ck.album.R;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AlbumConfig;
import unnamed.AlbumHelper;
import unnamed.CKHomeDelegate;
import unnamed.TalneNorSolution;

/**
 * The video modules as the app's start sets them up (onCreate -> CKHomeDelegate.refreshAppState ->
 * initSdks -> ModuleManager): the template maker is refused at its authority check (the app has no
 * licence, key or token), so the template feed the home opens has no fetcher to ask for its
 * categories; the editor's album service opens the media picker and the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class VideoTemplateAndAlbumTest {

    @Test
    public void templateMakerIsRefusedAtStartAndTheTemplateFeedTheHomeOpensStaysEmpty() {
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> TalneNorSolution.INSTANCE.createPlayer(new SurfaceView(RuntimeEnvironment.getApplication()), "template"));
        assertTrue(refused.getMessage().contains("need call init()"));

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new CKHomeDelegate(home).openTemplateUi();

        Intent feed = shadowOf(home).getNextStartedActivity();
        assertNotNull(feed);
        assertEquals("com.talnenor.ui.template.TemplateFeedNetActivity", feed.getComponent().getClassName());

        // The maker refused, the feed's models get no fetcher: no category, no retry, no empty message.
        TemplateFeedNetActivity screen = Robolectric.buildActivity(TemplateFeedNetActivity.class, feed).setup().get();
        assertEquals(0, ((ViewPager) screen.findViewById(com.talnenor.ui.R.id.categoryViewPager)).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(com.talnenor.ui.R.id.retryLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(com.talnenor.ui.R.id.noCategoryTv).getVisibility());
    }

    @Test
    public void editorImportOpensTheMediaPicker() {
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // What the editor screen does when it opens without media (CKEditorFragment, mode 0).
        AlbumHelper.INSTANCE.importMedia(editor);

        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(album);
        assertEquals(3000, album.requestCode);
        assertEquals(LocalAlbumActivity.class.getName(), album.intent.getComponent().getClassName());

        LocalAlbumActivity picker = Robolectric.buildActivity(LocalAlbumActivity.class, album.intent).setup().get();
        Fragment albumScreen = picker.getSupportFragmentManager().findFragmentByTag("AlbumActivity");
        assertTrue(albumScreen instanceof LocalAlbumFragment);
        // The picker the editor's import asks for: the album's defaults (several photos and videos).
        assertEquals(new AlbumConfig(), albumScreen.requireArguments().getParcelable("album_config_key"));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.album_root_content_layout).getVisibility());
    }

    @Test
    public void editorCropOpensTheCropScreenOnTheImage() throws Exception {
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File png = File.createTempFile("picked", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.fromFile(png);

        AlbumHelper.INSTANCE.cropImage(editor, picked, null);

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(crop);
        assertEquals(3006, crop.requestCode);
        assertEquals(CKCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        CKCropImageActivity screen = Robolectric.buildActivity(CKCropImageActivity.class, crop.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CropImageView cropView = screen.findViewById(com.ss.ugc.android.editor.components.R.id.crop_image_view);
        assertEquals(View.VISIBLE, cropView.getVisibility());
        assertEquals(picked, cropView.getImageUri());
        assertNotNull(cropView.getDrawable());
        // A failed load would have finished the screen with an error.
        assertFalse(screen.isFinishing());
    }
}
