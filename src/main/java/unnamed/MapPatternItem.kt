package unnamed

import android.os.Parcelable

/**
 * One dash, dot or gap of a stroke pattern (StrokePattern).
 */
interface MapPatternItem : Parcelable
