/*
 * Stores two integers, three byte arrays and a nested value, and converts them to and from a
 * six-element encoded sequence. toPrimitive writes primary color, accent color, request bytes,
 * image bytes, thumbnail bytes and the nested table in that order. The private constructor reads
 * the same indices back, so both sides must change together. The accessors wrap the stored bytes
 * in value objects on each call.
 */
package unnamed;

public class ColorThemeTable extends EncodableObject {
    private int accentColor;
    private byte[] imageBytes;
    private byte[] thumbnailBytes;
    private int primaryColor;
    private byte[] requestBytes;
    private NestedValue nestedTable;

    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableList builder = new EncodableList();
        // Encoding order differs from the field declaration order: index 0 is primary, 1 accent, 2
        // request, 3 image, 4 thumbnail, 5 nested.
        builder.add(new EncodedInteger(this.primaryColor));
        builder.add(new EncodedInteger(this.accentColor));
        builder.add(new EncodedOctets(this.requestBytes));
        builder.add(new EncodedOctets(this.imageBytes));
        builder.add(new EncodedOctets(this.thumbnailBytes));
        builder.add(this.nestedTable);
        return new EncodedSequence(builder);
    }

    public BytesValue thumbnailUtil() {
        return new BytesValue(this.thumbnailBytes);
    }

    public int getPrimaryColor() {
        return this.primaryColor;
    }

    public int getAccentColor() {
        return this.accentColor;
    }

    public FieldBoundValue imageDesc() {
        // Pairs a freshly wrapped request element with the raw image bytes, so each call builds
        // new wrapper objects.
        return new FieldBoundValue(imageRequest(), this.imageBytes);
    }

    public FieldElement imageRequest() {
        return new FieldElement(this.requestBytes);
    }

    public NestedValue getNestedTable() {
        return this.nestedTable;
    }

    /**
     * Returns an existing instance unchanged and returns null for null input; anything else is
     * parsed as a sequence.
     */
    public static ColorThemeTable from(Object obj) {
        if (obj instanceof ColorThemeTable) {
            return (ColorThemeTable) obj;
        }
        if (obj != null) {
            return new ColorThemeTable(SequenceValue.from(obj));
        }
        return null;
    }

    private ColorThemeTable(SequenceValue sequence) {
        // Each element is cast to the type written at that index, so a sequence with a different
        // layout fails with ClassCastException rather than being skipped.
        this.primaryColor = ((EncodedInteger) sequence.get(0)).intValue();
        this.accentColor = ((EncodedInteger) sequence.get(1)).intValue();
        this.requestBytes = ((OctetValue) sequence.get(2)).getBytes();
        this.imageBytes = ((OctetValue) sequence.get(3)).getBytes();
        this.thumbnailBytes = ((OctetValue) sequence.get(4)).getBytes();
        this.nestedTable = NestedValue.from(sequence.get(5));
    }

    /**
     * The wrapper arguments are reduced to their encoded bytes here; the accessors rebuild
     * wrappers from those bytes later.
     */
    public ColorThemeTable(int i, int i2, FieldElement fieldElement, FieldBoundValue fieldBoundValue, BytesValue bytesValue, NestedValue nestedValue) {
        this.primaryColor = i;
        this.accentColor = i2;
        this.requestBytes = fieldElement.getEncoded();
        this.imageBytes = fieldBoundValue.getEncoded();
        this.thumbnailBytes = bytesValue.getEncoded();
        this.nestedTable = nestedValue;
    }
}
