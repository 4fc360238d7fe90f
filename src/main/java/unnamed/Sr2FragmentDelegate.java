/*
 * Forwards fragment callbacks to an Sr2Fragment: onValue passes the name and value to handleValue,
 * and onNoValue applies ListenerDefaults' behaviour to this delegate.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.Sr2Fragment;

public final class Sr2FragmentDelegate implements FragmentCallbacks.Listener {

	public final Sr2Fragment fragment;

	public Sr2FragmentDelegate(Sr2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNoValue() {
		ListenerDefaults.onNoValue(this);
	}

	@Override
	public final void onValue(String name, int value) {
		fragment.handleValue(name, value);
	}
}
