/*
 * Base type for palettes that map indexes to entry values and back.
 */
package unnamed;

import org.apache.sanselan.ImageWriteException;

public abstract class Palette
{
    public abstract int getEntry(final int p0);
    
    public abstract int indexOf(final int p0) throws ImageWriteException;
    
    /**
     * Does nothing unless a subclass overrides it.
     */
    public void dump() {
    }
    
    public abstract int size();
}
