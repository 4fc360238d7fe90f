/*
 * Listener that captures a fragment, class, arguments and request code at construction. Its
 * two-argument callback forwards them, together with the page tag and number it receives, to
 * MyPointFragment.navigateToDefault.
 */
package unnamed;

import android.os.Bundle;

import com.norvitix.android.ui.activity.profile.mypoint.MyPointFragment;

import kotlin.reflect.KClass;

public final class NavigationAction implements ActionParams.Listener {
    // Delegates to the interface's default implementation.
    @Override
    public void onAction() {
        ListenerDefaults.onAction(this);
    }

    @Override
    public final void onAction(final String pageTag, final int pageNumber) {
        MyPointFragment.navigateToDefault(fragment, kClass, args, requestCode, pageTag, pageNumber);
    }

    public final MyPointFragment fragment;
    public final KClass kClass;
    public final int requestCode;
    public final Bundle args;

    /**
     * The bundle parameter is stored as args.
     */
    public NavigationAction(MyPointFragment fragment, KClass kClass, Bundle bundle, int requestCode) {
        super();
        this.fragment = fragment;
        this.kClass = kClass;
        this.args = bundle;
        this.requestCode = requestCode;
    }
}
