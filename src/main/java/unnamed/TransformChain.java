/*
 * Runs a list of TransformSteps over the same input and merges their outputs into one byte array
 * when more than one result comes back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TransformChain extends ByteTransform {
    protected List<TransformStep> items;

    public TransformChain(TransformStep... items) {
        this.items = new ArrayList(items.length);
        this.items.addAll(Arrays.asList(items));
    }

    public TransformChain(TransformStep item) {
        // This list is fixed-size and immutable, unlike the ArrayList copies the other
        // constructors make.
        this.items = Collections.singletonList(item);
    }

    public TransformChain(List<TransformStep> items) {
        this.items = new ArrayList(items.size());
        this.items.addAll(items);
    }

    public int size() {
        return items.size();
    }

    public List<byte[]> transformAll(TransformContext context, byte[] input) {
        return TransformUtils.applyAll(context, items, input);
    }

    @Override
    public byte[] transform(TransformContext context, byte[] input) {
        List<byte[]> data = transformAll(context, input);
        // A single result is returned as is; an empty result list makes get(0) throw
        // IndexOutOfBoundsException.
        if (data.size() > 1) {
            return TransformUtils.combine(context, data.iterator());
        }
        return data.get(0);
    }

    @Override
    protected byte[] transformInternal(TransformContext context, byte[] input) {
        List data = transformAll(context, input);
        if (data.size() > 1) {
            // The results are copied into a fresh list before combining, which otherwise matches
            // transform.
            List dataList = new ArrayList(data.size());
            for (int idx = 0; idx != data.size(); idx++) {
                dataList.add(data.get(idx));
            }
            return TransformUtils.combine(context, dataList.iterator());
        }
        return (byte[]) data.get(0);
    }
}
