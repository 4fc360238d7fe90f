/*
 * Holds a record of two integers and five byte arrays and converts it to and from a seven-element
 * encoded sequence. Fields are written and read in one fixed order: left, right, key bytes, value
 * bytes, nonce, data, then tag, so the tag comes last even though it is declared before the nonce.
 * from() accepts an existing record, null, or anything SequenceObject.getInstance can turn into a
 * sequence, and the private constructor then decodes by position. The accessor methods wrap the
 * raw arrays back into payload types.
 */
package unnamed;

public class EncodedRecord extends EncodableObject {
   private int leftValue;
   private int rightValue;
   private byte[] keyBytes;
   private byte[] valueBytes;
   private byte[] tagBytes;
   private byte[] nonceBytes;
   private byte[] dataBytes;

   @Override
   public EncodedPrimitive toEncodedPrimitive() {
      // This order must match the indexes read by the private constructor; swapping two octet
      // strings would silently swap their meanings on decode.
      final EncodableVector encoder = new EncodableVector();
      encoder.add(new EncodedInteger(this.leftValue));
      encoder.add(new EncodedInteger(this.rightValue));
      encoder.add(new OctetStringItem(this.keyBytes));
      encoder.add(new OctetStringItem(this.valueBytes));
      encoder.add(new OctetStringItem(this.nonceBytes));
      encoder.add(new OctetStringItem(this.dataBytes));
      encoder.add(new OctetStringItem(this.tagBytes));
      return new EncodedSequence(encoder);
   }

   public PayloadTag tagHolder() {
      return new PayloadTag(this.tagBytes);
   }

   public PayloadBytes dataHolder() {
      return new PayloadBytes(this.dataBytes);
   }

   public PayloadBytes nonceHolder() {
      return new PayloadBytes(this.nonceBytes);
   }

   public int getLeftValue() {
      return this.leftValue;
   }

   public int getRightValue() {
      return this.rightValue;
   }

   /**
    * Rebuilds the headers from the value bytes together with a fresh RequestPayload over the key
    * bytes.
    */
   public PayloadHeaders createDesc() {
      return new PayloadHeaders(this.createRequestType(), this.valueBytes);
   }

   public RequestPayload createRequestType() {
      return new RequestPayload(this.keyBytes);
   }

   /**
    * An existing record is returned as is and null stays null. Anything else is parsed, so its
    * elements must be integers at positions 0 and 1 and octet strings at positions 2 to 6, or the
    * casts throw ClassCastException.
    */
   public static EncodedRecord from(final Object encodable) {
      if (encodable instanceof EncodedRecord) {
         return (EncodedRecord)encodable;
      } else {
         return encodable != null ? new EncodedRecord(SequenceObject.getInstance(encodable)) : null;
      }
   }

   private EncodedRecord(final SequenceObject decoder) {
      this.leftValue = ((EncodedInteger)decoder.getObjectAt(0)).intValue();
      this.rightValue = ((EncodedInteger)decoder.getObjectAt(1)).intValue();
      this.keyBytes = ((OctetString)decoder.getObjectAt(2)).getOctets();
      this.valueBytes = ((OctetString)decoder.getObjectAt(3)).getOctets();
      this.nonceBytes = ((OctetString)decoder.getObjectAt(4)).getOctets();
      this.dataBytes = ((OctetString)decoder.getObjectAt(5)).getOctets();
      this.tagBytes = ((OctetString)decoder.getObjectAt(6)).getOctets();
   }

   public EncodedRecord(int leftValue, int rightValue, final RequestPayload requestPayload, final PayloadHeaders headers, final PayloadBytes nonce, final PayloadBytes encryptedPayload, final PayloadTag tagHolder) {
      this.leftValue = leftValue;
      this.rightValue = rightValue;
      this.keyBytes = requestPayload.getPayloadBytes();
      this.valueBytes = headers.getHeaderBytes();
      this.tagBytes = tagHolder.getTagBytes();
      this.nonceBytes = nonce.getValue();
      this.dataBytes = encryptedPayload.getValue();
   }
}
