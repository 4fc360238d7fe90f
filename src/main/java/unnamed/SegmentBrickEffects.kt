/*
 * Builds a BrickEffect from effect files resolved for a model file and locale, plus a
 * locale-derived default segment.
 */
package unnamed

import java.io.File

fun getBrickEffect(
    mixModel: File,
    locale: String,
    update: BrickSegment = segmentFor(BrickSegment.Defaults, locale)
): BrickEffect {
    return BrickEffect(EffectFiles.resolve(mixModel, locale), update)
}
