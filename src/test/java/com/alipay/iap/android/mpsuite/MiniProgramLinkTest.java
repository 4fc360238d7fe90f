/*
 * Each test uses a plain host activity created after the connect SDK is initialised. The link
 * tests call DeeplinkUtil.openMiniprogramIfValid and then inspect the next activity the host
 * started. An accepted link launches GriverBaseActivity with the link as EXTRA_URL, so a refused
 * link leaves no started intent. The share tests build the container or a ShareParam directly.
 */
package com.alipay.iap.android.mpsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.griver.api.common.GriverExtensionManifest;
import com.alibaba.griver.api.ui.share.BaseShareItem;
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension;
import com.alibaba.griver.api.ui.share.ShareParam;
import com.alibaba.griver.core.Griver;
import com.alibaba.griver.core.ui.activity.GriverBaseActivity;
import com.alipay.iap.android.mpsuite.deeplink.DeeplinkUtil;
import com.iap.ac.android.biz.IAPConnect;
import com.iap.ac.android.biz.common.model.InitConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Partner mini-program links in the container: the link check that decides whether a scanned or
 * shared link opens a mini program, and the app's share menu with its share-URL creator.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramLinkTest {
    /**
     * Source of launches for the link checks, the context for the clipboard, and the activity
     * placed in share params.
     */
    private Activity host;

    @Before
    public void setUp() {
        IAPConnect.init(RuntimeEnvironment.getApplication(), new InitConfig(), null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void schemeLinkWithAppIdOpensTheMiniProgram() {
        // Carries both an app id and a page path; the whole link, path included, must reach the
        // container unchanged.
        String link = "https://m.example/?_ariver_appid=2021001&_ariver_path=pages/jobs";

        assertTrue(DeeplinkUtil.openMiniprogramIfValid(link, host));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GriverBaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra(GriverBaseActivity.EXTRA_URL));
    }

    @Test
    public void linkWithoutSchemeIsRefused() {
        // The app id is present, yet the missing scheme alone makes the check refuse the link.
        assertFalse(DeeplinkUtil.openMiniprogramIfValid("m.example/?_ariver_appid=2021001", host));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void linkWithoutAppIdIsNoMiniProgram() {
        // A link with a scheme but no _ariver_appid is refused, and null is refused without
        // throwing.
        assertFalse(DeeplinkUtil.openMiniprogramIfValid("https://m.example/?id=2021001", host));
        assertFalse(DeeplinkUtil.openMiniprogramIfValid(null, host));
        // Neither refused call may have started an activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void shareMenuOffersMessagesCopyAndMore() {
        Intent intent = new Intent(host, GriverBaseActivity.class)
                .putExtra(GriverBaseActivity.EXTRA_URL, "https://m.example/?_ariver_appid=2021001");
        // The container is built from a real intent so that getPage returns a page for the share
        // menu.
        GriverBaseActivity container = Robolectric.buildActivity(GriverBaseActivity.class, intent).setup().get();
        List<String> channels = new ArrayList<>();
        for (BaseShareItem item : new ShareMenuExtensionImpl().getShareItems(container.getPage())) {
            channels.add(item.channelName);
        }
        // List equality also checks order, so the menu must list the channels exactly in this
        // sequence.
        assertEquals(List.of("Messages", "Copy Link", "More"), channels);
    }

    @Test
    public void copiedLinkIsTheAppSchemeWithoutTitleAndWithItsChannel() {
        // The creator is registered before sharing so that the copy item builds its link through
        // it.
        Griver.registerExtension(new GriverExtensionManifest(GriverShareURLCreatorExtension.class,
                new GriverShareURLCreatorExtensionImpl()));
        ShareParam param = new ShareParam();
        param.activity = host;
        param.title = "Jobs";
        param.url = "https://m.example/?_ariver_appid=2021001";
        // LinkedHashMap keeps insertion order, so any params that reach the URL come out in the
        // order they are put here.
        param.params = new LinkedHashMap<>();
        param.params.put("_ariver_appid", "2021001");
        param.params.put("title", "Jobs");
        param.params.put("desc", "Find a job");
        param.params.put("imageUrl", "https://m.example/i.png");
        String[] shared = new String[1];

        new OrCopyUrlShareItem().onShare(param, channel -> shared[0] = channel);
        // The clipboard write and the channel callback may be posted, so the main looper is idled
        // before checking them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Copy Link", shared[0]);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the title prefix, the app id and the channel survive; desc and imageUrl are
        // dropped, and the space in "Copy Link" is encoded as %20.
        assertEquals("Jobs: sampleapp://platform/startApp?_ariver_appid=2021001&subChannel=Copy%20Link",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
