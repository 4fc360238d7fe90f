package unnamed;

/**
 * The handler of a premium sr1 filter option row (ItemPremiumSr1FilterOptionBinding's handler variable).
 * Nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public interface FilterOptionHandler {
}
