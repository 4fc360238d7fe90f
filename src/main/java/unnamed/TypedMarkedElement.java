/*
 * Joins TypedElement for type T with ElementMarker and adds no members of its own.
 */
package unnamed;

public interface TypedMarkedElement<T> extends TypedElement<T>, ElementMarker {
}
