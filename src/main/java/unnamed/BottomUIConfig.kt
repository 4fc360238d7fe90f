/*
 * Bundles the five bottom-panel view configs in one mutable data class; each default is a new
 * instance built when the constructor runs.
 */
package unnamed

data class BottomUIConfig @JvmOverloads constructor(
    var funcBarViewConfig: FuncBarViewConfig = FuncBarViewConfig(),
    var optPanelViewConfig: OptPanelViewConfig = OptPanelViewConfig(),
    var resourceListViewConfig: ResourceListViewConfig = ResourceListViewConfig(),
    var filterPanelViewConfig: FilterPanelViewConfig = FilterPanelViewConfig(),
    var adjustPanelViewConfig: AdjustPanelViewConfig = AdjustPanelViewConfig()
)
