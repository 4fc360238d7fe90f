/*
 * Declares an empty abstract class, which can only be instantiated through subclasses.
 */
package unnamed

public abstract class ValueStoreBase
