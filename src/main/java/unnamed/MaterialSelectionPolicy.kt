// Stand-in for the album SDK's missing MaterialSelectionPolicy: the multi-select strategy a selector is locked to
// (MaterialSelectorViewModel calls lock(MaterialSelectionPolicy.DEFAULT) when built).
package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy

enum class MaterialSelectionPolicy(val strategy: MultiSelectStrategy) {
    DEFAULT(MultiSelectStrategy.ALL)
}

fun <DATA> MaterialSelector<DATA>.lock(policy: MaterialSelectionPolicy) {
    updateConfig(true) { it.multiSelectStrategy = policy.strategy }
}
