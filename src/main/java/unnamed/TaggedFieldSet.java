/*
 * Holds up to three optional fields, each wrapped in an explicit tag 0, 1 or 2, and converts them
 * to and from a sequence. toPrimitive writes only the fields that are set, always in tag order 0,
 * 1, 2. The private constructor, reached through getInstance, fills the fields by tag number.
 */
package unnamed;

import java.util.Enumeration;

public class TaggedFieldSet extends EncodableObject
{
    private ThirdTaggedField tag2;
    private SecondTaggedField tag1;
    private FirstTaggedField tag0;

    @Override
    public PrimitiveObject toPrimitive()
    {
        ObjectVector enc = new ObjectVector(3);
        if (this.tag0 != null) {
            enc.add(new TaggedObject(true, 0, this.tag0));
        }
        if (this.tag1 != null) {
            enc.add(new TaggedObject(true, 1, this.tag1));
        }
        if (this.tag2 != null) {
            enc.add(new TaggedObject(true, 2, this.tag2));
        }
        return new SequenceObject(enc);
    }
    
    public static TaggedFieldSet getInstance(final Object o) {
        if (o instanceof TaggedFieldSet) {
            return (TaggedFieldSet)o;
        }
        if (o != null) {
            return new TaggedFieldSet(SequenceObjectBase.getInstance(o));
        }
        return null;
    }
    
    public FirstTaggedField getTag0() {
        return this.tag0;
    }
    
    public DerFirstTaggedField getTag0Platform() {
        final FirstTaggedField tag0 = this.tag0;
        // Returns tag0 unchanged when it is null or already a DerFirstTaggedField. Otherwise it
        // copies the contents into a new DerFirstTaggedField built with false.
        if (tag0 == null || tag0 instanceof DerFirstTaggedField) {
            return (DerFirstTaggedField)tag0;
        }
        return new DerFirstTaggedField(this.tag0.getContents(), false);
    }
    
    public ThirdTaggedField getTag2() {
        return this.tag2;
    }
    
    public SecondTaggedField getTag1() {
        return this.tag1;
    }
    
    private TaggedFieldSet(final SequenceObjectBase sequence) {
        final Enumeration elements = sequence.getObjects();
        // each element holds one field under an explicit tag 0, 1 or 2
        while (elements.hasMoreElements()) {
            // Every element must be a TaggedObjectBase or the cast throws. Elements may come in
            // any order, and a repeated tag overwrites the field read earlier.
            final TaggedObjectBase tagged = (TaggedObjectBase)elements.nextElement();
            final int tagNo = tagged.getTagNumber();
            if (tagNo == 0) {
                this.tag0 = FirstTaggedField.getInstance(tagged, true);
            }
            else if (tagNo == 1) {
                this.tag1 = SecondTaggedField.getInstance(tagged, true);
            }
            else {
                // Any tag number other than 0, 1 or 2 makes the whole sequence fail to parse.
                if (tagNo != 2) {
                    throw new IllegalArgumentException("unknown tag number: " + tagged.getTagNumber());
                }
                this.tag2 = ThirdTaggedField.getInstance(tagged, true);
            }
        }
    }
}
