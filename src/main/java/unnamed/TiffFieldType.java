/*
 * Holds one TIFF field's tag, type and count as final values, and labels the item as the TIFF
 * header.
 */
package unnamed;

public class TiffFieldType
    extends TiffItem {
    public final int tag;
    public final int type;
    public final int count;

    public TiffFieldType(int tag, int type, int count) {
        super(0, 8);
        this.tag = tag;
        this.type = type;
        this.count = count;
    }

    @Override
    public String getLabel(boolean introspective) {
        // Introspective requests get no label.
        if (introspective) {
            return null;
        } else {
            return "TIFF Header";
        }
    }

}
