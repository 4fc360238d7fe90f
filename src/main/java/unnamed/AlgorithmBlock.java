/*
 * Holds a three-part record of an algorithm identifier, a parameter set and a byte payload, and
 * converts it to and from a DER sequence. getInstance returns an existing instance unchanged or
 * parses any other non-null object as a sequence, and toPrimitive writes the fields in the same
 * order the private constructor reads them.
 */
package unnamed;

public class AlgorithmBlock
    extends EncodableObject
{
    private final AlgorithmId algorithm;
    private final ParameterSet parameters;
    private final byte[] data;

    @Override
    public ErrorConstants toPrimitive()
    {
        // The order algorithm, parameters, data must match indices 0, 1 and 2 read by the sequence
        // constructor, or a round trip would mix up the fields.
        EncodableVector v = new EncodableVector(3);

        v.add(algorithm);
        v.add(parameters);
        v.add(new TimePickerDateItem(data));

        return new DerSequence(v);
    }

    public ParameterSet getParameters()
    {
        return parameters;
    }

    public byte[] getData()
    {
        return ByteArrays.copy(data);
    }

    public AlgorithmId getAlgorithm()
    {
        return algorithm;
    }

    public static AlgorithmBlock getInstance(
        Object  o)
    {
        if (o instanceof AlgorithmBlock)
        {
            return (AlgorithmBlock)o;
        }
        else if (o != null)
        {
            return new AlgorithmBlock(Sequence.from(o));
        }

        return null;
    }

    public AlgorithmBlock(
        AlgorithmId                  algorithm,
        ParameterSet                 parameters,
        byte[]                       data)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
        this.data = ByteArrays.copy(data);
    }

    private AlgorithmBlock(
        Sequence seq)
    {
        // Exactly three elements are required, so a shorter or longer sequence fails before any
        // field is read.
        if (seq.size() != 3)
        {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        this.algorithm = AlgorithmId.from(seq.get(0));
        this.parameters = ParameterSet.from(seq.get(1));
        this.data = ByteArrays.copy(ByteString.from(seq.get(2)).getBytes());
    }
}
