package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Per-screen helper of the change-location search (the decompiled class is missing; written from
 * ChangeLocationFragment.onResume, its only caller): the search field takes focus when the screen is
 * built, and on each resume the soft keyboard is brought up for it on the next frame, once the
 * window has focus again.
 */
public final class FrameScheduler {

    private final Activity activity;

    private FrameScheduler(Activity activity) {
        this.activity = activity;
    }

    public static FrameScheduler getInstance(Activity activity) {
        return new FrameScheduler(activity);
    }

    /** Shows the soft keyboard for the focused view on the next frame; nothing without a window. */
    public void scheduleImpl() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            View focused = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focused != null && imm != null) {
                imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
