/*
 * Reads a sequence in three steps and keeps the results.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads an object identifier, an algorithm identifier and tagged parameters
 * from a sequence parser.
 */
public class StreamParser
{
    private ObjectIdentifier           identifier;
    private AlgorithmIdentifier            oid;
    private TaggedObjectParser parameters;

    public StreamParser(
        SequenceParser    in)
        throws IOException
    {
        // The parser is sequential, so the order matters. The identifier, the algorithm identifier
        // and then the tagged parameters must come in this order, or a cast fails.
        this.identifier = (ObjectIdentifier)in.readObject();
        this.oid = AlgorithmIdentifier.getInstance(in.readObject().toAsn1Object());
        this.parameters = (TaggedObjectParser)in.readObject();
    }

    public ObjectIdentifier getIdentifier()
    {
        return identifier;
    }

    public AlgorithmIdentifier getOid()
    {
        return oid;
    }

    public Asn1Encodable readObject(int tag)
        throws IOException
    {
        // Passes the stored tagged parameters, tag number 0, false and the caller's tag to
        // Asn1Util.parseTaggedObject.
        return Asn1Util.parseTaggedObject(parameters, 0, false, tag);
    }
}
