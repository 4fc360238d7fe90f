package unnamed

/** Inverted, range: [-1.0f, 1.0f] */
fun Float.invertedSignedFromUnit(): Float = (0.5f - this) * 2

/** Signed -> Unit */
fun Float.unitFromSigned(): Float = (this / 2) + 0.5f

/** Inverted, range: [0.0f, 1.0f] */
fun Float.invertedUnitFromSigned(): Float = 0.5f - (this / 2)

/** Unit -> Signed */
fun Float.signedFromUnit(): Float = (this - 0.5f) * 2
