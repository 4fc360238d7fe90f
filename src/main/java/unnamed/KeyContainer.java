/*
 * Pairs a KeyInfo with a byte array and encodes them as a two-element sequence, key first, then an
 * octet string. from returns an existing instance unchanged, builds one from a sequence for other
 * non-null input, and returns null for null.
 */
package unnamed;

import java.util.Enumeration;

public class KeyContainer extends AsnObject {
    private KeyInfo key;
    private byte[] data;

    @Override
    public AsnPrimitive toAsnPrimitive() {
        AsnVector v = new AsnVector(2);
        v.add(key);
        v.add(new OctetStringValue(data));
        return new SequenceValue(v);
    }

    public byte[] getData() {
        return ArrayHelper.copy(data);
    }

    public KeyInfo getKey() {
        return key;
    }

    public static KeyContainer fromModels(TaggedAsnObject key, boolean autoRemoveKey) {
        return (from(AsnSequence.fromTagged(key, autoRemoveKey)));
    }

    public static KeyContainer from(Object obj) {
        if (obj instanceof KeyContainer) {
            return (KeyContainer) obj;
        }
        if (obj != null) {
            return new KeyContainer(AsnSequence.from(obj));
        }
        return null;
    }


    public KeyContainer(KeyInfo key, byte[] data) {
        this.data = ArrayHelper.copy(data);
        this.key = key;

    }

    public KeyContainer(AsnSequence modelsMap) {
        Enumeration e = modelsMap.getObjects();

        // Reads the elements in the order toAsnPrimitive writes them; a sequence with fewer than
        // two elements makes nextElement throw NoSuchElementException.
        key = KeyInfo.getInstance(e.nextElement());
        data = AsnOctetString.getInstance(e.nextElement()).getOctets();
    }
}
