/*
 * Declares one compile-time string key for album configuration.
 */
package unnamed

object AlbumConstants {
    const val ALBUM_CONFIG_KEY = "album_config_key"
}
