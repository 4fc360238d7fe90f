/*
 * Reads a certificate's subject or issuer alternative-name extension and turns it into an
 * unmodifiable collection of two-element lists, each holding the entry's tag and a decoded value.
 * Both public getters fetch the raw extension by id and hand it to parseNames. parseNames unwraps
 * the extension with parseDer and walks the sequence entry by entry.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class CertificateExtensions {
    public static Collection getSubjectAlternativeNames(X509Certificate cert) throws CertificateParsingException {
        return parseNames(cert.getExtensionValue(ExtensionIds.subjectAlternativeName.getId()));
    }

    public static Collection getIssuerAlternativeNames(X509Certificate cert) throws CertificateParsingException {
        return parseNames(cert.getExtensionValue(ExtensionIds.issuerAlternativeName.getId()));
    }

    private static Collection parseNames(byte[] data) throws CertificateParsingException {
        // A certificate without the extension gives an empty list rather than an exception.
        if (data == null) {
            return Collections.EMPTY_LIST;
        }
        try {
            Collection names = new ArrayList();
            Enumeration elements = SequenceValue.getInstance(parseDer(data)).getObjects();
            while (elements.hasMoreElements()) {
                AlternativeName entry = AlternativeName.getInstance(elements.nextElement());
                List values = new ArrayList();
                // The tag comes first in every list, so callers can use it to decide how to read
                // the second element.
                values.add(IntegerValues.valueOf(entry.getTag()));
                // Tags 1, 2 and 6 become strings, 4 a distinguished-name string, 7 a byte array, 8
                // an object-identifier string, and 0, 3 and 5 a primitive value; any other tag
                // stops the whole parse.
                switch (entry.getTag()) {
                    case 0:
                    case 3:
                    case 5:
                        values.add(entry.getValue().toPrimitive());
                        break;
                    case 1:
                    case 2:
                    case 6:
                        values.add(((TextValue) entry.getValue()).getString());
                        break;
                    case 4:
                        values.add(DistinguishedName.getInstance(entry.getValue()).toString());
                        break;
                    case 7:
                        values.add(PrimitiveOctetString.getInstance(entry.getValue()).getOctets());
                        break;
                    case 8:
                        values.add(ObjectIdentifier.getInstance(entry.getValue()).getId());
                        break;
                    default:
                        StringBuilder sb = new StringBuilder("Bad tag number: ");
                        sb.append(entry.getTag());
                        throw new IOException(sb.toString());
                }
                names.add(values);
            }
            return Collections.unmodifiableCollection(names);
        } catch (Exception e) {
            throw new CertificateParsingException(e.getMessage());
        }
    }

    /**
     * getExtensionValue returns the extension wrapped in an outer OCTET STRING, so this parses the
     * wrapper, casts it and parses its contents again to reach the inner value.
     */
    public static PrimitiveValue parseDer(byte[] inBytes) throws IOException {
        return PrimitiveValue.fromByteArray(((OctetString) PrimitiveValue.fromByteArray(inBytes)).getOctets());
    }
}
