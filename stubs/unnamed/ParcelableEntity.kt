package unnamed

import android.os.Parcelable

/**
 * Stand-in for the video editor SDK's missing ParcelableEntity (outside code, not served by any
 * registry): the base of the SDK's parcelable models (ResourceConfig).
 */
interface ParcelableEntity : Parcelable
