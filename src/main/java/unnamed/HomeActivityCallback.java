/*
 * Callback contract whose single method hands a HomeActivity instance to its implementer.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.HomeActivity;

public interface HomeActivityCallback {
    void onHomeActivity(HomeActivity homeActivity);
}
