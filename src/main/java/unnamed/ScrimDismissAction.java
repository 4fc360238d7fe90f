/*
 * Kotlin no-argument function holding a fragment activity; when invoked, it passes the activity in
 * a one-element array to the list fragment's static dispatch routine and returns that result cast
 * to Unit.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

import kotlin.jvm.functions.Function0;

public final class ScrimDismissAction implements Function0 {
    public final FragmentActivity activity;

    public ScrimDismissAction(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        return (kotlin.Unit) Sr1ListFragment.dispatch(new Object[]{this.activity}, 1715520326, -1715520317, (int) System.currentTimeMillis());
    }
}
