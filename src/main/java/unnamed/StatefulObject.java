package unnamed;

import android.os.Bundle;

/**
 * An object whose state the app's SavedStateHandler (registered in NorviTixApplication) moves in
 * and out of the state bundles that InstanceStateHelper keeps.
 */
public interface StatefulObject {
    void saveState(Bundle outBundle);

    void restoreState(Bundle savedInstanceState);
}
