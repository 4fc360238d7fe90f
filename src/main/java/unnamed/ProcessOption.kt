package unnamed

/**
 * What the gallery picker asks the editor bridge to process (written from its caller,
 * GalleryPickerViewModel.bindOpt, which hands it to EditorBridge.process).
 */
class ProcessOption
