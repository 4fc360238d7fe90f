/*
 * Lets an implementation add headers to the given list activity.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SpListActivity;

public interface HeaderInjector {

	void injectHeaders(SpListActivity activity);
}
