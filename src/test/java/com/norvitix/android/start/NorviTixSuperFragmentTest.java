/*
 * Hosts a minimal NorviTixSuperFragment subclass in a plain FragmentActivity, then checks that
 * showLoadingDialog opens a dialog and that dismissLoadingDialog closes it once the main looper
 * has run.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A page whose host is not an NorviTixSuperActivity shows its loading dialog itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NorviTixSuperFragmentTest {

    /** A page with nothing of its own to show or load. */
    public static class Page extends NorviTixSuperFragment {
        @Override
        protected int getRootViewLayoutId() {
            // An existing layout gives the page a view to inflate.
            return R.layout.fragment_loading;
        }

        /**
         * Empty on purpose, since the page has nothing of its own to set up.
         */
        @Override
        protected void initView() {
        }

        @Override
        public void loadData() {
        }
    }

    @Test
    public void loadingDialogIsDismissedOnAnotherHost() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow attaches the page synchronously, so it has its host before showLoadingDialog
        // is called.
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();

        page.showLoadingDialog(true);
        // The shown dialog is captured through ShadowDialog, because the page does not expose it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        page.dismissLoadingDialog();
        // Idling runs any dismissal posted to the main looper before the dialog's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }
}
