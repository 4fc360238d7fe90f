/*
 * Marker interface combining ExtOption and KeyedExt for one element type, adding nothing.
 */
package unnamed;

public interface ComposedKeyedExt<C extends ExtElement> extends ExtOption<C>, KeyedExt<C> {
}
