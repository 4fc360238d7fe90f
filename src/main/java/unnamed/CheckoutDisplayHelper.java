package unnamed;

/**
 * The checkout form's display helper (CheckoutFormFragment.displayHelper). The form calls no
 * member on it, so the type has none.
 */
public class CheckoutDisplayHelper {
}
