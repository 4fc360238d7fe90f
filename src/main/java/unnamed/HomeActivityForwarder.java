package unnamed;

import com.norvitix.android.ui.activity.home.HomeActivity;

/** Receives activity-level callbacks and forwards call into {@link HomeActivity}. */
public final class HomeActivityForwarder implements HomeCallbacks.HomeActivityCallback {

	public final HomeActivity homeActivity;

	public HomeActivityForwarder(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onDefaultAction() {
		// The default action goes to CallbackDispatcher with this forwarder, not straight to
		// homeActivity.
		CallbackDispatcher.dispatchDefault(this);
	}

	@Override
	public final void onAction(String id, int tabIndex) {
	    homeActivity.openScreen(id, tabIndex);
	}
}
