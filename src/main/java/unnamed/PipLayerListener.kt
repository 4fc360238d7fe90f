package unnamed

/** The pip layer view model's listener (missing in the tree; its one caller, PipLayerViewModel, keeps one and calls nothing on it). */
interface PipLayerListener
