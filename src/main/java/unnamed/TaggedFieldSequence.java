/*
 * Models an encoded sequence of a leading field, optional tagged fields [0] to [3], a middle
 * field, optional [4] extensions and a trailing field. The private constructor parses it by
 * position, and toPrimitive writes it back in the same order. getInstance and fromExtensions feed
 * an object or a parsed extension value into that constructor. withoutMatchingFields re-encodes
 * this object and drops tagged values equal to a reference set. It filters the extensions against
 * a second set and parses what remains into a new instance.
 */
package unnamed;

import java.util.Enumeration;

/**
 * A sequence of a leading field, the optional tagged fields [0] to [3], a middle field,
 * the optional tagged extensions [4] and a trailing field.
 */
public class TaggedFieldSequence
    extends EncodableObject
{
    private final LeadingField mHeader;
    /**
     * Tags 0 and 2 are read and written implicitly, tags 1 and 3 explicitly, and [4] implicitly;
     * the constructor and toPrimitive must agree on this, or a round trip changes the encoding.
     */
    private ImplicitValue mSubjectA;
    private ExplicitValue mSubjectB;
    private SequenceObject mSubjectC;
    private ExplicitValue mSubjectD;
    private MiddleField mTail;
    private ExtensionSet mSubjectE;
    private final TrailingField    mRest;

    /**
     * Returns a copy of this sequence without the tagged fields [0] to [3] that equal the reference
     * values; of the extensions only those that the reference holds with another value are kept.
     */
    public TaggedFieldSequence withoutMatchingFields(
        ReferenceFields replayParts,
        ExtensionSet fileTypes)
    {
        final ImplicitValue originalId = replayParts.implicitValue;
        final ExplicitValue      subjectList = replayParts.firstExplicitValue;
        // Wraps the two reference sequence parts in one sequence so that tag [2] can be compared
        // by content against it.
        final EncodedSequence forwardList = new EncodedSequence(new EncodableElement[] {
            replayParts.sequenceFirst, replayParts.sequenceSecond});
        final ExplicitValue cNsdList = replayParts.secondExplicitValue;

        // Walks the encoded form from toPrimitive, so the elements arrive in the fixed order that
        // the cursor logic below relies on.
        SequenceObject current = SequenceObject.getInstance(toPrimitive());
        EncodableVector spdParts = new EncodableVector();
        Enumeration e = current.getObjects();

        // leading field
        EncodableElement element = (EncodableElement) e.nextElement();
        spdParts.add(element);

        // tagged fields [0] to [3]
        element = (EncodableElement) e.nextElement();
        // Example: with [0] equal to the reference and [2] different, only [2] is copied; a tag
        // outside 0 to 3 counts as not differing and is dropped.
        while (element instanceof TaggedElement) {
            TaggedElement     tagged = TaggedElement.getInstance(element);
            boolean differs;
            switch (tagged.getTagNo()) {
            case 0:
                differs = !ImplicitValue.getInstance(tagged, false).equals(originalId);
                break;

            case 1:
                differs = !ExplicitValue.getInstance(tagged, true).equals(subjectList);
                break;

            case 2:
                differs = !SequenceObject.getInstance(tagged, false).contentEquals(forwardList);
                break;

            case 3:
                differs = !ExplicitValue.getInstance(tagged, true).equals(cNsdList);
                break;

            default:
                differs = false;
            }
            if (differs)
                spdParts.add(element);
            element = (EncodableElement) e.nextElement();
        }

        // middle field
        spdParts.add(element);

        // tagged extensions [4]
        EncodableElement trailing;
        // The loop ends on the first untagged element, which is the trailing field added
        // afterwards; a tag other than 4 is skipped and so dropped.
        while ((trailing = (EncodableElement) e.nextElement()) instanceof TaggedElement) {
            TaggedElement     tagged = TaggedElement.getInstance(trailing);
            if (tagged.getTagNo() != 4)
                continue;

            ExtensionSet ownExtensions = ExtensionSet.getInstance(tagged, false);
            ExtensionSetBuilder spdFilter = new ExtensionSetBuilder();

            // Example: own extensions {A=x, B=y, C=z} against fileTypes {A=x, B=w} keep only B,
            // since A matches and C is absent from fileTypes; fileTypes must not be null here.
            for (Enumeration ids = ownExtensions.getExtensionIds(); ids.hasMoreElements();) {
                ExtensionEntry     userInfo = ownExtensions.getExtension((ObjectId) ids.nextElement());
                ExtensionEntry     infoValue = fileTypes.getExtension(userInfo.getId());

                if (infoValue != null && !userInfo.equals(infoValue))
                    spdFilter.addExtension(userInfo);
            }

            // When no entry survives, the whole [4] element is left out rather than written as an
            // empty set.
            if (!spdFilter.isEmpty())
                    spdParts.add(new EncodedTaggedElement(false, 4, spdFilter.generate()));
        }

        // trailing field
        spdParts.add(trailing);

        // Re-parsing the assembled sequence fills the new object's fields through the same
        // constructor that getInstance uses.
        return new TaggedFieldSequence(new EncodedSequence(spdParts));
    }

    private TaggedFieldSequence(SequenceObject replayParts)
    {
        // Element 0 is the leading field; the index then steps past each tagged run, so the middle
        // and trailing fields are found as the first untagged element after each run.
        mHeader = LeadingField.getInstance(replayParts.getObjectAt(0));

        int     index = 1;
        EncodableElement     componentValue = replayParts.getObjectAt(index);
        while (componentValue instanceof TaggedElement) {
            TaggedElement     derValue = TaggedElement.getInstance(componentValue);
            // A repeated tag overwrites the earlier value, and an unknown tag is stepped over
            // without being stored.
            switch (derValue.getTagNo()) {
            case 0:
                mSubjectA = ImplicitValue.getInstance(derValue, false);
                break;

            case 1:
                mSubjectB = ExplicitValue.getInstance(derValue, true);
                break;

            case 2:
                mSubjectC = SequenceObject.getInstance(derValue, false);
                break;

            case 3:
                mSubjectD = ExplicitValue.getInstance(derValue, true);
                break;
            }
            componentValue = replayParts.getObjectAt(++index);
        }
        mTail = MiddleField.getInstance(componentValue);

        componentValue = replayParts.getObjectAt(++index);
        while (componentValue instanceof TaggedElement) {
            TaggedElement    derValue = TaggedElement.getInstance(componentValue);

            switch (derValue.getTagNo()) {
            case 4:
                // Only the last [4] element is kept if several occur.
                mSubjectE = ExtensionSet.getInstance(derValue, false);
            }
            componentValue = replayParts.getObjectAt(++index);
        }
        
        mRest = TrailingField.getInstance(componentValue);
    }

    public static TaggedFieldSequence getInstance(Object obj)
    {
        // An existing instance is returned as is, null gives null, and anything else is converted
        // to a sequence and parsed.
        if (obj instanceof TaggedFieldSequence) {
            return (TaggedFieldSequence)obj;
        }
        else if (obj != null) {
            return new TaggedFieldSequence(SequenceObject.getInstance(obj));
        }

        return null;
    }

    public static TaggedFieldSequence fromExtensions(ExtensionSet obj)
    {
        // A null from getParsedValue passes through getInstance as null.
        return getInstance(ExtensionSet.getParsedValue(obj, ExtensionEntry.FIELD_SEQUENCE_ID));
    }

    @Override
    public PrimitiveObject toPrimitive()
    {
        EncodableVector  aecSequence = new EncodableVector(7);

        aecSequence.add(mHeader);
        // Null optional fields are skipped by addOptional, so the written sequence has between
        // three and eight elements.
        addOptional(aecSequence, 0, false, mSubjectA);
        addOptional(aecSequence, 1, true, mSubjectB);
        addOptional(aecSequence, 2, false, mSubjectC);
        addOptional(aecSequence, 3, true, mSubjectD);
        aecSequence.add(mTail);
        addOptional(aecSequence, 4, false, mSubjectE);
        aecSequence.add(mRest);

        return new EncodedSequence(aecSequence);
    }

    private void addOptional(EncodableVector container, int tagNo, boolean explicit, EncodableObject obj)
    {
        if (obj != null) {
            container.add(new EncodedTaggedElement(explicit, tagNo, obj));
        }
    }

    public LeadingField getHeader()
    {
        return mHeader;
    }

    /**
     * Null when the parsed sequence had no [0] element; the other optional getters behave the same
     * for their tags.
     */
    public ImplicitValue getSubjectA()
    {
        return mSubjectA;
    }

    public ExplicitValue getSubjectB()
    {
        return mSubjectB;
    }

    public SequenceObject getSubjectC()
    {
        return mSubjectC;
    }

    public ExplicitValue getSubjectD()
    {
        return mSubjectD;
    }

    public MiddleField getTail()
    {
        return mTail;
    }

    public ExtensionSet getSubjectE()
    {
        return mSubjectE;
    }

    public TrailingField getRest()
    {
        return mRest;
    }
}
