package unnamed;

/**
 * The view model of a home chart gallery photo (LayoutItemHomeChartGalleryPhotoBinding's viewModel variable).
 * Nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public class ChartGalleryViewModel {
}
