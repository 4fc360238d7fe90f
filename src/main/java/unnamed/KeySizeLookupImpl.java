/*
 * Maps cipher algorithm object identifiers to key lengths in bits through a fixed table built once
 * in a static block and shared via INSTANCE. A lookup by algorithm identifier takes its algorithm
 * OID and consults the same table, and any OID absent from it yields -1.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class KeySizeLookupImpl
    implements KeySizeLookup
{
    public static final KeySizeLookup INSTANCE = new KeySizeLookupImpl();
    /**
     * Read-only once the static block wraps it, so lookups only read it; its values are read back
     * as Integer.
     */
    private static final Map KEY_SIZES;

    static
    {
        Map lookup = new HashMap();

        // This entry is keyed by an identifier built from its dotted string rather than a named
        // constant; HashMap lookup relies on ObjectIdentifier equals and hashCode, so an equal OID
        // built elsewhere finds it.
        lookup.put(new ObjectIdentifier("1.2.840.113533.7.66.10"), KeySizes.keySize(128));
        lookup.put(CipherOids.key192First, KeySizes.keySize(192));
        lookup.put(CipherOids.key192Second, KeySizes.keySize(192));
        lookup.put(CipherOids.key64First, KeySizes.keySize(64));
        lookup.put(CipherOids.key64Second, KeySizes.keySize(64));

        lookup.put(CipherFamilyOids.firstKey128, KeySizes.keySize(128));
        lookup.put(CipherFamilyOids.firstKey192, KeySizes.keySize(192));
        lookup.put(CipherFamilyOids.firstKey256, KeySizes.keySize(256));
        lookup.put(CipherFamilyOids.secondKey128, KeySizes.keySize(128));
        lookup.put(CipherFamilyOids.secondKey192, KeySizes.keySize(192));
        lookup.put(CipherFamilyOids.secondKey256, KeySizes.keySize(256));
        lookup.put(CipherFamilyOids.thirdKey128, KeySizes.keySize(128));
        lookup.put(CipherFamilyOids.thirdKey192, KeySizes.keySize(192));
        lookup.put(CipherFamilyOids.thirdKey256, KeySizes.keySize(256));
        lookup.put(CipherFamilyOids.fourthKey128, KeySizes.keySize(128));
        lookup.put(CipherFamilyOids.fourthKey192, KeySizes.keySize(192));
        lookup.put(CipherFamilyOids.fourthKey256, KeySizes.keySize(256));
        lookup.put(CipherFamilyOids.fifthKey128, KeySizes.keySize(128));
        lookup.put(CipherFamilyOids.fifthKey192, KeySizes.keySize(192));
        lookup.put(CipherFamilyOids.fifthKey256, KeySizes.keySize(256));

        lookup.put(AltCipherFamilyOids.firstKey128, KeySizes.keySize(128));
        lookup.put(AltCipherFamilyOids.firstKey192, KeySizes.keySize(192));
        lookup.put(AltCipherFamilyOids.firstKey256, KeySizes.keySize(256));
        lookup.put(AltCipherFamilyOids.secondKey128, KeySizes.keySize(128));
        lookup.put(AltCipherFamilyOids.secondKey192, KeySizes.keySize(192));
        lookup.put(AltCipherFamilyOids.secondKey256, KeySizes.keySize(256));

        lookup.put(Key128CipherOids.cipher, KeySizes.keySize(128));

        lookup.put(Key64CipherOids.cipher, KeySizes.keySize(64));

        lookup.put(Key256CipherOids.cipher, KeySizes.keySize(256));

        KEY_SIZES = Collections.unmodifiableMap(lookup);
    }

    /**
     * Delegates to the OID lookup and turns any non-positive result into -1, so callers see either
     * a positive bit length or -1.
     */
    @Override
    public int getKeySize(AlgorithmIdentifier algorithmIdentifier)
    {
        int length = getKeySize(algorithmIdentifier.getAlgorithm());
        return length > 0 ? length : -1;
    }

    @Override
    public int getKeySize(ObjectIdentifier oid)
    {
        // An OID never put in the static block gets null from the map, and -1 is returned in place
        // of a size.
        Integer length = (Integer)KEY_SIZES.get(oid);
        return length != null ? length : -1;
    }
}
