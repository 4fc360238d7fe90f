/*
 * Holds an ordered run of Element values in an ElementSource and offers it three ways: as a
 * Primitive, as an array, or extended by one element. getInstance leads to the private constructor
 * for a non-EncodableSequence argument, and that constructor re-wraps every entry with Element.of.
 */
package unnamed;

import java.util.Enumeration;

public class EncodableSequence extends Encodable
{
    private ElementSource    source;

    @Override
    public Primitive toPrimitive()
    {
        // Returns the stored source itself, not a copy.
        return source;
    }

    public Element[] toElementArray()
    {
        int            count = source.size();
        Element[]     result = new Element[count];

        for (int i = 0; i != count; i++)
        {
            result[i] = Element.of(source.getElement(i));
        }

        return result;
    }

    public EncodableSequence append(Element obj)
    {
        // The vector is sized one larger than the current count. The elements are copied into this
        // fresh vector and a new instance is returned, so nothing is added to the existing source.
        ElementVector     v = new ElementVector(source.size() + 1);

        for (int i = 0; i != source.size(); i++)
        {
            v.add(source.getElement(i));
        }

        v.add(obj);

        return new EncodableSequence(new ElementSequence(v));
    }

    public static EncodableSequence getInstance(
            Object  obj)
    {
        if (obj instanceof EncodableSequence)
        {
            return (EncodableSequence)obj;
        }
        else if (obj != null)
        {
            return new EncodableSequence(ElementSource.of(obj));
        }

        // A null argument yields null rather than an exception.
        return null;
    }

    public EncodableSequence(
            Element[] elements)
    {
        source = new ElementSequence(elements);
    }

    public EncodableSequence(
            Element element)
    {
        source = new ElementSequence(element);
    }

    private EncodableSequence(
            ElementSource sequence)
    {
        ElementVector   vector = new ElementVector(sequence.size());
        Enumeration elements = sequence.getElements();
        while (elements.hasMoreElements())
        {
            vector.add(Element.of(elements.nextElement()));
        }

        this.source = new ElementSequence(vector);
    }

}
