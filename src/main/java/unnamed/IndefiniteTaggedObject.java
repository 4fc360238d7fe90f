/*
 * Encodes a tagged value in indefinite-length form, either wrapping the whole inner object
 * (explicit) or writing its members directly under the tag (implicit). encodedLength() and
 * isConstructed() report size and form ahead of encode(). An empty object writes only the tag, the
 * length octet and the end marker, and both checks cover that case first.
 */
package unnamed;

import java.util.Enumeration;

public class IndefiniteTaggedObject extends TaggedObjectBase {

   public IndefiniteTaggedObject(boolean explicit, int tagNo, Encodable obj) {
      super(explicit, tagNo, obj);
   }

   @Override
   boolean isConstructed() {
      // Explicit and empty tags are always constructed; an implicit tag takes its form from the
      // inner object's DER encoding.
      if(!this.empty) {
         return this.explicit?true:this.obj.toPrimitive().toDerForm().isConstructed();
      } else {
         return true;
      }
   }

   @Override
   int encodedLength() {
      if(!this.empty) {
         int length = this.obj.toPrimitive().encodedLength();
         // The implicit case counts one octet less than the inner encoding, so a tag length of 1
         // and an inner length of 5 give 1 + 5 - 1 = 5.
         return this.explicit?LengthUtil.tagLength(this.tagNo) + LengthUtil.bodyLength(length) + length:LengthUtil.tagLength(this.tagNo) + length - 1;
      } else {
         return 1 + LengthUtil.tagLength(this.tagNo);
      }
   }

   @Override
   void encode(EncodingOutput output) {
      try {
         // Indefinite-length form: 0x80 length octet, closed by two zero octets
         output.writeTag(160, this.tagNo);
         output.write(128);
         if(!this.empty) {
            // Implicit tagging writes the inner members one by one: octet strings as chunks (plain
            // ones are wrapped in ChunkedOctetString first), and sequences and sets by their
            // elements; any other type throws NotImplementedException.
            if(!this.explicit) {
               Encodable base = this.obj;
               Enumeration elements;
               if(base instanceof OctetStringValue) {
                  if(base instanceof ChunkedOctetString) {
                     elements = ((ChunkedOctetString)base).getChunks();
                  } else {
                     elements = (new ChunkedOctetString(((OctetStringValue)base).getOctets())).getChunks();
                  }
               } else if(base instanceof ElementSequence) {
                  elements = ((ElementSequence)base).getElements();
               } else {
                  if(!(base instanceof ElementSet)) {
                     String name = this.obj.getClass().getName();
                     throw new errors.NotImplementedException("not implemented: " + name);
                  }

                  elements = ((ElementSet)base).getElements();
               }

               while(elements.hasMoreElements()) {
                  output.writeObject((Encodable)elements.nextElement());
               }
            } else {
               output.writeObject(this.obj);
            }
         }

         output.write(0);
         output.write(0);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions from the output unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
