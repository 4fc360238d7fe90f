/*
 * Click listener bound to one PremiumMenuDetailFragment that forwards each click to the fragment's
 * static dispatchCall.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailFragment;

public final class FragmentClickListener implements android.view.View.OnClickListener {
    
    public final PremiumMenuDetailFragment fragment;
    
    public FragmentClickListener(PremiumMenuDetailFragment fragment) {
       this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View layout) {
        // Passes the fragment and clicked view as an argument array, plus the current time
        // truncated to an int.
        PremiumMenuDetailFragment.dispatchCall(new Object[]{fragment, layout}, -503413749, 503413754,
                (int) System.currentTimeMillis());
    }
}
