package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * an object for the elements in the X.509 V3 extension block.
 */
public class Extensions
    extends ExtensionsBase
{

    public static final ObjectIdentifier OID_2_5_29_9       = new ObjectIdentifier("2.5.29.9");
    public static final ObjectIdentifier OID_2_5_29_14      = new ObjectIdentifier("2.5.29.14");
    public static final ObjectIdentifier OID_2_5_29_15      = new ObjectIdentifier("2.5.29.15");
    public static final ObjectIdentifier OID_2_5_29_16      = new ObjectIdentifier("2.5.29.16");
    public static final ObjectIdentifier OID_2_5_29_17      = new ObjectIdentifier("2.5.29.17");
    public static final ObjectIdentifier OID_2_5_29_18      = new ObjectIdentifier("2.5.29.18");
    public static final ObjectIdentifier OID_2_5_29_19      = new ObjectIdentifier("2.5.29.19");
    public static final ObjectIdentifier OID_2_5_29_20      = new ObjectIdentifier("2.5.29.20");
    public static final ObjectIdentifier OID_2_5_29_21      = new ObjectIdentifier("2.5.29.21");
    public static final ObjectIdentifier OID_2_5_29_23      = new ObjectIdentifier("2.5.29.23");
    public static final ObjectIdentifier OID_2_5_29_24      = new ObjectIdentifier("2.5.29.24");
    public static final ObjectIdentifier OID_2_5_29_27      = new ObjectIdentifier("2.5.29.27");
    public static final ObjectIdentifier OID_2_5_29_28      = new ObjectIdentifier("2.5.29.28");
    public static final ObjectIdentifier OID_2_5_29_29      = new ObjectIdentifier("2.5.29.29");
    public static final ObjectIdentifier OID_2_5_29_30      = new ObjectIdentifier("2.5.29.30");
    public static final ObjectIdentifier OID_2_5_29_31      = new ObjectIdentifier("2.5.29.31");
    public static final ObjectIdentifier OID_2_5_29_32      = new ObjectIdentifier("2.5.29.32");
    public static final ObjectIdentifier OID_2_5_29_33      = new ObjectIdentifier("2.5.29.33");
    public static final ObjectIdentifier OID_2_5_29_35      = new ObjectIdentifier("2.5.29.35");
    public static final ObjectIdentifier OID_2_5_29_36      = new ObjectIdentifier("2.5.29.36");
    public static final ObjectIdentifier OID_2_5_29_37      = new ObjectIdentifier("2.5.29.37");
    public static final ObjectIdentifier OID_2_5_29_46      = new ObjectIdentifier("2.5.29.46");
    public static final ObjectIdentifier OID_2_5_29_54      = new ObjectIdentifier("2.5.29.54");
    public static final ObjectIdentifier OID_1_3_6_1_5_5_7_1_1  = new ObjectIdentifier("1.3.6.1.5.5.7.1.1");
    public static final ObjectIdentifier OID_1_3_6_1_5_5_7_1_11 = new ObjectIdentifier("1.3.6.1.5.5.7.1.11");
    public static final ObjectIdentifier OID_1_3_6_1_5_5_7_1_12 = new ObjectIdentifier("1.3.6.1.5.5.7.1.12");
    public static final ObjectIdentifier OID_1_3_6_1_5_5_7_1_2  = new ObjectIdentifier("1.3.6.1.5.5.7.1.2");
    public static final ObjectIdentifier OID_1_3_6_1_5_5_7_1_3  = new ObjectIdentifier("1.3.6.1.5.5.7.1.3");
    public static final ObjectIdentifier OID_1_3_6_1_5_5_7_1_4  = new ObjectIdentifier("1.3.6.1.5.5.7.1.4");
    public static final ObjectIdentifier OID_2_5_29_56      = new ObjectIdentifier("2.5.29.56");
    public static final ObjectIdentifier OID_2_5_29_55      = new ObjectIdentifier("2.5.29.55");

    private Hashtable extensionTable = new Hashtable();
    private Vector oids = new Vector();

    /**
     * Constructor from Sequence: the extension sequences are a collection of ExtensionEntries.
     */
    public Extensions(
        Sequence    seq)
    {
        Enumeration e = seq.getObjects();

        while (e.hasMoreElements())
        {
            // An entry of three elements carries an explicit critical flag at index 1; an entry of
            // two elements has no flag and is treated as non-critical.
            Sequence               s = Sequence.getInstance(e.nextElement());
            ExtensionEntry ext;

            if (s.size() == 3)
            {
                ext = new ExtensionEntry(BooleanConstants.getInstance(s.getObjectAt(1)), OctetStringHelper.getInstance(s.getObjectAt(2)));
            }
            else if (s.size() == 2)
            {
                ext = new ExtensionEntry(false, OctetStringHelper.getInstance(s.getObjectAt(1)));
            }
            else
            {
                throw new IllegalArgumentException("Bad sequence size: " + s.size());
            }

            // The table holds the values, while oids keeps the encounter order used by the getters
            // and toPrimitive().
            extensionTable.put(s.getObjectAt(0), ext);
            oids.addElement(s.getObjectAt(0));
        }
    }

    /**
     * Values are matched to oids by position, so values must have at least as many elements as
     * oids, or elementAt throws.
     */
    public Extensions(
            Vector               oids,
            Vector               values)
    {
        Enumeration e = oids.elements();
        while (e.hasMoreElements())
        {
            this.oids.addElement(e.nextElement());
        }

        int             index = 0;
        e = this.oids.elements();
        while (e.hasMoreElements())
        {
            ObjectIdentifier oid = (ObjectIdentifier)e.nextElement();
            ExtensionEntry ext = (ExtensionEntry)values.elementAt(index++);

            this.extensionTable.put(oid, ext);
        }
    }

    /**
     * constructor from a table of extensions.
     * <p>
     * It's is assumed the table contains Oid/Extension pairs.</p>
     */
    public Extensions(
        Hashtable extensions)
    {
        // With no ordering, the OID order is whatever Hashtable.keys() yields, which is not
        // insertion order.
        this(null, extensions);
    }

    /**
     * @param ordering a vector of the extensions to be included, in the order to be processed.
     * @param extensions the extension values.
     */
    public Extensions(
        Vector ordering,
        Hashtable extensions)
    {
        Enumeration e;

        if (ordering == null)
        {
            e = extensions.keys();
        }
        else
        {
            e = ordering.elements();
        }

        while (e.hasMoreElements())
        {
            // Each key is converted with ObjectIdentifier.getInstance, so the stored order holds
            // ObjectIdentifier instances.
            oids.addElement(ObjectIdentifier.getInstance(e.nextElement()));
        }

        e = oids.elements();

        while (e.hasMoreElements())
        {
            ObjectIdentifier oid = ObjectIdentifier.getInstance(e.nextElement());
            // Every OID in ordering needs an entry in extensions; a missing one gives a null
            // value, and Hashtable.put throws NullPointerException on null.
            ExtensionEntry ext = (ExtensionEntry)extensions.get(oid);

            this.extensionTable.put(oid, ext);
        }
    }

    /**
     * return an Enumeration of the extension field's object ids.
     */
    public Enumeration getOids()
    {
        return oids.elements();
    }

    /**
     * Return the extension represented by the object identifier
     * passed in.
     *
     * @return the extension if it's present, null otherwise.
     */
    public ExtensionEntry getExtension(
        ObjectIdentifier oid)
    {
        return (ExtensionEntry)extensionTable.get(oid);
    }

    /**
     * return an array of the extension field's object ids.
     */
    public ObjectIdentifier[] getOidArray()
    {
        return toOidArray(oids);
    }

    /**
     * return an array of the extension field's object ids whose
     * criticality matches the passed in value.
     *
     * @param isCritical true if critical oids wanted, false otherwise
     *
     * @return an array of OIDs, empty if no extensions of interest.
     */
    private ObjectIdentifier[] getOids(
        boolean isCritical)
    {
        Vector          temp = new Vector();

        for (int i = 0; i != oids.size(); i++)
        {
            Object            oid = oids.elementAt(i);

            // Every OID in the order list is expected to have a table entry, or this dereference
            // throws NullPointerException.
            if (((ExtensionEntry)extensionTable.get(oid)).isCritical() == isCritical)
            {
                temp.addElement(oid);
            }
        }

        return toOidArray(temp);
    }

    /**
     * return an array of the object ids of the non-critical extensions.
     *
     * @return an array of OIDs, empty if no extensions of interest.
     */
    public ObjectIdentifier[] getNonCriticalOids()
    {
        return getOids(false);
    }

    /**
     * return an array of the object ids of the critical extensions.
     */
    public ObjectIdentifier[] getCriticalOids()
    {
        return getOids(true);
    }

    private ObjectIdentifier[] toOidArray(Vector vec)
    {
        int             count = vec.size();
        ObjectIdentifier[]     oids = new ObjectIdentifier[count];

        for (int i = 0; i != count; i++)
        {
            oids[i] = (ObjectIdentifier)vec.elementAt(i);
        }

        return oids;
    }

    /**
     * <pre>
     *     Extensions          ::=   SEQUENCE SIZE (1..MAX) OF Extension
     * </pre>
     */
    @Override
    public Primitive toPrimitive()
    {
        SequenceBuilder    vec = new SequenceBuilder(oids.size());
        Enumeration e = oids.elements();

        while (e.hasMoreElements())
        {
            SequenceBuilder         seq = new SequenceBuilder(3);
            ObjectIdentifier               oid = (ObjectIdentifier)e.nextElement();
            ExtensionEntry ext = (ExtensionEntry)extensionTable.get(oid);

            seq.add(oid);
            // The critical flag is only encoded when true; a false flag is left out, which the
            // Sequence constructor reads back as non-critical.
            if (ext.isCritical())
            {
                seq.add(BooleanConstants.TRUE);
            }

            seq.add(ext.getValue());

            vec.add(new SequenceValue(seq));
        }

        return new SequenceValue(vec);
    }

    public boolean isEquivalent(Extensions other)
    {
        // Compares the tables only, so two objects holding the same extensions in a different
        // order are equivalent.
        if (extensionTable.size() != other.extensionTable.size())
        {
            return false;
        }

        Enumeration e1 = extensionTable.keys();
        while (e1.hasMoreElements())
        {
            Object key = e1.nextElement();
            if (!extensionTable.get(key).equals(other.extensionTable.get(key)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Constructs an extensions object from a tagged object.
     * 
     * @param el 
     *      the tagged object.
     * @param explicit 
     *      whether the tagging is explicit.
     * @return 
     *      The extensions object.
     */
    public static Extensions getInstance(
            TaggedObject el, boolean explicit) {
        return getInstance(Sequence.getInstance(el, explicit));
    }

    public static Extensions getInstance(
        Object  obj)
    {
        // A null argument returns null, and an existing instance is returned as is.
        if (obj == null || obj instanceof Extensions)
        {
            return (Extensions)obj;
        }
        else if (obj instanceof Sequence)
        {
            return new Extensions((Sequence)obj);
        }
        else if (obj instanceof Encodable)
        {
            // The primitive form of the object must be a Sequence, or the cast throws
            // ClassCastException.
            return new Extensions((Sequence)((Encodable)obj).toPrimitive());
        }
        else if (obj instanceof TaggedObject)
        {
            return getInstance(TaggedObject.getInstance(obj, 128).getObject().toPrimitive());
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }
}
