/*
 * Tests whether a certificate holder matches issuer criteria stored in one delegate, which is
 * either an IssuerForm or a bare NameCollection. If the form carries an issuer serial, a
 * certificate matches only when both its serial number and its issuer name match. Otherwise the
 * certificate's subject is compared against the listed names. Only entries with tag number 4 are
 * read as distinguished names, both in matching and in getNames. Equality and hash code both come
 * from the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TaskControlManagerProxy implements ObjectMatcher {
    /**
     * Any delegate that is not an IssuerForm is cast to NameCollection, so other types fail with a
     * ClassCastException.
     */
    final ViewOscillatorElevationSet delegate;

    public TaskControlManagerProxy(IssuerHolder holder) {
        this.delegate = holder.getIssuer();
    }

    public TaskControlManagerProxy(DistinguishedName name) {
        // Wraps the single name as the only entry of a collection inside an IssuerForm, so match
        // and getNames take the form branch.
        this.delegate = new IssuerForm(new NameCollection(new NameEntry(name)));
    }

    @Override
    public boolean match(Object object) {
        if (!(object instanceof CertificateHolder)) {
            return false;
        } else {
            CertificateHolder certificate = (CertificateHolder)object;
            ViewOscillatorElevationSet issuer = this.delegate;
            if (issuer instanceof IssuerForm) {
                IssuerForm form = (IssuerForm)issuer;
                // With an issuer serial, the certificate's subject is ignored; the serial and the
                // issuer name must both match.
                if (form.getIssuerSerial() != null) {
                    return form.getIssuerSerial().getSerial().matchesValue(certificate.getSerialNumber()) && this.matchesName(certificate.getIssuer(), form.getIssuerSerial().getIssuerNames());
                } else {
                    NameCollection names = form.getNames();
                    return this.matchesName(certificate.getSubject(), names);
                }
            } else {
                NameCollection names = (NameCollection)issuer;
                return this.matchesName(certificate.getSubject(), names);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    public DistinguishedName[] getNames() {
        ViewOscillatorElevationSet issuer = this.delegate;
        NameEntry[] entries;
        if (issuer instanceof IssuerForm) {
            entries = ((IssuerForm)issuer).getNames().getNames();
        } else {
            entries = ((NameCollection)issuer).getNames();
        }

        // The capacity is an upper bound only, because entries with other tags are skipped. For
        // example, three entries of which one has tag 4 give an array of length 1.
        List names = new ArrayList(entries.length);

        for(int i = 0; i != entries.length; ++i) {
            if (entries[i].getTagNumber() == 4) {
                names.add(DistinguishedName.getInstance(entries[i].getName()));
            }
        }

        return (DistinguishedName[])names.toArray(new DistinguishedName[names.size()]);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof TaskControlManagerProxy)) {
            return false;
        } else {
            TaskControlManagerProxy other = (TaskControlManagerProxy)object;
            // Proxies built by different constructors are still equal when their delegates are
            // equal.
            return this.delegate.equals(other.delegate);
        }
    }

    @Override
    public Object clone() {
        return new TaskControlManagerProxy(IssuerHolder.getInstance(this.delegate));
    }

    /**
     * Scans in order and returns true at the first tag-4 entry equal to the name. An empty
     * collection gives false.
     */
    private boolean matchesName(DistinguishedName name, NameCollection names) {
        NameEntry[] entries = names.getNames();

        for(int i = 0; i != entries.length; ++i) {
            NameEntry entry = entries[i];
            if (entry.getTagNumber() == 4 && DistinguishedName.getInstance(entry.getName()).equals(name)) {
                return true;
            }
        }

        return false;
    }
}
