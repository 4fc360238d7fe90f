package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import org.robolectric.RuntimeEnvironment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The home search bar opens quick search (HomeActivity's createIntent call); a typed keyword,
 * searched from the keyboard, opens the results with it as the what/where key. The keyword's tips
 * are asked through RetrofitModule, which stops before the request leaves (README): the stand-in
 * hears no tips request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class QuickSearchTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void typedKeywordOpensResults() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // As HomeActivity's search bar builds it (region 1, not guest, source "Index").
        Intent intent = QuickSearchActivity.createIntent(app, 0, false, false, null, null,
                new ArrayList<>(), null, 0, 1, false, "Index");
        QuickSearchActivity activity = Robolectric.buildActivity(QuickSearchActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.container));
        EditText input = searchInput(activity.getWindow().getDecorView());
        input.setText("sushi");
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Sr1PagerActivity.class.getName(), next.getComponent().getClassName());
        List<SearchKeyInfo> keys = next.getParcelableArrayListExtra("searchKey");
        assertTrue(keys.toString(), keys.stream().anyMatch(key -> key.getSearchKey().equals("whatwhere=sushi")));
        assertTrue(server.requests().toString(), server.requests().stream().noneMatch(r -> r.path.contains("/search/tips")));
    }

    /** The quick search field: the screen's plain edit text (the legacy what/where fields are its own class). */
    private static EditText searchInput(View view) {
        if (view.getClass() == AppCompatEditText.class) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = searchInput(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
