package unnamed;

import android.graphics.drawable.Drawable;

import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;

/**
 * The profile header's colours follow the app bar offset: toolbar and status bar scrims (the icons
 * are tinted by the offset listener itself).
 */
public final class AppEventsManager$1$2 implements ProfileOnOffsetChangedListener.OnColorChangedListener {
    private final ProfileFragment fragment;

    public AppEventsManager$1$2(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Drawable[] iconDrawables, int toolBarBgColor, int statusBarBgColor, int textColor) {
        fragment.getCollapsingToolbar().setContentScrimColor(toolBarBgColor);
        fragment.getCollapsingToolbar().setStatusBarScrimColor(statusBarBgColor);
    }
}
