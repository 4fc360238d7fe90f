/*
 * Forwards photo callbacks to an Sr2PhotoActivity: onAction passes its string and int to the
 * activity's onPhotoAction, while onDefaultAction hands this listener to PhotoActionDefaults.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;

public final class PhotoActivityListener implements PhotoActions.Listener {
    public final Sr2PhotoActivity activity;

    public PhotoActivityListener(Sr2PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDefaultAction() {
        // delegates to the shared static implementation
        PhotoActionDefaults.onDefaultAction(this);
    }

    @Override
    public final void onAction(String str, int i) {
        this.activity.onPhotoAction(str, i);
    }
}
