/*
 * Collects primary and secondary entry lists, either from up to two CmsStore objects via
 * CmsSupport or from one CmsHolder's structure, then build wraps them in a CmsInfo.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.cms.CMSException;

public class CmsInfoBuilder {
    private final List primary;
    private final List secondary;

    public CmsInfo build() {
        List list = this.primary;
        // A null list stays null in the structure rather than becoming an empty set.
        EncodedSet withId = list == null ? null : CmsSupport.toEncodedSet(list);
        List list2 = this.secondary;
        return new CmsInfo(new CmsInfoStructure(withId, list2 != null ? CmsSupport.toEncodedSet(list2) : null));
    }

    public CmsInfoBuilder(CmsStore codec) throws CMSException {
        // Passing null as the second store leaves the secondary list null.
        this(codec, null);
    }

    public CmsInfoBuilder(CmsHolder token) {
        ArrayList arrayList = new ArrayList(1);
        this.primary = arrayList;
        this.secondary = null;
        arrayList.add(token.toStructure());
    }

    public CmsInfoBuilder(CmsStore codec, CmsStore codec2) throws CMSException {
        if (codec != null) {
            this.primary = CmsSupport.getPrimaryEntries(codec);
        } else {
            this.primary = null;
        }
        if (codec2 != null) {
            this.secondary = CmsSupport.getSecondaryEntries(codec2);
        } else {
            this.secondary = null;
        }
    }
}
