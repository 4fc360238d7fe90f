package unnamed;

/**
 * The section of a booking-menu dish photo row (ItemBookingMenuDishPhotoBinding's section variable). Nothing
 * calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public class DishPhotoSection {
}
