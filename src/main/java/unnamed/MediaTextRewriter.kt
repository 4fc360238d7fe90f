/*
 * Replaces every "photo" with "media", ignoring case, when count is above zero; otherwise returns
 * text unchanged.
 */
package unnamed

fun replacePhotoWithMedia(listener: RewriteListener?, text: String, count: Int): String =
    if (count > 0) text.replace("photo", "media", ignoreCase = true) else text
