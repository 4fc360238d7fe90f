/*
 * Wraps a revocation list entry and serves its serial number, date and extensions through getters
 * that read the entry on each call. It also carries one extension value. The constructor takes
 * that value from the caller, but when asked it replaces it with the value parsed from the entry's
 * own extension. The getters do not check whether the entry has extensions, except getExtension.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CertificateWrapper
{
    private RevocationList.Entry               certificate;
    private ExtensionValue extensionValue;

    /**
     * Reports only whether the entry carries extensions; nothing else about the entry is checked.
     */
    public boolean isValid()
    {
        return certificate.hasExtensions();
    }

    public BigInteger getSerialNumber()
    {
        return certificate.getSerialNumber().getValue();
    }

    public Date getDate()
    {
        return certificate.getDate().toDate();
    }

    public Set getCriticalExtensionOids()
    {
        return ExtensionUtils.getCriticalOids(certificate.getExtensions());
    }

    public ExtensionSet getExtensions()
    {
        return certificate.getExtensions();
    }

    public List getExtensionOids()
    {
        return ExtensionUtils.getOids(certificate.getExtensions());
    }

    /**
     * Gives null when the entry has no extension set; otherwise it gives whatever the set's own
     * lookup returns for the oid.
     */
    public ExtensionEntry getExtension(ObjectIdentifier oid)
    {
        ExtensionSet cert = certificate.getExtensions();
        if (cert != null)
        {
            return cert.getExtension(oid);
        }

        return null;
    }

    public Set getNonCriticalExtensionOids()
    {
        return ExtensionUtils.getNonCriticalOids(certificate.getExtensions());
    }

    public ExtensionValue getExtensionValue()
    {
        return extensionValue;
    }

    /**
     * The caller's value is stored first, so it stays in effect unless an extension with
     * valueExtensionId is found below.
     */
    CertificateWrapper(RevocationList.Entry cert, boolean readExtensions, ExtensionValue extensionValueCrypt)
    {
        certificate = cert;
        extensionValue = extensionValueCrypt;

        // When requested, the value from the entry's own extension replaces the one passed in
        if (readExtensions)
        {
            // An entry without extensions, or whose set lacks that id, leaves the caller's value
            // in place, even if it is null.
            if (certificate.hasExtensions())
            {
                ExtensionSet    certExtensions = certificate.getExtensions();
                ExtensionEntry bcOID = certExtensions.getExtension(ExtensionEntry.valueExtensionId);

                if (bcOID != null)
                {
                    extensionValue = ExtensionValue.getInstance(bcOID.getParsedValue());
                }
            }
        }
    }
}
