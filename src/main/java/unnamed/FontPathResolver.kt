package unnamed

import java.io.File

/**
 * A font resource's file: the item's path when it is a font file, else the first font file in the
 * folder its package was unpacked to; null when the path holds no font.
 */
class FontPathResolver {
    fun resolve(path: String): String? {
        val file = File(path)
        if (file.isFile) return if (isFont(file)) file.path else null
        return file.listFiles()?.sortedBy { it.name }?.firstOrNull { it.isFile && isFont(it) }?.path
    }

    private fun isFont(file: File) = file.extension.lowercase() in setOf("ttf", "otf", "ttc")

    companion object {
        val instance = FontPathResolver()
    }
}
