package unnamed;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;

/**
 * The profile header's elevation follows the app bar offset, as ProfileFragment.updateToolbar sets it
 * for the collapsed (4dp) and the expanded (0) header: raised only while the bar is fully collapsed.
 */
public final class AppEventsManager$1 implements AppBarLayout.OnOffsetChangedListener {
    private final ProfileFragment fragment;

    public AppEventsManager$1(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int elevation = Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange() ? 4 : 0;
        ViewCompat.setElevation(appBarLayout, CommonUtils.dpToPx(fragment.getActivity(), elevation));
    }
}
