/*
 * Pairs a numeric id with a string value.
 */
package unnamed;

import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class TaggedValue {
    public final int id;
    public final String value;

    public TaggedValue(int i, String s) {
        this.id = i;
        this.value = s;
    }

    public TaggedValue(int i, int i1, String s) throws ImageReadException, IOException {
        this(i, s);
        // The two ids must match; for example, ids 5 and 7 throw "Mismatch ID: 5 ID2: 7".
        if (i != i1) {
            throw new ImageReadException(new StringBuffer("Mismatch ID: ").append(i).append(" ID2: ").append(i1).toString());
        }
    }
}
