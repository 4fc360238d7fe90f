/*
 * Pairs a Fragment with a String name, and both can be reassigned.
 */
package unnamed

import androidx.fragment.app.Fragment

class NamedFragment(var name: String, var fragment: Fragment)
