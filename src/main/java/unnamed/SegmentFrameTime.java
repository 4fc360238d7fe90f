/*
 * Holds a versioned key record and converts it to and from a sequence of four parts: a version
 * integer of 0, the AlgorithmInfo, the key bytes as an octet value, and optional KeyAttributes.
 * getInstance accepts an existing instance or anything SequenceValueBase can read. The sequence
 * constructor reads the elements back in the same order that toDer writes them.
 */
package unnamed;

import java.util.Enumeration;

public class SegmentFrameTime extends EncodableBase
{
    private KeyAttributes attributes;
    private OctetValue privateKey;
    private AlgorithmInfo listener;
    
    @Override
    public PrimitiveBase toDer() {
        final ValueVector vector = new ValueVector();
        vector.add(new IntegerValue(0L));
        vector.add(this.listener);
        vector.add(this.privateKey);
        if (this.attributes != null) {
            // The attributes go under tag 0 with false as the first argument, which matches the
            // false passed to KeyAttributes.getInstance when parsing.
            vector.add(new TaggedValue(false, 0, this.attributes));
        }
        return new SequenceValue(vector);
    }
    
    public EncodableValue getEncodedView() {
        // The constructor stores the encodable as its DER bytes, so this re-parses those octets to
        // give back the structure.
        return PrimitiveBase.fromByteArray(this.privateKey.getOctets());
    }
    
    public AlgorithmInfo getListener() {
        return this.listener;
    }
    
    public static SegmentFrameTime getInstance(final Object o) {
        if (o instanceof SegmentFrameTime) {
            return (SegmentFrameTime)o;
        }
        if (o != null) {
            return new SegmentFrameTime(SequenceValueBase.getInstance(o));
        }
        return null;
    }
    
    public SegmentFrameTime(final AlgorithmInfo listener, final EncodableValue encodable) {
        this(listener, encodable, null);
    }
    
    public SegmentFrameTime(final AlgorithmInfo listener, final EncodableValue encodable, final KeyAttributes attributes) {
        this.privateKey = new DerOctetValue(encodable.toPrimitive().getEncoded("DER"));
        this.listener = listener;
        this.attributes = attributes;
    }
    
    public SegmentFrameTime(final SequenceValueBase sequence) {
        final Enumeration elements = sequence.getObjects();
        // Elements are read by position. A first element that is not an IntegerValue fails the
        // cast, and any version other than 0 is rejected.
        if (((IntegerValue)elements.nextElement()).getValue().intValue() != 0) {
            throw new IllegalArgumentException("wrong version for private key info");
        }
        this.listener = AlgorithmInfo.getInstance(elements.nextElement());
        this.privateKey = OctetValue.getInstance(elements.nextElement());
        // attributes are optional
        if (elements.hasMoreElements()) {
            this.attributes = KeyAttributes.getInstance((TaggedValueBase)elements.nextElement(), false);
        }
    }
}
