package unnamed

import androidx.fragment.app.Fragment

/** Closes a bottom panel (missing in the tree, written from its caller CoordinateFragment). */
class PanelNavigator {
    fun close(panel: Fragment) {
        if (panel.isAdded) panel.parentFragmentManager.beginTransaction().remove(panel).commitAllowingStateLoss()
    }
}
