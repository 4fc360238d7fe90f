/*
 * Holds a fixed list of integer palette entries and translates between an entry's position and its
 * value. indexOf scans the list linearly, getEntry reads a position directly, and dump logs every
 * entry.
 */
package unnamed;

public class ArrayPalette extends Palette
{
    /**
     * The caller's array reference is kept as is, so later changes to that array show up in every
     * lookup.
     */
    private final int[] entries;
    
    public ArrayPalette(final int[] entries) {
        this.entries = entries;
    }
    
    @Override
    public int indexOf(final int n) {
        return this.indexOf(this.entries, n);
    }
    
    @Override
    public int getEntry(final int n) {
        return this.entries[n];
    }
    
    /**
     * Returns the first matching position, so with duplicate values the lowest index wins; -1
     * means the value is absent.
     */
    private int indexOf(final int[] array, final int n) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == n) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public void dump() {
        for (int i = 0; i < this.entries.length; ++i) {
            // Logs each entry in both decimal and hex.
            DebugLog.log(new StringBuffer("\tpalette[").append(i).append("]").toString(), new StringBuffer().append(this.entries[i]).append(" (0x").append(Integer.toHexString(this.entries[i])).append(")").toString());
        }
    }
    
    @Override
    public int size() {
        return this.entries.length;
    }
}
