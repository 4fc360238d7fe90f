/*
 * Forwards each click on a view to the reset password fragment's static dispatch method, along
 * with the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.member.ResetPasswordFragment;

public final class ResetPasswordClickListener implements View.OnClickListener {

    public final ResetPasswordFragment fragment;

    public ResetPasswordClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // The fragment and the view travel as an Object array, and the current time in
        // milliseconds is cast down to an int.
        ResetPasswordFragment.dispatch(new Object[] { fragment, view }, -856365673, 856365673, (int) System.currentTimeMillis());
    }
}
