/*
 * Empty interface with no methods, so implementing it adds no required behavior.
 */
package unnamed;

public interface WriteMode {
}
