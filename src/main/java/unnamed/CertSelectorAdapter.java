/*
 * Matches certificates against one of three kinds of criteria held in a single SelectorCriteria:
 * issuer name plus serial number, a subject name, or a digest of the certificate or its public
 * key. The constructors each build one of these forms, and match checks them in a fixed order:
 * issuer-serial first, then subject name, then digest. The getters read back whichever criteria
 * were set and return null (or -1) for the rest. equals, hashCode and clone all work through the
 * shared SelectorCriteria, so two adapters with equal criteria behave as equal.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.cert.CertSelector;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class CertSelectorAdapter
    implements CertSelector, ObjectSelector
{
    final SelectorCriteria selector;

    /**
     * Selects by object digest: digested object type, object type identifier,
     * digest algorithm identifier and digest bytes.
     */
    public CertSelectorAdapter(
        int    keyIdentifierType,
        String keyIdentifier,
        String serialNumber,
        byte[] issuer)
    {
        // The keyIdentifier string becomes the digest algorithm identifier, whose id
        // getAlgorithmName later hands to MessageDigest.getInstance in match. The issuer bytes
        // become the stored digest that match compares against.
        selector = new SelectorCriteria(new ObjectDigestCriteria(keyIdentifierType, new ObjectIdentifier(serialNumber),
            new AlgorithmSpec(new ObjectIdentifier(keyIdentifier)), ByteArrays.copy(issuer)));
    }

    public CertSelectorAdapter(X509Certificate cert)
        throws CertificateParsingException
    {
        DistinguishedName principal;
        try
        {
            principal = CertificateNames.issuerOf(cert);
        }
        catch (Exception e)
        {
            // Any failure reading the issuer, whatever its type, is rethrown as the checked
            // parsing exception that this constructor declares.
            throw new CertificateParsingException(e.getMessage());
        }

        selector = new SelectorCriteria(new IssuerSerialCriteria(getGeneralNames(principal), new IntegerValue(cert.getSerialNumber())));
    }

    /**
     * @param principal the X.500 principal
     */
    public CertSelectorAdapter(
        X500Principal   principal)
    {
        // Converts the principal and defers to the DistinguishedName constructor, so both forms
        // build the same criteria.
        this(PrincipalNames.toDistinguishedName(principal));
    }

    public CertSelectorAdapter(
        DistinguishedName  principal)
    {
        // Builds criteria from the name alone, with no serial number.
        selector = new SelectorCriteria(getGeneralNames(principal));
    }

    public CertSelectorAdapter(
        X500Principal   principal,
        BigInteger      serialNumber)
    {
        this(PrincipalNames.toDistinguishedName(principal), serialNumber);
    }

    public CertSelectorAdapter(
        DistinguishedName  principal,
        BigInteger      serialNumber)
    {
        selector = new SelectorCriteria(new IssuerSerialCriteria(getGeneralNames(principal),
            new IntegerValue(serialNumber)));
    }

    CertSelectorAdapter(
        CriteriaSequence target)
    {
        // Rebuilds criteria from their primitive sequence form; clone depends on this.
        selector = SelectorCriteria.fromSequence(target);
    }

    private NameList getGeneralNames(
        DistinguishedName principal)
    {
        // Wraps the distinguished name as the only entry of a name list.
        return NameList.fromSequence(new NameSequence(new NameEntry(principal)));
    }

    @Override
    public boolean match(
        java.security.cert.Certificate cert)
    {
        // Only X.509 certificates can be matched; any other certificate type is rejected at once.
        if (!(cert instanceof X509Certificate))
        {
            return false;
        }

        X509Certificate x509Cert = (X509Certificate)cert;

        try
        {
            // When issuer-serial criteria are set, they alone decide the result; the subject-name
            // and digest checks are not reached.
            if (this.selector.getIssuerSerial() != null)
            {
                return this.selector.getIssuerSerial().getSerial().hasValue(x509Cert.getSerialNumber())
                    && this.matchesDirectoryName(CertificateNames.issuerOf(x509Cert), selector.getIssuerSerial().getIssuer());
            }

            // A subject that does not match is not a final answer: control falls through to the
            // digest check.
            if (this.selector.getEntityName() != null
                && this.matchesDirectoryName(CertificateNames.subjectOf(x509Cert), selector.getEntityName()))
            {
                return true;
            }

            if (selector.getObjectDigestInfo() != null)
            {
                MessageDigest digest;

                try
                {
                    // Asks for the "BC" provider by name. If that provider or the algorithm is
                    // unavailable, the certificate simply does not match and no exception escapes.
                    digest = MessageDigest.getInstance(this.getAlgorithmName(), "BC");
                }
                catch (Exception e)
                {
                    return false;
                }

                // Key type 0 digests the encoded public key, and key type 1 digests the full
                // encoded certificate.
                switch (this.getKeyType())
                {
                case 0:
                    digest.update(cert.getPublicKey().getEncoded());
                    break;
                case 1:
                    digest.update(cert.getEncoded());
                    break;
                }

                // the certificate matches when the computed digest equals the stored one
                return ByteArrays.areEqual(digest.digest(), this.getSubjectKeyIdentifier());
            }
        }
        catch (CertificateEncodingException ex)
        {
            // An encoding failure during the digest step counts as no match.
            return false;
        }

        // Reached when no criteria are set, or when only subject-name criteria are set and they
        // failed.
        return false;
    }
    
    /**
     * Returns true if any directory-name entry in the list equals the given name. An empty list,
     * or a list with no directory names, gives false.
     */
    private boolean matchesDirectoryName(DistinguishedName thisName, NameList r)
    {
        NameEntry[] names = r.getNames();

        for (int i = 0; i != names.length; i++)
        {
            NameEntry gn = names[i];

            // tag 4 marks a directory name
            if (gn.getTagNumber() == 4)
            {
                try
                {
                    // Re-encodes the entry and parses it into a DistinguishedName, so the
                    // comparison uses DistinguishedName.equals.
                    if (new DistinguishedName(gn.getName().toPrimitive().getEncoded()).equals(thisName))
                    {
                        return true;
                    }
                }
                catch (IOException e)
                {
                    // do nothing
                }
            }
        }

        return false;
    }

    @Override
    public boolean matches(
        Object obj)
    {
        // Repeats the type check before the cast, so a non-certificate object returns false
        // instead of throwing ClassCastException.
        if (!(obj instanceof X509Certificate))
        {
            return false;
        }

        return match((java.security.cert.Certificate)obj);
    }

    @Override
    public int hashCode()
    {
        // Hashes only the criteria, the same field equals compares, so equal adapters get equal
        // hash codes.
        return selector.hashCode();
    }

    /**
     * Returns the serial number used as match criteria.
     *
     * @return the serial number, or null if none is set.
     */
    public BigInteger getSerialNumber()
    {
        // A serial number is available only from issuer-serial criteria. A subject-only or
        // digest-only selector returns null.
        if (this.selector.getIssuerSerial() != null)
        {
            return selector.getIssuerSerial().getSerial().getValue();
        }
        else
        {
            return null;
        }
    }

    /**
     * Always returns null.
     *
     * @return null
     */
    public String getSubjectName()
    {
        if (selector.getObjectDigestInfo() != null)
        {
            selector.getObjectDigestInfo().getOtherObjectType().getId();
        }

        return null;
    }

    /**
     * return the subject key identifier.
     *
     * @return the subject key identifier
     */
    public byte[] getSubjectKeyIdentifier()
    {
        // Returns the digest bytes that match compares against, or null when no digest criteria
        // are set.
        if (selector.getObjectDigestInfo() != null)
        {
            return selector.getObjectDigestInfo().getDigest().getOctets();
        }

        return null;
    }

    /**
     * return the X.509 certificate issuer.
     *
     * @return the X.509 certificate issuer.
     */
    public Principal[] getIssuerPrincipals()
    {
        if (selector.getIssuerSerial() != null)
        {
            // Converts the issuer name list, keeping only its directory names.
            return getPrincipals(selector.getIssuerSerial().getIssuer());
        }
        else
        {
            return null;
        }
    }

    /**
     * return the X.509 certificate subject.
     *
     * @return the X.509 certificate subject.
     */
    public Principal[] getSubjectPrincipals()
    {
        if (selector.getEntityName() != null)
        {
            return getPrincipals(selector.getEntityName());
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns -1 when no digest criteria are set. match reads this only after confirming that
     * digest criteria exist.
     */
    public int getKeyType()
    {
        if (selector.getObjectDigestInfo() != null)
        {
            return selector.getObjectDigestInfo().getDigestedObjectType().intValue();
        }
        else
        {
            return -1;
        }
    }

    public String getAlgorithmName()
    {
        if (selector.getObjectDigestInfo() != null)
        {
            return selector.getObjectDigestInfo().getDigestAlgorithm().getAlgorithm().getId();
        }

        return null;
    }

    /**
     * Returns an empty array, not null, when the list holds no directory names.
     */
    private Principal[] getPrincipals(NameList pr)
    {
        Object[] names = this.toPrincipalObjects(pr.getNames());
        List l = new ArrayList();

        for (int i = 0; i != names.length; i++)
        {
            if (names[i] instanceof Principal)
            {
                l.add(names[i]);
            }
        }

        // Every object that toPrincipalObjects returns is an X500Principal, so this filter keeps
        // all of them.
        return (Principal[])l.toArray(new Principal[l.size()]);
    }

    private Object[] toPrincipalObjects(NameEntry[] names)
    {
        List l = new ArrayList(names.length);

        for (int i = 0; i != names.length; i++)
        {
            // Entries that are not directory names are dropped from the result.
            if (names[i].getTagNumber() == 4)
            {
                try
                {
                    l.add(new X500Principal(names[i].getName().toPrimitive().getEncoded()));
                }
                catch (IOException e)
                {
                    // Unlike matchesDirectoryName, which skips a bad entry, a bad entry here fails
                    // the whole call.
                    throw new RuntimeException("badly formed Name object");
                }
            }
        }

        return l.toArray(new Object[l.size()]);
    }

    @Override
    public Object clone()
    {
        // Round-trips the criteria through their primitive form, so the copy compares equal to
        // this adapter.
        return new CertSelectorAdapter(
            (CriteriaSequence)selector.toPrimitive());
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof CertSelectorAdapter))
        {
            return false;
        }

        CertSelectorAdapter that = (CertSelectorAdapter)o;

        // Equality depends only on the criteria, whichever constructor built them.
        return this.selector.equals(that.selector);
    }
}
