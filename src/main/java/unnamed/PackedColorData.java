/*
 * Holds two integers, three encoded byte arrays and one parameter element, and converts them to
 * and from a six-element encoded sequence. The public constructor stores the encoded forms of its
 * three typed arguments; the create methods rebuild those typed objects from the stored bytes each
 * time they are called. The sequence order written by toPrimitive is the one the private
 * constructor reads, so both must change together.
 */
package unnamed;

public class PackedColorData extends EncodableObject
{
    public InternalData createInternal(){
        return new InternalData(bytesC);
    }

    public int getIntA(){
        return intA;
    }

    public int getIntB(){
        return intB;
    }

    public ConverterResult createTypefaceResult(){
        return new ConverterResult(createConverter(), bytesB);
    }

    /**
     * The typeface result below also builds its converter here, so both depend on bytesA.
     */
    public Converter createConverter(){
        return new Converter(bytesA);
    }

    public ParameterElement getListener()
    {
        return listener;
    }

    @Override
    public PrimitiveElement toPrimitive()
    {
        ElementVector supportNavigationBar = new ElementVector();
        supportNavigationBar.add(new IntegerElement(intA));
        supportNavigationBar.add(new IntegerElement(intB));
        supportNavigationBar.add(new EncodedBytes(bytesA));
        supportNavigationBar.add(new EncodedBytes(bytesB));
        supportNavigationBar.add(new EncodedBytes(bytesC));
        supportNavigationBar.add(listener);
        return new EncodedSequence(supportNavigationBar);
    }

    /**
     * Returns the same instance when given one, parses any other non-null object as a sequence,
     * and returns null for null.
     */
    public static PackedColorData from(Object obj)
    {

        if (obj instanceof PackedColorData) {
            return (PackedColorData)obj;
        }
        else if (obj != null)
        {
            return new PackedColorData(SequenceElement.getInstance(obj));
        }
        else
        {
            return null;
        }
    }

    private PackedColorData(SequenceElement supportPacketTreeReader)
    {
        // Each cast assumes the element type written by toPrimitive at that index; a sequence with
        // a different type at a position throws ClassCastException.
        intA = ((IntegerElement)supportPacketTreeReader.getObjectAt(0)).getValue().intValue();
        intB = ((IntegerElement)supportPacketTreeReader.getObjectAt(1)).getValue().intValue();
       bytesA = ((BytesElement)supportPacketTreeReader.getObjectAt(2)).getBytes();
        bytesB = ((BytesElement)supportPacketTreeReader.getObjectAt(3)).getBytes();
        bytesC = ((BytesElement)supportPacketTreeReader.getObjectAt(4)).getBytes();
        listener = ParameterElement.getInstance(supportPacketTreeReader.getObjectAt(5));
    }

    /**
     * Keeps only the encoded bytes of the three typed arguments, so later changes to those objects
     * are not seen here.
     */
    public PackedColorData(int j, int k, Converter messageDigesterAlgorithms, ConverterResult messageDigesterAlgorithms1, InternalData hardcodedCrcData, ParameterElement callRecorder)
    {
        intA = j;
        intB = k;
        bytesA = messageDigesterAlgorithms.getEncoded();
        bytesB = messageDigesterAlgorithms1.getEncoded();
        bytesC = hardcodedCrcData.getEncoded();
        listener = callRecorder;
    }

    private int intA;
    private int intB;
    private byte bytesA[];
    private byte bytesB[];
    private byte bytesC[];
    private ParameterElement listener;
}
