package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the video editor SDK's missing FullScreenTopBarDelegate (outside code, not served by
 * any registry): the top bar of the full-screen preview; the preview itself is not built.
 */
class FullScreenTopBarDelegate(val activity: FragmentActivity)
