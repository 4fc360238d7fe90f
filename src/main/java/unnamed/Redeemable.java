/*
 * Declares one check, isAvailable, reporting whether an implementing object is available.
 */
package unnamed;

public interface Redeemable {
    boolean isAvailable();
}
