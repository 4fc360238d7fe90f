/*
 * Result listener that stores an activity, a host fragment and a request code. It forwards each
 * two-argument result, together with all three, to the static JournalMediaHostFragment.onResult,
 * and the no-argument onResult defers to OnResultListenerDefaults.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.ui.activity.profile.media.JournalMediaHostFragment;

public final class JournalMediaCallback implements Listener.OnResultListener {
    public final FragmentActivity activity;
    public final JournalMediaHostFragment fragment;
    public final int requestCode;

    @Override
    public void onResult() {
        OnResultListenerDefaults.onResult(this);
    }

    @Override
    public final void onResult(String str, int i) {
        JournalMediaHostFragment.onResult(activity, fragment, requestCode, str, i);
    }

    public JournalMediaCallback(FragmentActivity activity, JournalMediaHostFragment fragment, int i) {
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = i;
    }
}
