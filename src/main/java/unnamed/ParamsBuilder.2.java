/*
 * Builds a Table with up to twelve entries. The first three are fixed at construction: a
 * width-based Prefix and two visibility handlers. Setters store optional parts, and each byte[]
 * setter wraps a ByteUtils.copy of its argument in a ByteArrayRef. build() appends each set part
 * as a SlotEntry with a fixed id from 0 to 8. It then clears those parts, so the same builder can
 * produce another table with the same fixed entries.
 */
package unnamed;

public class ParamsBuilder {
    private final Prefix prefix;
    private final VisibilityHandler firstVisibility;
    private final VisibilityHandler secondVisibility;
    private ImageRef image;
    private Tag tag;
    private ByteRef footer;
    private ByteRef header;
    private ByteRef keyframe;
    private ByteRef body;
    private ByteRef extra;
    private SettingsRef settings;
    private ObjectArray ids;

    public ParamsBuilder(int widthPixels, VisibilityHandler firstVisibility, VisibilityHandler secondVisibility) {
        this(new Prefix(widthPixels), firstVisibility, secondVisibility);
    }

    private ParamsBuilder(Prefix prefix, VisibilityHandler firstVisibility, VisibilityHandler secondVisibility) {
        this.prefix = prefix;
        this.firstVisibility = firstVisibility;
        this.secondVisibility = secondVisibility;
    }

    /**
     * A null array stores null, which removes any keyframe set earlier. The other byte[] setters
     * follow the same rule.
     */
    public ParamsBuilder setKeyframe(byte[] keyframe) {
        return setKeyframe(keyframe == null ? null : toByteRef(keyframe));
    }

    public ParamsBuilder setKeyframe(ByteRef keyframe) {
        this.keyframe = keyframe;
        return this;
    }

    public ParamsBuilder setBody(byte[] body) {
        return setBody(body == null ? null : toByteRef(body));
    }

    public ParamsBuilder setBody(ByteRef body) {
        this.body = body;
        return this;
    }

    public ParamsBuilder setFooter(byte[] footer) {
        return setFooter(footer == null ? null : toByteRef(footer));
    }

    public ParamsBuilder setFooter(ByteRef footer) {
        this.footer = footer;
        return this;
    }

    public ParamsBuilder setExtra(byte[] extra) {
        return setExtra(extra == null ? null : toByteRef(extra));
    }

    public ParamsBuilder setExtra(ByteRef extra) {
        this.extra = extra;
        return this;
    }

    public ParamsBuilder setHeader(byte[] header) {
        return setHeader(header == null ? null : toByteRef(header));
    }

    public ParamsBuilder setHeader(ByteRef header) {
        this.header = header;
        return this;
    }

    public ParamsBuilder setTag(Tag tag) {
        this.tag = tag;
        return this;
    }

    public ParamsBuilder setImage(ImageRef image) {
        this.image = image;
        return this;
    }

    public ParamsBuilder setIds(Item[] data) {
        // A null array clears ids, and toIdArray repeats the same null check.
        return setIds(data == null ? null : ParamsBuilder.toIdArray(data));
    }

    public ParamsBuilder setIds(Item id) {
        return setIds(ParamsBuilder.toIdArray(id));
    }

    public ParamsBuilder setIds(ObjectArray ids) {
        this.ids = ids;
        return this;
    }

    public ParamsBuilder setSettings(SettingsRef settings) {
        this.settings = settings;
        return this;
    }

    public Table build() {
        // The capacity of 12 is the three fixed entries plus nine optional slots.
        SlotTable slotTable = new SlotTable(12);
        slotTable.add(prefix);
        slotTable.add(firstVisibility);
        slotTable.add(secondVisibility);
        // The slot ids set the encoded position of each part. Renumbering them changes how the
        // table reads.
        setSlot(slotTable, 0, image);
        setSlot(slotTable, 1, tag);
        setSlot(slotTable, 2, footer);
        setSlot(slotTable, 3, header);
        setSlot(slotTable, 4, keyframe);
        setSlot(slotTable, 5, body);
        setSlot(slotTable, 6, extra);
        setSlot(slotTable, 7, settings);
        setSlot(slotTable, 8, ids);
        // Only the optional parts are reset. prefix and both handlers are final and are reused by
        // every later build.
        image = null;
        tag = null;
        footer = null;
        header = null;
        keyframe = null;
        body = null;
        extra = null;
        settings = null;
        ids = null;
        return Table.of(new ElementSequence(slotTable));
    }

    private static ObjectArray toIdArray(Item[] data) {
        return data != null
                ? new ElementSequence(data) : null;
    }

    private static ObjectArray toIdArray(Item id) {
        return new ElementSequence(id);
    }

    private ByteArrayRef toByteRef(byte[] value) {
        return new ByteArrayRef(ByteUtils.copy(value));
    }

    private void setSlot(SlotTable table, int id, Element value) {
        // An unset part adds no entry, so a table holds between 3 and 12 entries.
        if (value != null) {
            table.add(new SlotEntry(true, id, value));
        }
    }
}
