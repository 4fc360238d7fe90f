/*
 * Holds a required IntegerTag and an optional OptionalTag and encodes them as a sequence of one or
 * two elements, leaving the second out when it is null. getInstance returns an existing
 * PairSequence as is, converts any other non-null object through ElementSequence, and returns null
 * for null.
 */
package unnamed;

/**
 * A sequence of a first element and an optional second element.
 */
public class PairSequence
    extends BaseEncodable
{
    public static final IntegerTag TAG_0 = new IntegerTag(0);
    public static final IntegerTag TAG_1 = new IntegerTag(1);
    public static final IntegerTag TAG_2 = new IntegerTag(2);
    public static final IntegerTag TAG_3 = new IntegerTag(3);

    private IntegerTag first;
    private OptionalTag second;

    @Override
    public Primitive toPrimitive() {
        VectorBuilder vector = new VectorBuilder(2);
        vector.add(first);

        if(second != null){
            vector.add(second);
        }

        return new PrimitiveSequence(vector);
    }

    public IntegerTag getFirst() {
        return first;
    }

    public OptionalTag getSecond() {
        return second;
    }

    public static PairSequence getInstance(Object obj){
        if (obj instanceof PairSequence){
            return (PairSequence) obj;
        }

        if (obj != null){
            return new PairSequence(ElementSequence.getInstance(obj));
        }

        return null;
    }

    private PairSequence(ElementSequence vector){
        this.first = IntegerTag.fromObject(vector.getElement(0));

        // A sequence of any size other than two leaves second null, so only its first element is
        // read.
        if (vector.size() == 2){
            this.second = OptionalTag.fromObject(vector.getElement(1));
        }
    }

    public PairSequence(IntegerTag first, OptionalTag second){
        this.first = first;
        this.second = second;
    }
}
