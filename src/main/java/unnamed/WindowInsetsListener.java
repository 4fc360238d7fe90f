/*
 * Handles window insets by passing the controller given at construction, the view and the insets
 * to HomeActivity.dispatch, and returns that call's result cast to WindowInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsControllerCompat;

import com.norvitix.android.ui.activity.home.HomeActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

	public final WindowInsetsControllerCompat controller;

	public WindowInsetsListener(WindowInsetsControllerCompat controller) {
		this.controller = controller;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
		// Handled by HomeActivity's dispatcher with the controller, view and insets as arguments.
		return (WindowInsets) HomeActivity.dispatch(new Object[] {controller, view, insets}, 1906609821, -1906609813, (int) System.currentTimeMillis());
	}
}
