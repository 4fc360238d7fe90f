/*
 * An immutable String-keyed lookup table built once by copyOf from a Map and read by get,
 * getIgnoreCase and keys. Pairs sit in one Object array: a primary area indexed by hash, a
 * half-size secondary area shared by neighbouring primary slots, then a linear spill-over list.
 * get checks the primary slot, and getWithProbing follows the same order that copyOf used to place
 * each key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ImmutableStringMap implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Shared result for an empty input map; both of its primary slots are null, so every get on it
     * returns null.
     */
    private static final ImmutableStringMap EMPTY
            = new ImmutableStringMap(
            1, 0, new Object[4]);

    // Mask used to determine primary slot based on hash
    private final int mask;
    // Used length of the spill-over area
    private final int entryCount;
    /* Key/value pairs: primary slots, then secondary slots, then spill-over entries.
     */
    private final Object[] table;

    private ImmutableStringMap(int mask, int count, Object[] table) {
        this.mask = mask;
        entryCount = count;
        this.table = table;
    }

    public static <T> ImmutableStringMap copyOf(Map<String, T> input)
    {
        if (input.isEmpty()) {
            return EMPTY;
        }
        // Example: 3 entries give scale 8 and mask 7, so there are 8 primary and 4 secondary pair
        // slots, and the array holds 24 elements.
        int scale = tableSize(input.size());
        int mask = scale-1;
        int hashAreaSize = scale+(scale>>1);
        Object[] hashArea = new Object[hashAreaSize*2];
        int i = 0;
        for (Map.Entry<String, T> line : input.entrySet()) {
            String key = line.getKey();
            if (key == null) { // not legal input
                continue;
            }
            int hash = key.hashCode();
            int index = hash & mask;
            int offset = index+index;
            if (hashArea[offset] != null) {
                // Secondary slot: two neighbouring primary indexes share one, e.g. index 5 maps to
                // (5>>1)+8 = 10, element offset 20, when scale is 8.
                offset = ((index>>1)+scale) << 1;
                if (hashArea[offset] != null) {
                    // Spill-over pairs start right after the hash area and are appended in order;
                    // i counts array elements, two per entry, and becomes entryCount.
                    offset = (hashAreaSize << 1) + i;
                    i += 2;
                    if (offset >= hashArea.length) {
                        // The first array has no spill-over room, so it grows by 4 elements, room
                        // for two pairs, whenever the next spill offset falls past the end.
                        hashArea = Arrays.copyOf(hashArea, hashArea.length+4);
                    }
                }
            }
            hashArea[offset] = key;
            hashArea[offset+1] = line.getValue();
        }
        return new ImmutableStringMap(mask, i, hashArea);
    }

    public Object get(String key)
    {
        // A null key throws NullPointerException here; the identity check skips equals when the
        // same String instance is passed.
        int slot = key.hashCode() & mask;

        int ix = slot << 1;
        Object match = table[ix];
        if (match == key || key.equals(match)) {
            return table[ix+1];
        }
        return getWithProbing(key, slot, match);
    }

    private final Object getWithProbing(String key, int slot, Object match)
    {
        // copyOf fills the primary slot before trying any other, so an empty primary slot means
        // the key is absent.
        if (match == null) {
            return null;
        }

        final int mask = this.mask;
        int areaStart = mask+1;
        // Same secondary index as copyOf: scale plus half the primary index, doubled into an
        // element offset.
        int ix = (areaStart + (slot>>1)) << 1;
        match = table[ix];
        if (key.equals(match)) {
            return table[ix+1];
        }
        if (match != null) { // no, not an empty slot: spill-over
            // Start of spill-over is 1.5 times scale pairs, e.g. element 24 when scale is 8; only
            // entryCount elements are scanned.
            areaStart = (areaStart+(areaStart>>1)) << 1;
            for (int i = areaStart, end = i+entryCount; i < end; i += 2) {
                match = table[i];
                if (match == key || key.equals(match)) {
                    return table[i+1];
                }
            }
        }
        return null;
    }

    public Object getIgnoreCase(String key)
    {
        // Scans the primary, secondary and spill-over areas in turn, so cost grows with table
        // size; the first case-insensitive match in table order wins.
        for (int i = 0, end = table.length; i < end; i += 2) {
            Object s = table[i];
            if ((s != null) && ((String) s).equalsIgnoreCase(key)) {
                return table[i+1];
            }
        }
        return null;
    }

    public List<String> keys()
    {
        // Keys come out in table order, not in the input map's iteration order.
        int end = table.length;

        final List<String> keyList
                = new ArrayList<>(end >> 2);

        for (int i = 0; i < end; i += 2) {
            Object s = table[i];
            if (s != null) {
                keyList.add((String) s);
            }
        }
        return keyList;
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    private final static int tableSize(int capacity)
    {
        // Example: 100 entries become 125 after adding a quarter, and doubling from 32 stops at
        // 128.
        if (capacity <= 5) {
            return 8;
        }

        if (capacity <= 12) {
            return 16;
        }
        int scale = 32;
        capacity += (capacity >> 2);
        while (scale < capacity) {
            scale += scale;
        }
        return scale;
    }
}
