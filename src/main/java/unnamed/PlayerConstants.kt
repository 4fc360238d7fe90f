/*
 * Holds a single string constant used as a player's name.
 */
package unnamed

object PlayerConstants {
    const val CUT_SAME_PLAYER = "TalneNorPlayer"
}
