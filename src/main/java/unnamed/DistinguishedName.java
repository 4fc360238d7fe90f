package unnamed;

import java.io.IOException;
import java.security.Principal;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A name usable as a Principal, held as an ASN.1 sequence.
 */
public class DistinguishedName extends DistinguishedNameBase implements Principal {
    
    /**
     * Gets the string value of this name
     */
    @Override
    public String getName() {return toString();}

    /**
     * Gets the encoding of this name in DER form
     */
    @Override
    public byte[] getEncoded() {
        // The no-argument form declares no checked exception, so a DER encoding failure comes out
        // as an unchecked exception.
        try {
            return getEncoded("DER");
        } catch (IOException e) {
            // Only the message text is kept; the IOException is not chained as the cause.
            throw new RuntimeException(e.toString());
        }
    }
    
    private static Asn1Sequence parseSequence(Asn1Parser parser) throws IOException {
        try {
            return Asn1Sequence.getInstance(parser.readObject());
        } catch (IllegalArgumentException e) {
            String s = String.valueOf(e);
            throw new IOException("not an ASN.1 Sequence: " + s);
        }
    }

    /**
     * Decodes the name.
     *
     * @param   src		Source bytes holding the name as an ASN.1 sequence
     *
     */
    public DistinguishedName(byte[] src) throws IOException {
        super(parseSequence(new Asn1Parser(src)));
    }

    public DistinguishedName(boolean isOrdered, Hashtable attrValues, String valueOrder) {
        super(isOrdered, attrValues, valueOrder);
    }

    public DistinguishedName(boolean upgradeX500, String dnStringValue) {
        super(upgradeX500, dnStringValue);
    }

    public DistinguishedName(DistinguishedNameBase x500Name) {
        // This cast throws ClassCastException if getSequence returns anything other than an
        // Asn1Sequence.
        super((Asn1Sequence) x500Name.getSequence());
    }

    public DistinguishedName(SequenceHolder x500Name) {
        super((Asn1Sequence) x500Name.getSequence());
    }

    public DistinguishedName(Vector oids, Vector values) {super(oids, values);}
    public DistinguishedName(Vector oids, Hashtable Nameavs) {super(oids, Nameavs);}
    public DistinguishedName(Hashtable Nameavs) {super(Nameavs);}
    public DistinguishedName(String avs) {super(avs);}
}
