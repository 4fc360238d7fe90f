package unnamed

/**
 * The gallery picker's camera settings (written from its caller, GalleryPickerViewModel.setPickerItems,
 * which hands a Config to the camera tab): the config the camera tab is set up with.
 */
class CameraSettings {
    class Config
}
