/*
 * Declares an empty VertexCount class with no fields or methods.
 */
package unnamed;

public class VertexCount {
}
