package unnamed;

/**
 * Entries are kept in a private array. Array input and getEntries both copy it, so callers cannot
 * change the list's contents.
 */
public class CertificatePolicyList
    extends EncodableObject
{
    private final PolicyInfo[] entries;

    /**
     * Return an instance of CertificatePolicyList from the given object, or null if it is null.
     *
     * @param obj the object we want converted.
     */
    public static CertificatePolicyList getInstance(
        Object obj)
    {
        if (obj instanceof CertificatePolicyList)
        {
            return (CertificatePolicyList)obj;
        }
        else if (obj != null)
        {
            return new CertificatePolicyList(EncodedSequence.getInstance(obj));
        }

        return null;
    }

    public static CertificatePolicyList fromModels(
        TaggedValue extensions,
        boolean critical)
    {
        return getInstance(EncodedSequence.fromTagged(extensions, critical));
    }

    public static CertificatePolicyList fromStyling(ExtensionSet obj)
    {
        return getInstance(ExtensionSet.getParsedValue(obj, Extension.certificatePolicies));
    }

    /**
     * Shallow copy: the array is new, but the PolicyInfo elements are shared.
     */
    private static PolicyInfo[] copyOf(
        PolicyInfo[] vals)
    {
        PolicyInfo[] tmp = new PolicyInfo[vals.length];
        System.arraycopy(vals, 0, tmp, 0, vals.length);
        return tmp;
    }

    /**
     * Instantiate a CertificatePolicyList with a copy of the given entries.
     *
     * @param entries the array of policy entries.
     */
    public CertificatePolicyList(
        PolicyInfo[] entries)
    {
        this.entries = copyOf(entries);
    }

    public CertificatePolicyList(
        PolicyInfo  entry)
    {
        // The array is created here, so no copy is needed. A null entry is not rejected.
        this.entries = new PolicyInfo[]{entry};
    }

    private CertificatePolicyList(
        EncodedSequence seq)
    {
        // Elements are parsed with PolicyInfo.getInstance in sequence order, and that order is
        // kept.
        this.entries = new PolicyInfo[seq.size()];

        for (int i = 0; i != entries.length; i++)
        {
            entries[i] = PolicyInfo.getInstance(seq.elementAt(i));
        }
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        return new BasicSequence(entries);
    }

    public PolicyInfo[] getEntries()
    {
        return copyOf(entries);
    }

    public PolicyInfo findEntry(ObjectId policyIdentifier)
    {
        for (int i = 0; i != entries.length; i++)
        {
            // First match wins, so later entries with the same identifier are never returned. A
            // null policyIdentifier throws NullPointerException.
            if (policyIdentifier.matches(entries[i].getPolicyIdentifier()))
            {
                return entries[i];
            }
        }

        // Returned when no entry matches, which includes the empty list.
        return null;
    }

    /**
     * Produce a string representation of the policy list.
     *
     * @return a string representation of the policy list.
     */
    @Override
    public String toString()
    {
        StringBuffer p = new StringBuffer();
        for (int i = 0; i < entries.length; i++)
        {
            // Separators go only between entries, so an empty list prints "CertificatePolicies:
            // []".
            if (p.length() != 0)
            {
                p.append(", ");
            }
            p.append(entries[i]);
        }
        return "CertificatePolicies: [" + p + "]";
    }
}
