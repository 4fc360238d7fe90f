/*
 * Immutable holder for fifteen layout settings: mostly byte-sized codes, plus int width and height
 * and two boolean flags, all fixed once by the constructor.
 */
package unnamed;

class LayoutConfig {

    public final byte type;

    public final byte level;

    public final byte state;

    public final byte kind;

    public final byte mode;

    public final byte status;

    public final int width;

    public final int height;

    public final byte alpha;

    public final byte scale;

    public final byte gravity;

    public final boolean enabled;

    public final byte priority;

    public final boolean visible;

    public final byte tag;

    /**
     * Arguments are copied in order with no validation, so each byte field keeps Java's signed
     * range of -128 to 127 and callers must narrow values themselves. Because every field is
     * final, any change needs a new instance.
     */
    public LayoutConfig(
        byte type,
        byte level,
        byte state,
        byte kind,
        byte mode,
        byte status,
        int width,
        int height,
        byte alpha,
        byte scale,
        byte gravity,
        boolean enabled,
        byte priority,
        boolean visible,
        byte tag
    ) {
        this.type = type;
        this.level = level;
        this.state = state;
        this.kind = kind;
        this.mode = mode;
        this.status = status;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
        this.scale = scale;
        this.gravity = gravity;
        this.enabled = enabled;
        this.priority = priority;
        this.visible = visible;
        this.tag = tag;
    }
}
