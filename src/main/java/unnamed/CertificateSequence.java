/*
 * A sequence node whose conversions to set, bit string, octet string and external forms build
 * constructed variants from its elements or parts. Length and encoding walk the element array:
 * each element is reduced to its primitive form and its full length is added to a fixed overhead.
 */
package unnamed;

import java.io.IOException;

public class CertificateSequence
    extends SequenceNode
{
    public CertificateSequence(EncodableNode[] paramArray)
    {
        super(paramArray);
    }

    public CertificateSequence(NodeVector paramEncodableVector)
    {
        super(paramEncodableVector);
    }

    public CertificateSequence(EncodableNode paramASN1Encodable)
    {
        super(paramASN1Encodable);
    }

    public CertificateSequence() {}

    @Override
    NodeSet toSet()
    {
        return new ConstructedSet(false, toElementArray());
    }

    @Override
    BitStringNode toBitString()
    {
        return new ConstructedBitString(getBitStringParts());
    }

    @Override
    ExternalNode toExternal()
    {
        // External conversion is delegated to the definite-form sequence rather than done on this
        // one.
        return ((SequenceNode)toDefiniteForm()).toExternal();
    }

    @Override
    OctetStringNode toOctetString()
    {
        return new ConstructedOctetString(getOctetStringParts());
    }

    @Override
    int encodedLength(boolean paramBoolean)
            throws IOException
    {
        // fixed overhead with and without the tag byte
        int i = paramBoolean ? 4 : 3;
        int j = 0;




        for (int k = elements.length; j < k; j++) {
            // Each child is counted with its own tag, e.g. two children of 5 and 7 bytes with the
            // tag flag set give 4 + 5 + 7 = 16.
            i += elements[j].toPrimitive().encodedLength(true);
        }
        return i;
    }

    @Override
    void encode(NodeOutputStream paramASN1OutputStream, boolean paramBoolean)
            throws IOException
    {
        // 48 (0x30) is the constructed sequence tag
        paramASN1OutputStream.writeEncoding(paramBoolean, 48, elements);
    }
}
