/*
 * Holds an optional label and two optional extension sequences, and converts them to and from an
 * encoded sequence. The byte constructor reads each element by its kind, buildSequence writes the
 * fields back in a fixed order, and the Set-based constructors pack Extension sets into sequences
 * that the public getters unpack into fresh sets.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class KeylineListScopeImplWhenMappings {
    private String label;
    private Sequence criticalExtensions = null;
    private Sequence extensions = null;

    /**
     * Emits the untagged sequence first, then the tagged one with tag number 0, then the label;
     * null fields are skipped, so an object built from one non-empty set encodes as a one-element
     * sequence.
     */
    Sequence buildSequence() {
        SequenceBuilder sequenceBuilder = new SequenceBuilder();
        if (this.criticalExtensions != null) {
            sequenceBuilder.buildSequence(this.criticalExtensions);
        }
        if (this.extensions != null) {
            sequenceBuilder.buildSequence(new TaggedObject(false, 0, this.extensions));
        }
        if (this.label != null) {
            sequenceBuilder.buildSequence(new UtfString(this.label));
        }
        return new SequenceWrapper(sequenceBuilder);
    }

    public Set<Extension> getExtensions() {
        return extensionSet(this.criticalExtensions);
    }

    public Set<Extension> getCriticalExtensions() {
        return extensionSet(this.extensions);
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Returns the shared empty set for a null field; otherwise builds a new HashSet with one
     * Extension per element, so equal extensions collapse into one entry.
     */
    private Set<Extension> extensionSet(Sequence sequence) {
        if (sequence == null) {
            return Collections.EMPTY_SET;
        }
        HashSet hashSet = new HashSet(sequence.size());
        Enumeration objects = sequence.getObjects();
        while (objects.hasMoreElements()) {
            hashSet.add(Extension.getInstance(objects.nextElement()));
        }
        return hashSet;
    }

    /**
     * Null or empty input yields null, so that field is left out of the encoding instead of being
     * written as an empty sequence.
     */
    private Sequence buildSequence(Set<Extension> set) {
        if (set != null && !set.isEmpty()) {
            SequenceBuilder sequenceBuilder = new SequenceBuilder();
            Iterator<Extension> it = set.iterator();
            while (it.hasNext()) {
                sequenceBuilder.buildSequence(it.next());
            }
            return new SequenceWrapper(sequenceBuilder);
        }
        return null;
    }

    /**
     * Classifies each element by its type, not its position: an untagged sequence, a tagged object
     * read with the false flag, or a string. Other kinds are ignored, and a repeated kind
     * overwrites the earlier value.
     */
    KeylineListScopeImplWhenMappings(byte[] encoded) {
        Enumeration objects = Sequence.getInstance(encoded).getObjects();
        while (objects.hasMoreElements()) {
            Encodable encodable = (Encodable) objects.nextElement();
            if (encodable instanceof Sequence) {
                this.criticalExtensions = Sequence.getInstance(encodable);
            } else if (encodable instanceof Tagged) {
                this.extensions = Sequence.getInstance((Tagged) encodable, false);
            } else if (encodable instanceof StringType) {
                this.label = StringType.getInstance(encodable).getString();
            }
        }
    }

    public KeylineListScopeImplWhenMappings(Set<Extension> set) {
        this((String) null, set, (Set<Extension>) null);
    }

    public KeylineListScopeImplWhenMappings(String label, Set<Extension> set, Set<Extension> otherSet) {
        this.label = label;
        this.criticalExtensions = buildSequence(set);
        this.extensions = buildSequence(otherSet);
    }

    public KeylineListScopeImplWhenMappings(String label, Set<Extension> set) {
        this(label, set, (Set<Extension>) null);
    }
}
