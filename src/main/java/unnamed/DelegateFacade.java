/*
 * Static entry points that forward each call to one shared FacadeDelegate held in a public,
 * reassignable field; initialize hands over the application context.
 */
package unnamed;

import android.content.Context;

public final class DelegateFacade {

    public static FacadeDelegate delegate = new FacadeDelegate();

    public static boolean isDownloaded() {
        return delegate.isDownloaded();
    }

    public static String getCustomHttpHeaders() {
        return delegate.getCustomHttpHeaders();
    }

    public static void initialize(Context context) {
        delegate.initialize(context.getApplicationContext());
    }
}
