/*
 * Shows a non-cancelable, indeterminate progress dialog over an activity, optionally with a logo
 * on a white frame, and keeps it on screen for at least a minimum time. create sets that minimum
 * from a count of seconds, and setLogoBitmap or setLogo choose the logo before onCreate builds the
 * content. showIfVisible records when the dialog appeared, and dismiss waits out the rest of the
 * minimum before closing it. Both showing and dismissing act only while the activity's root view
 * is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brirara.android.R;

import java.util.concurrent.TimeUnit;

public class ChallengeProgressDialog extends ProgressDialog {

    private static final String TAG = "UsdkProgressDialog";

    private Activity activity;
    private Bitmap logoBitmap;
    private int logoResId;
    private ProgressBar progressBar;
    /**
     * Wall-clock time of the last showIfVisible; dismiss measures the minimum duration from this
     * moment.
     */
    private long shownAt;
    /**
     * Zero means dismiss never waits.
     */
    private long minDurationMillis;

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.logoBitmap = logoBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.three_ds_progress_dialog);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        progressBar = (ProgressBar) findViewById(R.id.progress);

        // With no logo of either kind, the spinner is tinted white so it stands out on the
        // transparent window.
        if (logoBitmap == null && logoResId == 0) {
            final Drawable progressDrawable = progressBar.getIndeterminateDrawable();
            progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        if (logoBitmap != null) {
            applyLogoBitmap();
        }

        // A bitmap wins over a resource id: the id is used only when no bitmap was set, and 0
        // means no logo.
        if (logoBitmap == null && logoResId != 0) {
            findViewById(R.id.content_frame).setBackgroundColor(Color.WHITE);
            ((ImageView) findViewById(R.id.directory_server_logo)).setImageResource(logoResId);
        }
    }

    @Override
    public void dismiss() {

        // When the activity's root view isn't shown, the call returns and the dialog is left as it
        // is.
        if (activity.getWindow().getDecorView().getRootView().isShown()) {

            if (minDurationMillis > 0 && shownAt + minDurationMillis > System.currentTimeMillis()) {

                try {
                    // For example, with a 2 s minimum, shown at 10 000 ms and dismissed at 10 500
                    // ms, the delay is 1 500 ms; the sleep blocks the calling thread for that
                    // time.
                    final long delay = shownAt + minDurationMillis - System.currentTimeMillis();
                    TimeUnit.MILLISECONDS.sleep(delay);

                } catch (InterruptedException e) {

                    // An interrupt only cuts the wait short; the dialog is still dismissed below.
                    Log.d(TAG, "Cannot prolong progress dialog duration", e);
                }
            }

            super.dismiss();
        }
    }

    void showIfVisible() {
        if (activity.getWindow().getDecorView().getRootView().isShown()) {
            shownAt = System.currentTimeMillis();
            super.show();
        }
    }

    void setLogo(int logoResId) {
        this.logoResId = logoResId;
    }

    /**
     * Shows the logo bitmap on a white content frame.
     */
    private void applyLogoBitmap() {
        findViewById(R.id.content_frame).setBackgroundColor(Color.WHITE);
        ((ImageView) findViewById(R.id.directory_server_logo)).setImageBitmap(logoBitmap);
    }

    static ChallengeProgressDialog create(Activity activity, int customProgressDurationSeconds) {
        final ChallengeProgressDialog ninetiesProgressDialog = new ChallengeProgressDialog(activity, customProgressDurationSeconds);
        ninetiesProgressDialog.setIndeterminate(true);
        ninetiesProgressDialog.setCancelable(false);
        return ninetiesProgressDialog;
    }

    private ChallengeProgressDialog(Activity activity, int customProgressDurationSeconds) {
        super(activity);
        // For example, 3 seconds becomes 3 000 ms, and 0 turns the wait off.
        this.minDurationMillis = TimeUnit.SECONDS.toMillis(customProgressDurationSeconds);
        this.activity = activity;
    }
}
