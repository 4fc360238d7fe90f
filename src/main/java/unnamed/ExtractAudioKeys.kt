/*
 * Holds the string key constant for the album extract-audio entry.
 */
package unnamed

object ExtractAudioKeys {
    const val ALBUM_EXTRACT_AUDIO = "editor_album_extract_audio"
}
