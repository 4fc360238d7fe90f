package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue 17: screens that use the shared widgets, opened as the program opens them, laid out at phone size and drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetScreensTest {

    static void find(View view, String name, List<View> out) {
        if (view.getClass().getName().endsWith(name)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), name, out);
            }
        }
    }

    /** Lays the whole screen out at 1080x2340 and draws it into a bitmap; returns the first widget of that class. */
    static View drawAndFind(Activity screen, String name) {
        View root = screen.getWindow().getDecorView();
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2340, MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)));
        List<View> found = new ArrayList<>();
        find(root, name, found);
        assertFalse(name + " not on the screen", found.isEmpty());
        return found.get(0);
    }

    /** The widget has a size and puts some ink into its own (transparent) bitmap. */
    static void assertDrew(View w) {
        assertTrue(w.getWidth() > 0 && w.getHeight() > 0);
        Bitmap own = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
        w.draw(new Canvas(own));
        for (int x = 0; x < own.getWidth(); x++) {
            for (int y = 0; y < own.getHeight(); y++) {
                if (own.getPixel(x, y) != 0) {
                    return;
                }
            }
        }
        throw new AssertionError(w + " drew nothing");
    }

    /** The takeaway shops' deep link (as OrderingTest routes it) opens ThemeListingActivity: its CustomTabLayout draws. */
    @Test
    public void themeListingDrawsItsTabs() {
        Intent next = OrderingTest.route("{\"requestTypeId\":35,\"id\":1,\"extraData\":\"type=takeaway\"}");
        ThemeListingActivity screen = Robolectric.buildActivity(ThemeListingActivity.class, next).setup().get();
        View tabs = drawAndFind(screen, "widget.CustomTabLayout");
        assertEquals(screen.findViewById(R.id.theme_sliding_tabs), tabs);
        assertDrew(tabs);
    }

    /** The search filter (FilterActivity.buildIntent, hosting FilterFragment): its price RangeBar draws. */
    @Test
    public void filterDrawsItsRangeBar() {
        Intent intent = FilterActivity.Companion.buildIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), null, null,
                1, true, true, true, false, 4, 23, 0, false);
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        View bar = drawAndFind(screen, "widget.rb.RangeBar");
        assertEquals(screen.findViewById(R.id.price_slider), bar);
        assertDrew(bar);
    }

    /**
     * The restaurant page (Sr2Activity.start) and the home scan button's scanner each draw with their
     * ShadowLayout laid out across the screen (both are empty in these layouts, so they have no height).
     */
    @Test
    public void shadowLayoutsAreLaidOut() throws Exception {
        Sr1ListActivity from = Robolectric.buildActivity(Sr1ListActivity.class).get();
        Sr2Activity.start(new PoiModel(123, "", false), from);
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View label = drawAndFind(page, "com.lijiankun24.shadowlayout.ShadowLayout");
        assertEquals(page.findViewById(R.id.shadow_layout_sr2_offer_label), label);
        assertEquals(1080, label.getWidth());

        StartScreen services = new StartScreen();
        services.declareServices(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services.settle();
        home.findViewById(R.id.action_tab_icon).performClick();
        GeneralQrCodeScannerActivity scanner = Robolectric.buildActivity(GeneralQrCodeScannerActivity.class,
                shadowOf(home).getNextStartedActivity()).create().start().get();
        View card = drawAndFind(scanner, "com.lihang.ShadowLayout");
        assertEquals(scanner.findViewById(R.id.card_view), card);
        assertEquals(1080, card.getWidth());
    }
}
