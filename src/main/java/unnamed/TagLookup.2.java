/*
 * Declares a single lookup from a string to a TagEntry.
 */
package unnamed;

public abstract interface TagLookup
{
    public abstract TagEntry findTag(String string);
}
