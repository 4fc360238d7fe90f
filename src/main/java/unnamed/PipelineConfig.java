/*
 * Holds the parts of a pipeline configuration and converts them to and from a flat ObjectList. The
 * parts are optional flags, an hour, an image source, an object list and an optional style. build
 * writes them out in a fixed order, with the flags as an entry tagged 0 and the style as an entry
 * tagged 1. The private list constructor reads the same layout back, so a change to one must be
 * matched in the other.
 */
package unnamed;

public class PipelineConfig extends BaseConfig {
    private static final FlagSet EMPTY_FLAGS = new FlagSet(0L);
    private FlagSet flags;
    private Hour hour;
    private ImageSource image;
    private ObjectList list;
    private Style style;
    private boolean hasFlags;

    @Override
    public Pipeline build() {
        ArrayBuilder builder = new ArrayBuilder(5);
        // The flags entry is written when the flags came from a tagged entry, or when
        // flags.contains(EMPTY_FLAGS) returns false. Otherwise it is left out, and reading the
        // list back falls back to EMPTY_FLAGS.
        if (hasFlags || !flags.contains(EMPTY_FLAGS)) {
            builder.add(new Entry(true, 0, flags));
        }

        builder.add(hour);
        builder.add(image);
        builder.add(list);

        if (style != null) {
            builder.add(new Entry(true, 1, style));
        }

        return new SequencePipeline(builder);
    }

    public FlagSet getFlags() {
        return flags;
    }

    public ObjectList getList() {
        return list;
    }

    public Style getStyle() {
        return style;
    }

    public Hour getHour() {
        return hour;
    }

    public ImageSource getImage() {
        return image;
    }

    /**
     * Builds an ObjectList from the tagged models and the boolean, then decodes it through from.
     */
    public static PipelineConfig of(Tagged models, boolean z) {
        return from(ObjectList.of(models, z));
    }

    /**
     * Returns an existing PipelineConfig unchanged, decodes any other non-null object through
     * ObjectList.wrap, and returns null for null.
     */
    public static PipelineConfig from(Object obj) {
        if (obj instanceof PipelineConfig) {
            return (PipelineConfig) obj;
        }

        if (obj != null) {
            return new PipelineConfig(ObjectList.wrap(obj));
        }

        return null;
    }

    public PipelineConfig(Hour hour, ImageSource image, ObjectList list, StyleData interceptor) {
        this(EMPTY_FLAGS, hour, ImageSource.of(image), list, Style.of(interceptor));
    }

    public PipelineConfig(Hour hour, ImageSource image, ObjectList list, Style style) {
        this(EMPTY_FLAGS, hour, image, list, style);
    }

    private PipelineConfig(ObjectList visibilities) {
        int index = 0;
        // An optional leading entry tagged 0 carries the flags
        if (visibilities.get(index) instanceof Tagged && ((Tagged) (visibilities.get(index))).getTag() == 0) {
            hasFlags = true;
            flags = FlagSet.of((Tagged) visibilities.get(index), true);
            index++;
        } else {
            flags = EMPTY_FLAGS;
        }

        // Example: a four-element list with no leading tag-0 entry yields hour, image and list
        // from indices 0 to 2. Index 3 then remains and is read as the style.
        hour = Hour.from(visibilities.get(index++));
        image = ImageSource.of(visibilities.get(index++));
        list = (ObjectList) visibilities.get(index++);
        if (visibilities.size() > index) {
            style = Style.fromTagged((Tagged) visibilities.get(index), true);
        }
    }

    public PipelineConfig(FlagSet flags, Hour hour, ImageSource image, ObjectList list, Style style) {
        this.flags = flags;
        this.hour = hour;
        this.image = image;
        this.list = list;
        this.style = style;
    }
}
