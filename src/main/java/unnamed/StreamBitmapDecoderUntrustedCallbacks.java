/*
 * Adapts the email-verification callback to a `HomePagerFragment`: `callback` passes the item and
 * position straight to `openUploadPhotoForRegion`.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.HomePagerFragment;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;

public final class StreamBitmapDecoderUntrustedCallbacks implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
    /**
     * Set once in the constructor and used for every `callback` call.
     */
    public final HomePagerFragment homePagerFragment;

    @Override
    public void onCanceled() {
        // The no-argument event goes to the interface default.
        CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
    }

    @Override
    public final void callback(String item, int position) {
        this.homePagerFragment.openUploadPhotoForRegion(item, position);
    }

    public StreamBitmapDecoderUntrustedCallbacks(HomePagerFragment homePagerFragment) {
        this.homePagerFragment = homePagerFragment;
    }
}
