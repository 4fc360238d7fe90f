/*
 * Carries an optional alpha value; null when none was given.
 */
package unnamed

data class AlphaEvent(
    val alpha: Float? = null
);
