package unnamed;

import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;

/** One entry of a Data Object List: the tag asked for and the length its value must have. */
public class DolEntry {
    public final Tag tag;
    public final int length;

    public DolEntry(Tag tag, int length) {
        this.tag = tag;
        this.length = length;
    }
}
