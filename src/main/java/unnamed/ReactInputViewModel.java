package unnamed;

/**
 * The view model of the booking edit-menu layout (LayoutBookingEditMenuBinding's viewModel variable). Nothing
 * calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public class ReactInputViewModel {
}
