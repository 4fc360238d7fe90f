/*
 * Contract for components that can be reset and report whether they are enabled.
 */
package unnamed;

public interface Resettable {
    void reset();
    boolean isEnabled();
}
