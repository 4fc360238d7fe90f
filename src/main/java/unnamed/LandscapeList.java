/*
 * Immutable list of landscape entries, built from a list, from a builder, or from a generic object
 * converted element by element. from() returns an existing instance unchanged, converts any other
 * non-null object, and returns null for null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LandscapeList
    extends getEnterAnim
{
    private final List<accessSignatureScreenLandscape> landscapes;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2()
    {
        return IntObjectMap.setCustomHttpHeaders(landscapes);
    }

    /**
     * The <code>landscapes</code> present in the list.
     */
    public List<accessSignatureScreenLandscape> getLandscapes()
    {
        return landscapes;
    }

    public static LandscapeList from(Object obj)
    {
        if (obj instanceof LandscapeList)
        {
            return (LandscapeList)obj;
        }
        if (obj != null)
        {
            return new LandscapeList(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj));
        }

        return null;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Converts every element of the sequence, in iteration order, into a landscape entry before
     * wrapping the new list.
     */
    private LandscapeList(sliceArray_ZRhS8yI seq)
    {
        List<accessSignatureScreenLandscape> landscapes = new ArrayList<accessSignatureScreenLandscape>();
        for (Object it : seq)
        {
            landscapes.add(accessSignatureScreenLandscape.getPercentDownloaded(it));
        }

        this.landscapes = Collections.unmodifiableList(landscapes);
    }

    /**
     * Wraps the given list as a read-only view without copying it, so later changes to that list
     * show through.
     */
    public LandscapeList(List<accessSignatureScreenLandscape> landscapes)
    {
        this.landscapes = Collections.unmodifiableList(landscapes);
    }

    public static class Builder
    {
        private List<accessSignatureScreenLandscape> landscapes = new ArrayList<accessSignatureScreenLandscape>();

        public Builder landscapes(List<accessSignatureScreenLandscape> landscapes)
        {
            // Keeps the caller's list itself; later varargs calls append to it, and build() wraps
            // it directly.
            this.landscapes = landscapes;
            return this;
        }

        public Builder landscapes(accessSignatureScreenLandscape... landscapes)
        {

            // Appends in argument order to the current list, keeping duplicates as given.
            for (int i = 0; i != landscapes.length;i++)
            {
                accessSignatureScreenLandscape it = landscapes[i];
                this.landscapes.add(it);
            }
            return this;
        }

        public LandscapeList build()
        {
            return new LandscapeList(landscapes);
        }
    }
}
