package unnamed

import com.ss.ugc.effectplatform.model.algorithm.FetchModelType

/** Maps each [FetchModelType] ordinal to the branch index used when switching over it. */
object FetchModelTypeMappings {
    /**
     * Ordinals not listed stay 0, which a switch treats as matching no branch.
     */
    @JvmField
    val `$SwitchMap$com$ss$ugc$effectplatform$model$algorithm$FetchModelType`: IntArray =
        IntArray(FetchModelType.values().size).apply {
            this[FetchModelType.ORIGIN.ordinal] = 1
            this[FetchModelType.ZIP.ordinal] = 2
        }
}
