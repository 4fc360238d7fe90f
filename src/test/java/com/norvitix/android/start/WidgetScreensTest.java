package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.filter.SalaryFilterActivity;
import com.norvitix.android.ui.activity.gathering.GatheringActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.jobs.exp.WorkExpActivity;
import com.norvitix.android.ui.activity.jobs.sr1.JobsSr1Activity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchCriterionActivity;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Screens that use the shared widgets, opened as the program opens them, laid out at phone size and drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetScreensTest {

    private static HttpServer server;

    /** The paths the server heard, for a wait that runs out. */
    private static final List<String> HEARD = Collections.synchronizedList(new ArrayList<>());

    /** The names' JSON key, read on the main thread: the server's thread keeps out of the app's resources. */
    private static volatile String names;

    private static final String EVENT = "{\"eventId\":1,\"name\":\"Dinner\",\"eventTime\":\"2026-12-20T19:00:00\",\"isHost\":true,"
            + "\"user\":{\"username\":\"host\"},\"poi\":{\"poiId\":123,\"name\":\"Dim Sum House\"}}";

    /**
     * The legacy API as these screens ask it: the job filter's metadata (one district with jobs;
     * four types, each with one salary range, that serve as its employment and its salary types,
     * since both ask the same path; the salary picker preselects the fourth) and two gatherings.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            HEARD.add(path);
            String json = path.endsWith("/ordistrictswithjob") ? "[{\"orDistrictId\":5}]"
                    : path.endsWith("/districts") ? "[{\"districtId\":5,\"districtGroupId\":0," + names + "\"Central\"}}]"
                    : path.endsWith("/corpjob/categorylist") ? "[" + type(1, "Full time") + "," + type(2, "Part time") + "," + type(3, "Daily") + "," + type(4, "Hourly") + "]"
                    : path.equals("/api/v3/event") ? "{\"results\":[" + EVENT + "," + EVENT.replace("\"eventId\":1", "\"eventId\":2") + "]}"
                    : null;
            byte[] body = (json != null ? json : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(json != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** A type of the job metadata, with one salary range ($10 to $20). */
    private static String type(int id, String name) {
        return "{\"jobCategoryId\":" + id + ",\"status\":1," + names + "\"" + name + "\"},"
                + "\"metadata\":{\"min\":[{\"display\":\"$10\",\"value\":10}],\"max\":[{\"display\":\"$20\",\"value\":20}]}}";
    }

    @Before
    public void readNames() {
        names = "\"nameLangDict\":{\"" + RuntimeEnvironment.getApplication().getString(R.string.name_lang_dict_key) + "\":";
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop(0);
    }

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
        return drawAndFind(screen.getWindow().getDecorView(), name);
    }

    static View drawAndFind(View root, String name) {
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
     * A job category's listing (JobsSr1Activity, as JobsCategoryFragment opens it with the picked
     * category) opens the job filter from its filter bar, returned once its metadata has loaded.
     */
    static Activity jobFilter() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String key = "\"" + app.getString(R.string.name_lang_dict_key) + "\":";
        JobCategoryModel category = new Gson().fromJson("{\"jobCategoryGroupId\":3,\"nameLangDict\":{" + key + "\"Kitchen\"},"
                + "\"jobCategories\":[{\"jobCategoryGroupId\":3,\"jobCategoryId\":31,\"jobCount\":4,\"nameLangDict\":{" + key + "\"Chef\"}},"
                + "{\"jobCategoryGroupId\":3,\"jobCategoryId\":32,\"jobCount\":2,\"nameLangDict\":{" + key + "\"Cook\"}}]}",
                JobCategoryModel.class);
        Intent intent = new Intent(app, JobsSr1Activity.class).putExtra("category", category);
        JobsSr1Activity jobs = Robolectric.buildActivity(JobsSr1Activity.class, intent).setup().get();
        jobs.findViewById(R.id.edit_filter).performClick();
        Intent next = shadowOf(jobs).getNextStartedActivityForResult().intent;
        assertEquals(com.norvitix.android.ui.activity.filter.FilterActivity.class.getName(), next.getComponent().getClassName());
        Activity filter = Robolectric.buildActivity(com.norvitix.android.ui.activity.filter.FilterActivity.class, next).setup().get();
        for (int round = 0; filter.findViewById(R.id.job_tags_container) == null; round++) {
            assertTrue("no job filter in " + Idle.PATIENCE_MS / 1000 + " s; the server heard " + HEARD, Idle.patient(round));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return filter;
    }

    /**
     * The job filter: the category's sub-categories are tags in its FlowLayout; the filter's
     * district row opens AdvancedSearchCriterionActivity, whose EditTextWithDel (the search field) draws.
     */
    @Test
    public void jobFilterDrawsItsTagsAndItsDistrictSearch() throws Exception {
        Activity filter = jobFilter();
        ViewGroup tags = (ViewGroup) drawAndFind(filter, "flowlayout.FlowLayout");
        assertEquals(filter.findViewById(R.id.job_tags_container), tags);
        assertEquals(3, tags.getChildCount());
        assertDrew(tags);

        filter.findViewById(R.id.district).performClick();
        Intent next = shadowOf(filter).getNextStartedActivityForResult().intent;
        assertEquals(AdvancedSearchCriterionActivity.class.getName(), next.getComponent().getClassName());
        AdvancedSearchCriterionActivity picker = Robolectric.buildActivity(AdvancedSearchCriterionActivity.class, next).setup().get();
        View field = drawAndFind(picker, "widget.EditTextWithDel");
        assertEquals(picker.getSearchEditText(), field);
        assertDrew(field);
    }

    /**
     * The job filter's salary row opens SalaryFilterActivity on the loaded salary types (the fourth
     * preselected): its Continue on the action bar sends the picked type and range back, which the
     * filter's salary row then shows.
     */
    @Test
    public void jobFilterTakesTheSalaryPickedInItsPicker() throws Exception {
        Activity filter = jobFilter();
        filter.findViewById(R.id.salary).performClick();
        Intent next = shadowOf(filter).getNextStartedActivityForResult().intent;
        assertEquals(SalaryFilterActivity.class.getName(), next.getComponent().getClassName());
        SalaryFilterActivity salary = Robolectric.buildActivity(SalaryFilterActivity.class, next).setup().get();
        assertDrew(drawAndFind(salary, "NumberPicker"));
        Idle.tapMenuItem(salary, R.id.action_continue);
        assertTrue(salary.isFinishing());
        shadowOf(filter).receiveResult(next, shadowOf(salary).getResultCode(), shadowOf(salary).getResultIntent());
        assertEquals("Hourly, $10-$20", ((android.widget.TextView) filter.findViewById(R.id.salary)).getText().toString());
    }

    /**
     * The job application's work experience editor (WorkExpActivity, as JobApplyFormFragment opens
     * it): a row's employment period tap opens the TimePicker sheet with the month/year strategy; the
     * sheet's window is laid out and drawn with the picker (its year and month wheels) in it.
     */
    @Test
    public void workExperienceDrawsItsTimePicker() {
        WorkExpActivity screen = Robolectric.buildActivity(WorkExpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkExpActivity.class)).setup().get();
        // The employment period field's tap gives the "from" field focus, which opens the picker.
        screen.findViewById(R.id.edit_employment_period).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePicker picker = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimePicker) {
                picker = (TimePicker) f;
            }
        }
        assertTrue(picker.getDialog().isShowing());
        View wheel = drawAndFind(picker.getDialog().getWindow().getDecorView(), "contrarywind.view.WheelView");
        assertEquals(picker.getView().findViewById(R.id.year_list), wheel);
        assertDrew(picker.getView());
    }

    /**
     * My gatherings (GatheringActivity, as the Me page's entry opens it): the loaded gatherings are
     * listed with the DividerItemDecoration's divider below each row.
     */
    @Test
    public void gatheringsDrawTheirDividers() throws Exception {
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToGathering(profile, Util.getCountryList(me, java.util.Collections.singletonList("hk")), me.getCountryId());
        Activity gatherings = Robolectric.buildActivity(GatheringActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        RecyclerView list = null;
        for (int round = 0; Idle.patient(round) && (list == null || list.getChildCount() < 2); round++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
            List<View> lists = new ArrayList<>();
            find(gatherings.getWindow().getDecorView(), "RecyclerView", lists);
            for (View v : lists) {
                RecyclerView r = (RecyclerView) v;
                if (r.getItemDecorationCount() > 0 && r.getItemDecorationAt(0) instanceof DividerItemDecoration && r.isShown()) {
                    list = r;
                }
            }
        }
        drawAndFind(gatherings, "RecyclerView");
        Rect offsets = new Rect();
        list.getDecoratedBoundsWithMargins(list.getChildAt(0), offsets);
        assertTrue(list.getChildAt(0).getHeight() > 0);
        assertTrue(offsets.height() > list.getChildAt(0).getHeight());
        assertTrue(list.getChildAt(1).getTop() >= offsets.bottom);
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
