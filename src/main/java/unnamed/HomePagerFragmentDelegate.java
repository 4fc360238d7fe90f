/*
 * Forwards fragment callbacks to a HomePagerFragment: onValue hands the name and integer to
 * handleValue, and onNoValue applies ListenerDefaults' behaviour to this delegate.
 */
package unnamed;

public final class HomePagerFragmentDelegate implements FragmentCallbacks.Listener {

	public final com.norvitix.android.ui.activity.home.HomePagerFragment fragment;

	public HomePagerFragmentDelegate(com.norvitix.android.ui.activity.home.HomePagerFragment fragment) {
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
