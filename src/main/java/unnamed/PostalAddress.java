/*
 * Holds a postal address made of two optional items and an optional sequence of at most six lines,
 * and converts it to and from a tagged sequence. getInstance reuses an instance or parses a
 * sequence, where each element's tag number picks the field. toPrimitive writes the fields that
 * are set in tag order 0, 1, 2, whatever order they were parsed in.
 */
package unnamed;

import java.util.Enumeration;

public class PostalAddress
    extends AddressBase
{
    private Item first;
    private Item second;
    private ItemSequence lines;

    public static PostalAddress getInstance(
        Object  obj)
    {
        if (obj instanceof PostalAddress)
        {
            return (PostalAddress)obj;
        }
        else if (obj != null)
        {
            return new PostalAddress(ItemSequence.getInstance(obj));
        }

        return null;
    }

    private PostalAddress(
        Item first,
        Item second,
        ItemSequence lines)
    {
        // More than six lines throws; exactly six passes, and a null sequence means no lines.
        if ((lines != null) && (lines.size() > 6))
        {
            throw new IllegalArgumentException("postal address must contain less than 6 strings");
        }

        this.first = first;
        this.second = second;
        this.lines = lines;
    }

    public PostalAddress(
        Item first,
        Item second,
        Item[] lines)
    {
        // Wrapping the array lets the private constructor apply the same line limit to it.
        this(first, second, new SequenceWrapper(lines));
    }

    public PostalAddress(TaggedObject first, TaggedObject second, ItemSequence lines)
    {
        // Each tagged object is converted with Item.getInstance before the shared checks.
        this(Item.getInstance(first), Item.getInstance(second), lines);
    }
    private PostalAddress(
        ItemSequence seq)
    {
        Enumeration e = seq.getElements();

        while (e.hasMoreElements())
        {
            // Each element must read as a tagged object, and its tag number chooses the field
            // below.
            TaggedObjectParser tObj = TaggedObjectParser.getInstance(e.nextElement(), 128);

            // A repeated tag overwrites the earlier value. Any tag other than 0, 1 or 2 stops
            // parsing with an exception.
            switch (tObj.getTagNo())
            {
            case 0:
                this.first = Item.getInstance(tObj, true);
                break;
            case 1:
                this.second = Item.getInstance(tObj, true);
                break;
            case 2:
                // Lines follow the element's own explicit or implicit tagging, while tags 0 and 1
                // are always read as explicit.
                this.lines = (tObj.isExplicit())
                    ? ItemSequence.getInstance(tObj, true)
                    : ItemSequence.getInstance(tObj, false);
                // This path does not pass through the other constructors, so it repeats the
                // six-line limit here.
                if ((lines != null) && (lines.size() > 6))
                {
                    throw new IllegalArgumentException("postal address must contain less than 6 strings");
                }
                break;
            default:
                throw new IllegalArgumentException("illegal tag");
            }
        }
    }

    public Item[] getItems()
    {
        // Null, not an empty array, signals that no lines were set.
        if (lines == null)
        {
            return null;
        }
        Item[] items = new Item[lines.size()];

        // Each line is converted with Item.getInstance, so a three-line sequence gives a
        // three-element array.
        for (int i = 0; i != items.length; i++)
        {
            items[i] = Item.getInstance(lines.get(i));
        }

        return items;
    }

    public Item getFirst()
    {
        return first;
    }

    public PrimitiveHolder getFirstPrimitive()
    {
        // A new holder is built on each call, and null is returned when the field is absent; the
        // same holds for the second item.
        return (this.first == null) ? null : new PrimitiveHolder(this.getFirst().getValue());
    }

    public Item getSecond()
    {
        return second;
    }

    public PrimitiveHolder getSecondPrimitive()
    {
        return (this.second == null) ? null : new PrimitiveHolder(this.getSecond().getValue());
    }

    public ItemSequence getLines()
    {
        return lines;
    }

    /**
     * Builds the sequence of the fields that are set, each explicitly tagged:
     * <pre>
     *     PostalAddress ::= SEQUENCE {
     *          first  [0] Item OPTIONAL
     *          second [1] Item OPTIONAL
     *          lines  [2] ItemSequence (SIZE (0..6)) OPTIONAL
     *      }
     * </pre>
     *
     * @return a Primitive object.
     */
    @Override
    public Primitive toPrimitive()
    {
        // Capacity 3 fits every field. Absent fields are skipped, so an address with only lines
        // encodes as a one-element sequence holding tag 2.
        ItemList v = new ItemList(3);

        if (first != null)
        {
            v.add(new TaggedItem(true, 0, first));
        }

        if (second != null)
        {
            v.add(new TaggedItem(true, 1, second));
        }

        if (lines != null)
        {
            v.add(new TaggedItem(true, 2, lines));
        }

        return new SequenceWrapper(v);
    }
}
