package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** The progress dialog a transaction shows while it works, with its directory server's logo. */
class ChallengeProgressDialog extends ProgressDialog {

    private ChallengeProgressDialog(Activity activity, int theme) {
        super(activity, theme);
        setIndeterminate(true);
        setCancelable(false);
    }

    static ChallengeProgressDialog create(Activity activity, int theme) {
        return new ChallengeProgressDialog(activity, theme);
    }

    void setLogoBitmap(Bitmap logo) {
        setIcon(new BitmapDrawable(getContext().getResources(), logo));
    }

    void setLogo(int logo) {
        if (logo != 0) {
            setIcon(logo);
        }
    }
}
