/*
 * Abstract subtype of TintListSource that adds no members of its own.
 */
package unnamed;

public abstract class BaseTickTintList extends TintListSource {}
