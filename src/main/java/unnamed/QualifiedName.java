/*
 * Holds a name with an optional qualifier, where a null qualifier means none. The static of
 * methods normalize the name through StringNormalizer.DEFAULT and return the shared EMPTY for an
 * empty unqualified name, while the with-methods return the same instance when nothing changes.
 * Equality uses both name and qualifier, and toString shows a qualifier in braces before the name.
 */
package unnamed;

import java.io.Serializable;

public class QualifiedName
        implements Serializable
{
    private static final String EMPTY_STRING = "";
    private static final String EMPTY_QUALIFIER = "";
    private static final long serialVersionUID = 1L;
    public static final QualifiedName EMPTY = new QualifiedName("", null);

    /**
     * Equal to EMPTY by equals, but a separate instance whose name is a new String object rather
     * than the shared literal.
     */
    public static final QualifiedName EMPTY_DISTINCT = new QualifiedName(new String(""), null);

    protected final String name;

    protected final String qualifier;
    protected CharacterEscapes cachedEscapes;

    public QualifiedName(String name) {
        this(name, null);
    }

    public QualifiedName(String name, String qualifier) {
        this.name = NameUtils.checkName(name);
        this.qualifier = qualifier;
    }

    /**
     * Deserialization goes through here, so an unqualified instance with a null or empty name is
     * swapped for the shared EMPTY and identity checks against EMPTY still hold.
     */
    protected Object readResolve() {
        if ((this.qualifier == null) && ((this.name == null) || ("".equals(this.name)))) {
            return EMPTY;
        }
        return this;
    }

    public static QualifiedName of(String name) {
        if ((name == null) || (name.isEmpty())) {
            return EMPTY;
        }
        return new QualifiedName(StringNormalizer.DEFAULT.normalize(name), null);
    }

    public static QualifiedName of(String name, String qualifier) {
        if (name == null) {
            name = "";
        }
        // A qualifier alone still yields a new instance: of(null, "ns") gives the name "" and
        // prints as "{ns}".
        if ((qualifier == null) && (name.isEmpty())) {
            return EMPTY;
        }
        return new QualifiedName(StringNormalizer.DEFAULT.normalize(name), qualifier);
    }

    public QualifiedName normalized() {
        if (this.name.isEmpty()) {
            return this;
        }
        String normalizedName = StringNormalizer.DEFAULT.normalize(this.name);
        // Identity, not equals: this is returned only when the normalizer hands back the very same
        // String object.
        return normalizedName == this.name ? this : new QualifiedName(normalizedName, this.qualifier);
    }

    public QualifiedName withName(String newName) {
        if (newName == null) {
            newName = "";
        }
        // Unlike of, the new name is not normalized; a null becomes the empty name.
        return newName.equals(this.name) ? this : new QualifiedName(newName, this.qualifier);
    }

    public QualifiedName withQualifier(String newQualifier) {
        if (newQualifier == null) {
            if (this.qualifier == null) {
                return this;
            }
        }
        else if (newQualifier.equals(this.qualifier)) {
            return this;
        }
        return new QualifiedName(this.name, newQualifier);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Built once and cached; later calls return the first result whatever ctxt they pass, and a
     * null ctxt falls back to StringEscapes.
     */
    public CharacterEscapes getCharacterEscapes(ConfigContext<?> ctxt) {
        CharacterEscapes escapes = this.cachedEscapes;
        if (escapes == null) {
            escapes = (ctxt == null) ? new StringEscapes(this.name) : ctxt.create(this.name);
            this.cachedEscapes = escapes;
        }
        return escapes;
    }

    public String getQualifier() {
        return this.qualifier;
    }

    public boolean hasName() {
        return !this.name.isEmpty();
    }

    public boolean matchesName(String other) {
        return this.name.equals(other);
    }

    public boolean hasQualifier() {
        return this.qualifier != null;
    }

    public boolean isEmptyUnqualified() {
        return (this.qualifier == null) && (this.name.isEmpty());
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object.getClass() != getClass()) {
            return false;
        }
        QualifiedName other = (QualifiedName)object;
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        }
        else if (!(this.name.equals(other.name))) {
            return false;
        }
        if (this.qualifier == null) {
            return other.qualifier == null;
        }
        return this.qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode()
    {
        if (this.qualifier == null) {
            return this.name.hashCode();
        }
        // With qualifier "ns" and name "a" this is "ns".hashCode() ^ "a".hashCode(); a null
        // qualifier uses the name hash alone.
        return this.qualifier.hashCode() ^ this.name.hashCode();
    }

    @Override
    public String toString()
    {
        if (this.qualifier == null) {
            return this.name;
        }
        return '{' + this.qualifier + '}' + this.name;
    }
}
