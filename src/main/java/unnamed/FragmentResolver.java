/*
 * forFragment returns a FragmentResolver for the given fragment, and getLoader returns a Loader.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentResolver {
    FragmentResolver forFragment(@ParamMarker Fragment fragment);
    Loader getLoader();
}
