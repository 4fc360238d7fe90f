/*
 * Holds a key identifier and five byte arrays, and encodes them as a nested sequence. The
 * constructor stores each array through ByteArrays.copy, and toPrimitive only reads the stored
 * fields.
 */
package unnamed;

public class SerializedKeyset extends EncodableObject {
    private final int keyId;
    private final byte[] keyData;
    private final byte[] salt;
    private final byte[] iv;
    private final byte[] tag;
    private final byte[] payload;

    public SerializedKeyset(int keyId, byte[] keyData, byte[] salt, byte[] iv, byte[] tag, byte[] payload) {
        this.keyId = keyId;
        this.keyData = ByteArrays.copy(keyData);
        this.salt = ByteArrays.copy(salt);
        this.iv = ByteArrays.copy(iv);
        this.tag = ByteArrays.copy(tag);
        this.payload = ByteArrays.copy(payload);
    }

    /**
     * Outer record: integer 0, then a sequence of keyId, keyData, salt, iv and tag in that order,
     * then payload wrapped as a tagged value with number 0 and flag true.
     */
    @Override
    public PrimitiveValue toPrimitive() {
        RecordBuilder recordBuilder = new RecordBuilder();
        recordBuilder.add(new IntegerValue(0L));
        RecordBuilder recordBuilder2 = new RecordBuilder();
        recordBuilder2.add(new IntegerValue(this.keyId));
        recordBuilder2.add(new BytesValue(this.keyData));
        recordBuilder2.add(new BytesValue(this.salt));
        recordBuilder2.add(new BytesValue(this.iv));
        recordBuilder2.add(new BytesValue(this.tag));
        recordBuilder.add(new SequenceValue(recordBuilder2));
        recordBuilder.add(new TaggedValue(true, 0, new BytesValue(this.payload)));
        return new SequenceValue(recordBuilder);
    }
}
