/*
 * Exposes one ForwardingSortedSetMultimap through a single getter.
 */
package unnamed;

public interface MultimapHolder
{
    ForwardingSortedSetMultimap getMultimap();
}
