package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailFragment;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import server.StandInServer;

/**
 * A review opens its detail page (ActivityHelper.goToReviewDetail); its edit action
 * (Sr2ReviewDetailFragment.openCreateReview, which runs once the account's e-mail check has answered) opens the
 * review editor, which loads the review's kept draft into its form; submit sends the whole review (title, text,
 * scores, dish, the draft's photo) for the server's check, keeps it as a draft and opens the preview, whose submit sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class WriteReviewTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The kept draft holds a photo at the server's own address (its port is known once it runs), placed in
        // the text, and so the taste and value scores that a review with a photo needs.
        File draft = Files.createTempDirectory("draft").toFile();
        server = StandInServer.start(0, draft, new File("src/test/resources/server/search"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
        File kept = new File(draft, "GET/api/v3/review/pending/77.json");
        kept.getParentFile().mkdirs();
        Files.writeString(kept.toPath(), Files.readString(new File("src/test/resources/server/search/GET/api/v3/review/pending/77.json").toPath()).trim()
                .replace("Worth it.", "Worth it.[IMG:1]").replaceAll("}$", ",\"score1\":4,\"score5\":3,\"photos\":[{\"photoPendingId\":4401,\"pos\":1,\"caption\":\"Toro nigiri\",\"url\":\"" + server.url() + "/photo/4401.jpg\"}]}"));
        File photo = new File(draft, "GET/photo/4401.jpg.json");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void draftIsReloadedAndSubmitted() {
        Sr2Activity host = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) host.getSupportFragmentManager().getFragments().get(0);
        ReviewModel review = new ReviewModel();
        review.reviewId = 77;
        review.poi = new PoiModel(123, "", true);
        ActivityHelper.goToReviewDetail(fragment, review, "sr2");
        Intent detailIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(Sr2ReviewDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Sr2ReviewDetailActivity detail = Robolectric.buildActivity(Sr2ReviewDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Sr2ReviewDetailFragment page = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof Sr2ReviewDetailFragment) {
                page = (Sr2ReviewDetailFragment) f;
            }
        }
        assertNotNull(page);
        // The detail shows the review the stand-in answers with.
        TextView detailTitle = detail.findViewById(R.id.reviewTitle);
        StandIn.waitFor(() -> detailTitle.getText().toString().contains("Great omakase"));
        assertTrue(detailTitle.getText().toString(), detailTitle.getText().toString().contains("Great omakase"));
        page.openCreateReview(review, "", 1);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateReviewActivity.class.getName(), next.getComponent().getClassName());

        CreateReviewActivity editor = Robolectric.buildActivity(CreateReviewActivity.class, next).setup().get();
        assertNotNull(editor.findViewById(R.id.container));
        // The kept draft comes back from the server into the form.
        TextView title = editor.findViewById(R.id.review_title);
        StandIn.waitFor(() -> "Great omakase".equals(title.getText().toString()));
        assertEquals("Great omakase", title.getText().toString());
        assertEquals("Toro", ((TextView) editor.findViewById(R.id.review_recommended_dish)).getText().toString());

        // The reloaded draft is kept again on the server ("saved at ...").
        TextView saved = editor.findViewById(R.id.saveMsg);
        StandIn.waitFor(() -> saved.getText().toString().startsWith("Write review saved at"));
        assertTrue(StandIn.sent(server, "POST", "/api/v3/review").body.contains("\"draft\":true"));

        // Submit: the whole review is checked by the server, kept, and shown for the final submit.
        editor.findViewById(R.id.submit).performClick();
        Intent[] preview = new Intent[1];
        StandIn.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            // The earlier screens' openings and the editor's storage permission request aside.
            preview[0] = started != null && started.intent.getBooleanExtra(Sr2ReviewDetailActivity.EXTRA_PREVIEW_MODE, false) ? started.intent : preview[0];
            return preview[0] != null;
        });
        assertNotNull(String.valueOf(server.requests()), StandIn.sent(server, "POST", "/api/v3/review/submitreviewvalidation"));
        assertEquals(Sr2ReviewDetailActivity.class.getName(), preview[0].getComponent().getClassName());

        // The preview's submit sends the review: title, text, scores and dish.
        Sr2ReviewDetailActivity shown = Robolectric.buildActivity(Sr2ReviewDetailActivity.class, preview[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown.findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> shown.reviewSaved);
        assertTrue(shown.reviewSaved);
        StandInServer.Request submitted = server.requests().stream()
                .filter(r -> r.path.equals("/api/v3/review") && r.body.contains("\"draft\":false")).findFirst().orElse(null);
        assertNotNull(String.valueOf(server.requests()), submitted);
        for (String value : new String[] {"\"title\":\"Great omakase\"", "the toro melts", "\"score2\":4", "\"score3\":5", "\"score4\":4", "\"recommenedDish\":\"Toro\"", "\"photoPendingId\":4401", "\"caption\":\"Toro nigiri\""}) {
            assertTrue(submitted.body, submitted.body.contains(value));
        }
    }

    /** A review whose share messages have no large text opens its detail page, without the share button. */
    @Test
    public void reviewWithoutLargeShareTextOpensWithoutShareButton() {
        Sr2Activity host = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        ReviewModel review = new ReviewModel();
        review.reviewId = 78;
        review.poi = new PoiModel(123, "", true);
        ActivityHelper.goToReviewDetail((NorviTixSuperFragment) host.getSupportFragmentManager().getFragments().get(0), review, "sr2");
        Sr2ReviewDetailActivity detail = Robolectric.buildActivity(Sr2ReviewDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        TextView title = detail.findViewById(R.id.reviewTitle);
        StandIn.waitFor(() -> title.getText().toString().contains("Quiet weekday lunch"));
        // The page's own share button (the terms footer in the body repeats its ids) is hidden: there is no text to share.
        ViewGroup page = (ViewGroup) title.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.sr2_detail_share) {
                assertEquals(View.GONE, page.getChildAt(i).getVisibility());
            }
        }
    }
}
