/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package unnamed;

interface ValueFactory {
}
