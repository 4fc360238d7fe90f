package unnamed;

import com.norvitix.android.ui.activity.home.HomeActivity;

/** Receives activity-level callbacks and forwards call into {@link HomeActivity}. */
public final class HomeActivityRouter implements HomeCallbacks.HomeActivityCallback {

	public final HomeActivity homeActivity;

	public HomeActivityRouter(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onDefaultAction() {
		// Unlike onAction, the default action is routed through CallbackDispatcher with this
		// router as its argument.
		CallbackDispatcher.dispatchDefault(this);
	}

	@Override
	public final void onAction(String id, int tabIndex) {
		homeActivity.openRoute(id, tabIndex);
	}
}
