/*
 * Holds a list of purpose identifiers in two forms: the encoded sequence in source, which getRoot
 * and toArray read, and valueMap, which size and contains read. Each public constructor fills both
 * from its input, and the private constructor takes an existing sequence and keeps it only if
 * every element is an object identifier. The static factories wrap, fromModels and fromStyling all
 * route through wrap.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ExtendedKeyUsageList
    extends AbstractEncodable
{
    /**
     * Maps each identifier to itself so contains is a hash lookup; keys that compare equal are
     * stored once, so size can be smaller than the length of toArray.
     */
    Hashtable       valueMap = new Hashtable();
    EncodedSequence    source;

    @Override
    public EncodedPrimitive getRoot()
    {
        return source;
    }

    public int size()
    {
        return valueMap.size();
    }

    public boolean contains(
        PurposeId    oid)
    {
        return valueMap.get(oid) != null;
    }

    public PurposeId[] toArray()
    {
        // The array is sized and filled from source on every call, with each element converted by
        // PurposeId.getInstance.
        PurposeId[]      values = new PurposeId[source.size()];
        Enumeration     e = source.getObjects();
        int             count = 0;

        while (e.hasMoreElements())
        {
            values[count++] = PurposeId.getInstance(e.nextElement());
        }

        return values;
    }

    public static ExtendedKeyUsageList fromModels(
        TaggedObject obj,
        boolean      isExplicit)
    {
        return wrap(EncodedSequence.fromTagged(obj, isExplicit ));
    }

    public static ExtendedKeyUsageList wrap(Object obj)
    {
        // An existing instance comes back unchanged and null gives null; anything else is turned
        // into a sequence and checked by the private constructor.
        if (obj instanceof ExtendedKeyUsageList)
        {
            return (ExtendedKeyUsageList)obj;
        }

        if (obj != null)
        {
            return new ExtendedKeyUsageList(EncodedSequence.getInstance(obj));
        }

        return null;
    }

    public static ExtendedKeyUsageList fromStyling(
            ExtensionSet                 extension)
    {
        return wrap(ExtensionSet.getParsedValue(extension, ExtensionType.EXTENDED_KEY_USAGE));
    }

    public ExtendedKeyUsageList(
        PurposeId[]    oids)
    {
        ElementVector  seq = new ElementVector(oids.length);;

        for (int i = 0; i != oids.length; i++)
        {
            seq.add(oids[i]);
            valueMap.put(oids[i], oids[i]);
        }

        source = new BasicSequence(seq);
    }

    public ExtendedKeyUsageList(
        PurposeId         oid)
    {
        source = new BasicSequence(oid);

        valueMap.put(oid, oid);
    }

    private ExtendedKeyUsageList(
        EncodedSequence          seq)
    {
        source = seq;

        // every element has to be an object identifier
        for (Enumeration e = seq.getObjects(); e.hasMoreElements();)
        {
            EncodableElement    oid = (EncodableElement)e.nextElement();

            // One element that is not an object identifier makes construction fail, and no
            // instance is created.
            if (!(oid.toPrimitive() instanceof ObjectIdentifier))
            {
                throw new IllegalArgumentException(
                    "Only ASN1ObjectIdentifiers allowed in ExtendedKeyUsage.");
            }

            valueMap.put(oid, oid);
        }
    }

    public ExtendedKeyUsageList(Vector oids)
    {
        ElementVector      seq = new ElementVector(oids.size());;
        Enumeration e = oids.elements();
        while (e.hasMoreElements())
        {
            PurposeId oid = PurposeId.getInstance(e.nextElement());
            seq.add(oid);
            valueMap.put(oid, oid);
        }

        source = new BasicSequence(seq);
    }

}
