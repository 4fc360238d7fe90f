// Stand-in for the album SDK's missing selector settings (imported as SelectorConfig by BaseMaterialSelectorViewModel; unnamed.SelectorConfig is the editor's item-list config, another class): the selector's settings BaseMaterialSelectorViewModel reads
// (multi-select strategy, rollback of a failed select-all, replace/remove in single-select mode).
package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy

class MaterialSelectorConfig {
    var multiSelectStrategy: MultiSelectStrategy = MultiSelectStrategy.ALL
    var selectMode: SelectMode = SelectMode.Standard
    val errorConfig = ErrorConfig()
    val replaceConfig = ReplaceConfig()

    class ErrorConfig(var rollbackOnError: Boolean = true)

    class ReplaceConfig(var replaceOnSelect: Boolean = true, var removeOnUnselect: Boolean = true)
}
