/*
 * Carries two integers and five byte encodings and converts them to and from a seven-element
 * encoded sequence. The sequence order is primary size, secondary size, base, derived, first
 * paired, second paired, final, and the parsing constructor reads the same positions, so both must
 * change together. Getters build fresh parameter objects from the stored bytes on each call rather
 * than keeping them.
 */
package unnamed;

public class PacketData extends EncodableObject {
    private int primarySize;
    private int secondarySize;
    private byte[] baseEncoding;
    private byte[] derivedEncoding;
    private byte[] finalEncoding;
    private byte[] firstPairedEncoding;
    private byte[] secondPairedEncoding;

    public FinalParameter getFinalParameter() {
        return new FinalParameter(this.finalEncoding);
    }

    public PairedParameter getSecondPaired() {
        return new PairedParameter(this.secondPairedEncoding);
    }

    public PairedParameter getFirstPaired() {
        return new PairedParameter(this.firstPairedEncoding);
    }

    public int getPrimarySize() {
        return this.primarySize;
    }

    public int getSecondarySize() {
        return this.secondarySize;
    }

    /**
     * The derived parameter is rebuilt against a new base parameter, so it depends on the base
     * encoding as well as its own.
     */
    public DerivedParameter getDerived() {
        return new DerivedParameter(getBase(), this.derivedEncoding);
    }

    public BaseParameter getBase() {
        return new BaseParameter(this.baseEncoding);
    }

    @Override
    public EncodedPrimitive toEncodedPrimitive() {
        EncodableVector vector = new EncodableVector();
        vector.add(new EncodedInteger(this.primarySize));
        vector.add(new EncodedInteger(this.secondarySize));
        vector.add(new EncodedOctetString(this.baseEncoding));
        vector.add(new EncodedOctetString(this.derivedEncoding));
        vector.add(new EncodedOctetString(this.firstPairedEncoding));
        vector.add(new EncodedOctetString(this.secondPairedEncoding));
        // Final goes last even though its getter comes first; the position, not field order, must
        // match index 6 in the parser.
        vector.add(new EncodedOctetString(this.finalEncoding));
        return new EncodedSequence(vector);
    }

    /**
     * Returns the same object if it is already a PacketData and null for null; anything else is
     * parsed as a sequence, which throws if the elements are the wrong types.
     */
    public static PacketData getInstance(Object source) {
        PacketData result;
        if (source instanceof PacketData) {
            result = (PacketData) source;
        } else {
            result = source != null ? new PacketData(SequenceObject.getInstance(source)) : null;
        }

        return result;
    }

    private PacketData(SequenceObject sequence) {
        // intValue keeps only the low 32 bits, so an encoded integer above Integer.MAX_VALUE comes
        // back changed.
        this.primarySize = ((EncodedInteger) sequence.getObjectAt(0)).getValue().intValue();
        this.secondarySize = ((EncodedInteger) sequence.getObjectAt(1)).getValue().intValue();
        this.baseEncoding = ((OctetStringObject) sequence.getObjectAt(2)).getOctets();
        this.derivedEncoding = ((OctetStringObject) sequence.getObjectAt(3)).getOctets();
        this.firstPairedEncoding = ((OctetStringObject) sequence.getObjectAt(4)).getOctets();
        this.secondPairedEncoding = ((OctetStringObject) sequence.getObjectAt(5)).getOctets();
        this.finalEncoding = ((OctetStringObject) sequence.getObjectAt(6)).getOctets();
    }

    public PacketData(int primarySize, int secondarySize, BaseParameter base, DerivedParameter derived, PairedParameter firstPaired, PairedParameter secondPaired, FinalParameter finalParameter) {
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        // Only the encoded bytes are stored, so later getters return equal but new parameter
        // objects.
        this.baseEncoding = base.getEncoded();
        this.derivedEncoding = derived.getEncoded();
        this.finalEncoding = finalParameter.getEncoded();
        this.firstPairedEncoding = firstPaired.getEncoded();
        this.secondPairedEncoding = secondPaired.getEncoded();
    }
}
