// Stand-in for the album SDK's missing MediaCategory: the base of the picker's tab categories
// (LocalMediaCategory, ExtraMediaCategory); each has a display name.
package unnamed

abstract class MediaCategory {
    abstract val name: String
}
