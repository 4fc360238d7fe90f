/*
 * Holds a bundle, a callback id, a launch intent, an activity, flags and two extra values, all set
 * once by the constructor. When onCallback fires, it forwards them, together with the callback's
 * payload, to HomeActivity.dispatch. No field changes after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.ui.activity.home.HomeActivity;

public final class HomeActivityStarter implements ImageLoadingTimeControllerListener {

    public final Bundle bundle;
    public final int callbackId;
    public final Intent launchIntent;
    public final Activity activity;
    public final int flags;
    public final int extra;
    public final Integer extraId;

    @Override
    public final void onCallback(Object object) {
        Bundle bundle = this.bundle;
        int i = this.callbackId;
        Intent callIntent = this.launchIntent;
        Activity activity = this.activity;
        int flags = this.flags;
        int extra = this.extra;
        Integer intent = this.extraId;

        // The payload must be an Intent: any other non-null object makes this cast throw
        // ClassCastException.
        Intent resultIntent = (Intent)object;
        // The array order is fixed: the seven captured values, then the result intent. callbackId
        // is also passed again as the final argument.
        HomeActivity.dispatch(new Object[]{bundle, Integer.valueOf(i), callIntent, activity, Integer.valueOf(flags), Integer.valueOf(extra), intent, resultIntent}, -902894919, 902894920, i);
    }

    public HomeActivityStarter(Bundle bundle, int callbackId, Intent launchIntent, Activity activity, int flags, int extra, Integer extraId) {
        super();
        this.bundle = bundle;
        this.callbackId = callbackId;
        this.launchIntent = launchIntent;
        this.activity = activity;
        this.flags = flags;
        this.extra = extra;
        this.extraId = extraId;
    }
}
