/*
 * Holds five optional tagged fields and one required trailing table, and converts between that
 * object and a field buffer. build writes each present optional field as a tagged FieldEntry in
 * tag order 0 to 4, then appends tableB untagged. The private buffer constructor reads that shape
 * back, tagged items first and then tableB, and wrap chooses between reusing an instance and
 * parsing.
 */
package unnamed;

public class TableView extends BaseTable {
    private VectorRef nameVector;
    private VectorRef typeVector;
    private TableRef tableA;
    private VectorRef sizeVector;
    private StructRef structValue;
    private TableRef tableB;

    public TableView(VectorRef nameVector, VectorRef typeVector, TableRef tableA, VectorRef sizeVector, StructRef structValue, TableRef tableB) {
        // tableB is the only required argument; the others may be null, and build then omits them.
        if (tableB != null) {
            this.nameVector = nameVector;
            this.typeVector = typeVector;
            this.tableA = tableA;
            this.sizeVector = sizeVector;
            this.structValue = structValue;
            this.tableB = tableB;
            return;
        }
        throw new IllegalArgumentException("'encValue' cannot be null");
    }

    private TableView(FieldBuffer buffer) {
        int index = 0;
        // Consumes leading FieldItem entries, and the first element that is not one is taken as
        // tableB; a repeated tag overwrites the earlier value. Example: [tag 0, tag 3, table] sets
        // nameVector and sizeVector, then reads tableB from index 2.
        while (buffer.get(index) instanceof FieldItem) {
            FieldItem item = (FieldItem) buffer.get(index);
            switch (item.getTag()) {
                case 0:
                    this.nameVector = VectorRef.read(item, false);
                    break;
                case 1:
                    this.typeVector = VectorRef.read(item, false);
                    break;
                case 2:
                    this.tableA = TableRef.read(item, false);
                    break;
                case 3:
                    this.sizeVector = VectorRef.read(item, false);
                    break;
                case 4:
                    this.structValue = StructRef.read(item, false);
                    break;
                default:
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unknown tag encountered: ");
                    sb.append(item.getTag());
                    throw new IllegalArgumentException(sb.toString());
            }
            index++;
        }
        this.tableB = TableRef.read(buffer.get(index));
    }

    @Override
    public ByteData build() {
        // A capacity of 6 covers the maximum: five optional fields plus tableB.
        ValueList values = new ValueList(6);
        addField(values, 0, this.nameVector);
        addField(values, 1, this.typeVector);
        addField(values, 2, this.tableA);
        addField(values, 3, this.sizeVector);
        addField(values, 4, this.structValue);
        // tableB goes last and untagged, matching the buffer constructor, which reads it after the
        // tagged items.
        values.add(this.tableB);
        return new ListByteData(values);
    }

    public StructRef getStructValue() {
        return this.structValue;
    }

    public VectorRef getTypeVector() {
        return this.typeVector;
    }

    public VectorRef getSizeVector() {
        return this.sizeVector;
    }

    public VectorRef getNameVector() {
        return this.nameVector;
    }

    public TableRef getTableA() {
        return this.tableA;
    }

    public TableRef getTableB() {
        return this.tableB;
    }

    /**
     * Returns an existing TableView unchanged and null for null, and otherwise parses the object
     * as a field buffer.
     */
    public static TableView wrap(Object buffer) {
        if (buffer instanceof TableView) {
            return (TableView) buffer;
        }
        if (buffer != null) {
            return new TableView(FieldBuffer.wrap(buffer));
        }
        return null;
    }

    private void addField(ValueList values, int tag, Offset offset) {
        if (offset != null) {
            values.add(new FieldEntry(false, tag, offset));
        }
    }
}
