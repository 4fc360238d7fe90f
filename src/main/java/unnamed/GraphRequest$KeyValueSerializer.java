package unnamed;

import android.app.Activity;

/**
 * Missing from the decompiled tree, under its first-commit name; its one caller, Sr2Fragment.onCreate,
 * constructs it with the screen's activity and keeps no reference (the (activity, byte) form is a
 * private constructor's accessor). Only that constructor is written, as the call's shape: what
 * the original did with the activity is not known from the call site, so it does nothing here.
 */
public final class GraphRequest$KeyValueSerializer {

    public GraphRequest$KeyValueSerializer(Activity activity, byte unused) {
    }
}
