/*
 * Immutable value that holds two URL strings, one for sample-video uploads and one for cover
 * uploads.
 */
package unnamed

data class TemplateConfig(
    val uploadSampleVideoUrl: String,
    val uploadCoverUrl: String
)
