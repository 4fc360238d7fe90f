/*
 * Decides whether an X.509 certificate fits an issuer description held in delegate, which is
 * either a DetailedIssuerForm or a bare NameCollection. When an issuer serial is present, the
 * certificate's serial number and issuer name must both match; otherwise the certificate's subject
 * must equal one of the described names. Names are compared by decoding each entry with tag 4 into
 * an X500Principal, and the same decoding lists the principals for getPrincipals. Equality and
 * hash code go through delegate alone.
 */
package unnamed;

import java.io.IOException;
import java.security.Principal;
import java.security.cert.CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class IssuerCertSelector
    implements CertSelector, ObjectSelector
{
    /**
     * Every constructor sets it, and equals and hashCode depend on nothing else.
     */
    final IssuerForm delegate;

    @Override
    public boolean match(java.security.cert.Certificate cert)
    {
        if (!(cert instanceof X509Certificate))
        {
            return false;
        }

        X509Certificate x509Cert = (X509Certificate)cert;
        if (delegate instanceof DetailedIssuerForm)
        {
            DetailedIssuerForm v2Form = (DetailedIssuerForm)delegate;
            // The issuer serial takes priority: when it is present, the form's issuer name list is
            // not consulted in this method.
            if (v2Form.getIssuerSerial() != null)
            {
                return v2Form.getIssuerSerial().getSerial().hasValue(x509Cert.getSerialNumber()) && matchesPrincipal(x509Cert.getIssuerX500Principal(), v2Form.getIssuerSerial().getIssuer());
            }
            NameCollection principals = v2Form.getIssuerNames();

            if (matchesPrincipal(x509Cert.getSubjectX500Principal(), principals))
            {
                return true;
            }
        }
        else
        {
            // Any delegate that is not a DetailedIssuerForm is cast here, so it has to be a
            // NameCollection.
            NameCollection name = (NameCollection)delegate;

            if (matchesPrincipal(x509Cert.getSubjectX500Principal(), name))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean matches(Object obj)
    {
        if (!(obj instanceof X509Certificate))
        {
            return false;
        }

        return this.match((java.security.cert.Certificate)obj);
    }

    @Override
    public int hashCode()
    {
        return delegate.hashCode();
    }

    public Principal[] getPrincipals()
    {
        // getPrincipalsArray only ever adds X500Principal objects, so this filter keeps every
        // element.
        Object[] principalArray = getPrincipalsArray();

        List tmp = new ArrayList();
        for (int idx = 0; idx != principalArray.length; idx++)
        {
            if (principalArray[idx] instanceof Principal)
            {
                tmp.add(principalArray[idx]);
            }
        }

        return (Principal[])tmp.toArray(new Principal[tmp.size()]);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof IssuerCertSelector))
        {
            return false;
        }

        IssuerCertSelector id = (IssuerCertSelector)obj;
        return delegate.equals(id.delegate);
    }

    @Override
    public Object clone()
    {
        // The clone wraps delegate through CertificateIssuer.fromForm, and the constructor reads
        // it back with getIssuer.
        return new IssuerCertSelector(CertificateIssuer.fromForm(delegate));
    }

    private boolean matchesPrincipal(X500Principal certPrincipal, NameCollection holderPrincipal)
    {
        // An empty name list never matches, entries with other tags are ignored, and an entry
        // whose encoding throws IOException is skipped so the remaining names are still tried.
        NameEntry[] names = holderPrincipal.getNames();

        for (int i = 0; i != names.length; i++)
        {
            NameEntry nm = names[i];

            if (nm.getTag() == 4)
            {
                try
                {
                    if (new X500Principal(nm.getName().toPrimitive().getEncoded()).equals(certPrincipal))
                    {
                        return true;
                    }
                }
                catch (IOException e)
                {
                    // skip.
                }
            }
        }

        return false;
    }

    private Object[] getPrincipalsArray()
    {
        NameCollection name;

        // Only the issuer names are listed; a DetailedIssuerForm's issuer serial contributes no
        // principal.
        if (delegate instanceof DetailedIssuerForm)
        {
            DetailedIssuerForm v2Form = (DetailedIssuerForm)delegate;
            name = v2Form.getIssuerNames();
        }
        else
        {
            name = (NameCollection)delegate;
        }

        NameEntry[] names = name.getNames();
        List l = new ArrayList(names.length);

        for (int i = 0; i != names.length; i++)
        {
            if (names[i].getTag() == 4)
            {
                try
                {
                    l.add(new X500Principal(names[i].getName().toPrimitive().getEncoded()));
                }
                catch (IOException e)
                {
                    // Unlike matchesPrincipal, which skips such an entry, listing principals fails
                    // outright on a name that cannot be decoded.
                    throw new RuntimeException("badly formed Name object");
                }
            }
        }

        return l.toArray(new Object[l.size()]);
    }

    public IssuerCertSelector(EncodedPrincipal id)
    {
        // The single encoded principal becomes the only entry of a NameCollection inside a
        // DetailedIssuerForm.
        delegate = new DetailedIssuerForm(NameCollection.fromSequence(new EncodedSequence(new NameEntry(id))));
    }

    public IssuerCertSelector(CertificateIssuer id)
    {
        delegate = id.getIssuer();
    }

    public IssuerCertSelector(X500Principal principal)
        throws IOException
    {
        // The principal's DER encoding is passed on; getEncoded throws no checked exception, so
        // the declared IOException can only come from building the EncodedPrincipal.
        this(new EncodedPrincipal(principal.getEncoded()));
    }
}
