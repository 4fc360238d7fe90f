/*
 * Holds a file-private qualified class name string.
 */
package unnamed

private const val COMPRESS_CLASS_NAME = "cutui.Compress"
