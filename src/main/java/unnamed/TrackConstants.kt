/*
 * Holds track constants; DEFAULT_INDEX is zero and the group name is private.
 */
package unnamed

internal object TrackConstants {

    private const val RELATION_VIDEO_GROUP = "RelationVideoGroup"
    const val DEFAULT_INDEX = 0
}
