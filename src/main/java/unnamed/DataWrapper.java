/*
 * Wraps one of three content forms, an item sequence, a DataNode or a DataStream, chosen by the
 * constructor. The string and primitive forms test the stream first, then the node, then the
 * items. The wrap factory accepts existing wrappers, streams, sequences and tagged values and
 * rejects anything else.
 */
package unnamed;

public class DataWrapper extends DataObject implements PrimitiveConvertible {

    /**
     * Each constructor sets only one of these three fields; the other two stay null.
     */
    private ItemSequence items;
    private DataNode node;
    private DataStream stream;

    public DataWrapper(DataItem[] itemArray) {
        this.items = new SimpleItemSequence(itemArray);
    }

    public DataWrapper(DataItem item) {
        this.items = new SimpleItemSequence(item);
    }

    public DataWrapper(DataStream dataStream) {
        this.stream = dataStream;
    }

    public DataWrapper(byte[] bytes) {
        // Raw bytes are held as a TimePickerDateItem stream.
        this.stream = new TimePickerDateItem(bytes);
    }

    public DataWrapper(DataNode dataNode) {
        this.node = dataNode;
    }

    public DataNode getNode() {
        return this.node;
    }

    public DataStream getStream() {
        return this.stream;
    }

    /**
     * Builds a fresh array on each call by passing every sequence element through
     * DataItem.getInstance, and returns null when the wrapper holds a node or stream instead.
     */
    public DataItem[] getItems() {
        if (this.items == null) {
            return null;
        }
        int count = this.items.size();
        DataItem[] result = new DataItem[count];
        for (int i = 0; i != count; i++) {
            result[i] = DataItem.getInstance(this.items.getItemAt(i));
        }
        return result;
    }

    private DataWrapper(ItemSequence itemSequence) {
        this.items = itemSequence;
    }

    @Override // unnamed.DataObject
    public String toString() {
        StringBuilder sb;
        DataObject content;
        if (this.stream != null) {
            sb = new StringBuilder();
            sb.append("Data {\n");
            content = this.stream;
        } else if (this.node != null) {
            sb = new StringBuilder();
            sb.append("Data {\n");
            content = this.node;
        } else {
            sb = new StringBuilder();
            sb.append("Data {\n");
            content = this.items;
        }
        sb.append(content);
        sb.append("}\n");
        return sb.toString();
    }

    @Override // unnamed.PrimitiveConvertible
    public ErrorConstants toPrimitive() {
        // Item content becomes a TaggedItem built with the arguments false and 0 over the
        // sequence.
        return this.stream != null ? this.stream.toPrimitive() : this.node != null ? this.node.toPrimitive() : new TaggedItem(false, 0, this.items);
    }

    public static DataWrapper wrap(Object obj) {
        if (obj instanceof DataWrapper) {
            return (DataWrapper) obj;
        }
        if (obj instanceof DataStream) {
            return new DataWrapper((DataStream) obj);
        }
        if (obj instanceof ItemSequence) {
            // A bare sequence is converted to a DataNode first rather than stored as items.
            return new DataWrapper(DataNode.getInstance(obj));
        }
        if (!(obj instanceof TaggedValue)) {
            throw new IllegalArgumentException("Unknown object submitted to getInstance: " + obj.getClass().getName());
        }
        return new DataWrapper(ItemSequence.fromTagged((TaggedValue) obj, false));
    }

    /**
     * Takes the tagged value's inner object and applies the same type checks as wrap.
     */
    public static DataWrapper from(TaggedValue taggedValue, boolean explicit) {
        return wrap(taggedValue.getValue());
    }
}
