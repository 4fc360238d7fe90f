/*
 * Bundles an effect with its optional download URL list and optional directory.
 */
package unnamed

data class EffectFetcherArguments(
    val effect: EffectModel,
    val downloadUrl: List<String>?,
    val effectDir: String?
)
