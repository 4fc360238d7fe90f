package unnamed;

import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;

/** The email-verification result after a guest's registration (request 105): opens the review picker in {@link HomeActivity}. */
public final class HomeActivityRouter implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {

	public final HomeActivity homeActivity;

	public HomeActivityRouter(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onCanceled() {
		// A cancelled verify-email dialog takes the interface's default, as the decompiled
		// default-method dispatch did.
		CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
	}

	@Override
	public final void callback(String id, int tabIndex) {
		homeActivity.openWriteReview(id, tabIndex);
	}
}
