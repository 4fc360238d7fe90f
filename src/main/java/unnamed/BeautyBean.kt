/*
 * Mutable holder grouping a multi-select strategy with two further settings, each with a default
 * value.
 */
package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy

/**
 * Default arguments are evaluated on every construction, so each instance gets its own play value.
 */
class BeautyBean (
    var strategy: MultiSelectStrategy = MultiSelectStrategy.ALL,

    var play:mutedPlay=mutedPlay(),

    var constraints:DimensionCompanionfillToConstraints1 = DimensionCompanionfillToConstraints1.getJSHierarchy

)
