package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the video editor SDK's missing FullScreenBottomBarDelegate (outside code, not served
 * by any registry): the bottom bar of the full-screen preview; the preview itself is not built.
 */
class FullScreenBottomBarDelegate(val activity: FragmentActivity)
