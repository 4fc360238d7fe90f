package unnamed

/**
 * Stand-in for the video editor SDK's missing NullItemConfig (outside code, not served by any
 * registry): whether a resource list shows a "none" entry, its icon, and whether it is selected
 * at first.
 */
class NullItemConfig(val enable: Boolean, val iconRes: Int, val isIdleStateSelected: Boolean)
