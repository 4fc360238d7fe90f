/*
 * Receives a new total price as a double.
 */
package unnamed;

public interface PriceChangeListener {
    void setTotalPrice(double newPrice);
}
