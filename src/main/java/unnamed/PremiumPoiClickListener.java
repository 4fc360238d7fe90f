/*
 * Click listener that holds a payload and a fragment. Each click forwards both of them, plus the
 * clicked view, to the fragment class's static dispatch.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1Fragment;

public final class PremiumPoiClickListener implements View.OnClickListener {
    public final EventKind.Payload payload;
    public final PremiumPoiSr1Fragment fragment;

    @Override
    public final void onClick(View view) {
        // The last argument is the current time in milliseconds cast to int, which keeps only its
        // low 32 bits.
        PremiumPoiSr1Fragment.dispatch(new Object[]{this.payload, this.fragment, view}, 864082078, -864082068, (int) System.currentTimeMillis());
    }

    public PremiumPoiClickListener(EventKind.Payload payload, PremiumPoiSr1Fragment fragment) {
        this.payload = payload;
        this.fragment = fragment;
    }
}
