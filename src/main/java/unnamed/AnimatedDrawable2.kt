/*
 * Adds a mutable isEnabled flag to AnimatedDrawableBase for non-null DATA.
 */
package unnamed

public interface AnimatedDrawable2<DATA : Any> : AnimatedDrawableBase<DATA> {
  public var isEnabled: Boolean
}
