package unnamed;

/**
 * The price-group data of a booking-menu price group row (ItemBookingMenuPriceGroupBinding's priceGroupData
 * variable). Nothing calls a member on it and no caller sets it; written from the binding, which only stores
 * it.
 */
public class PriceGroupData {
}
