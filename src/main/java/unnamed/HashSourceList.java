/*
 * Builds a new sipHash24 from the base class's setCustomHttpHeaders value on each call.
 */
package unnamed;

import java.util.List;

public class HashSourceList extends isInNanos_impl<collectsuspendImpl, collectsuspendImpl> {
    public HashSourceList(List<viewToSourceX<collectsuspendImpl>> list) {
        super(list);
    }

    public sipHash24 toSipHash() {
        return new sipHash24(this.setCustomHttpHeaders);
    }

    @Override
    public nativeGetQREncodedData getJSHierarchy() {
        return this.toSipHash();
    }
}
