/*
 * Static lookup from identifiers to integer sizes, filled once in the static block with values of
 * 128, 192 or 256.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SizeTable {
    private static Map sMap = new HashMap();

    static {
        // The default source's identifier is registered first with 192.
        sMap.put(IdentifierSource.DEFAULT.getIdentifier(), Ints.box(192));
        sMap.put(PrimaryIdentifiers.ID_128, Ints.box(128));
        sMap.put(PrimaryIdentifiers.ID_192, Ints.box(192));
        sMap.put(PrimaryIdentifiers.ID_256, Ints.box(256));
        sMap.put(SecondaryIdentifiers.ID_128, Ints.box(128));
        sMap.put(SecondaryIdentifiers.ID_192, Ints.box(192));
        sMap.put(SecondaryIdentifiers.ID_256, Ints.box(256));
    }

    // Returns the size registered for the identifier, or -1 when it is unknown
    public static int getSize(Identifier resIdEnum) {
        Integer i = (Integer) sMap.get(resIdEnum);

        // Example: getSize(SecondaryIdentifiers.ID_128) returns 128.
        if (i != null) {
            return i.intValue();
        }

        return -1;
    }

}
