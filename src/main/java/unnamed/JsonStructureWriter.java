/*
 * Each JsonStructureWriter stands for one object or array, and all of them write to the same
 * Appendable. A parent prints a child's opening bracket when it creates the child. It prints the
 * closing bracket when the child is passed back as a value or to end. Separators depend on
 * commaNeeded: opening resets it, the first item sets it, later items print a comma first, and
 * closing sets it again. As an example, an object given members a and b and then ended prints
 * {a:value,b:value}, with names quoted only when the escaper asks for it.
 */
package unnamed;

import java.io.IOException;

/**
 * Streams JSON structure events straight to an Appendable as compact text.
 */
public class JsonStructureWriter extends SdkConfigurationService {
    private Appendable out;
    private boolean commaNeeded = false;
    private boolean hasValue = false;
    private boolean closed = false;
    private getPagenum escaper;
    /**
     * TRUE marks an object, FALSE an array, and null prints no brackets at all. The checks compare
     * by identity. This works because autoboxed and Boolean.valueOf values are the shared Boolean
     * constants.
     */
    private java.lang.Boolean isObject;

    @Override
    public java.lang.Object isCompatVectorFromResourcesEnabled(final java.lang.Object o) {
        return this.end(o);
    }

    public JsonStructureWriter(final setSubtitleTextColor setSubtitleTextColor, final Appendable out, final getPagenum escaper, final java.lang.Boolean isObject) {
        super(setSubtitleTextColor);
        this.out = out;
        this.escaper = escaper;
        this.isObject = isObject;
    }

    private boolean isArray() {
        return this.isObject == java.lang.Boolean.FALSE;
    }

    private boolean isObject() {
        return this.isObject == java.lang.Boolean.TRUE;
    }

    private boolean isJsonWriter(final java.lang.Object o) {
        return o instanceof JsonStructureWriter;
    }

    public JsonStructureWriter(final setSubtitleTextColor setSubtitleTextColor, final Appendable appendable, final getPagenum getPagenum) {
        this(setSubtitleTextColor, appendable, getPagenum, null);
    }

    /**
     * Opens this writer's own bracket first if it is still pending, then writes the name and then
     * the child's '{'. The child keeps its own separator state.
     */
    @Override
    public SdkConfigurationService<?> isCompatVectorFromResourcesEnabled(final java.lang.String s) throws IOException {
        this.beginNested(this);
        this.writeName(s);
        final JsonStructureWriter jsonStructureWriter = new JsonStructureWriter(setSpanStyles, this.out, this.escaper, java.lang.Boolean.valueOf(true));
        this.beginNested(jsonStructureWriter);
        return jsonStructureWriter;
    }

    @Override
    public SdkConfigurationService<?> getPercentDownloaded(final java.lang.String s) throws IOException {
        this.beginNested(this);
        this.writeName(s);
        final JsonStructureWriter jsonStructureWriter = new JsonStructureWriter(setSpanStyles, this.out, this.escaper, java.lang.Boolean.valueOf(false));
        this.beginNested(jsonStructureWriter);
        return jsonStructureWriter;
    }

    /**
     * In an array the separator is still written, but the name and its colon are skipped.
     * Otherwise the escaper decides whether the name goes out raw or quoted and escaped through
     * preloadResource.
     */
    private void writeName(final java.lang.String s) throws IOException {
        this.writeSeparator();
        if (this.isArray()) {
            return;
        }
        if (!this.escaper.setCustomHttpHeaders(s)) {
            this.out.append(s);
        }
        else {
            this.out.append('\"');
            preloadResource.getPercentDownloaded(s, this.out, this.escaper);
            this.out.append('\"');
        }
        this.out.append(':');
    }

    @Override
    public void getAuthRequestContext(final java.lang.Object o, final java.lang.String s, final java.lang.Object o2) throws IOException {
        if (this.isJsonWriter(o2)) {
            this.writeSeparator();
            return;
        }
        this.writeName(s);
        this.writeValue(o2);
    }

    @Override
    public void getAuthRequestContext(final java.lang.Object o, final java.lang.Object o2) throws IOException {
        this.writeSeparator();
        this.writeValue(o2);
    }

    private void writeSeparator() throws IOException {
        if (this.commaNeeded) {
            this.out.append(',');
        }
        else {
            this.commaNeeded = true;
        }
    }

    private void writeValue(final java.lang.Object o) throws IOException {
        if (o instanceof String) {
            this.escaper.getPercentDownloaded(this.out, (String)o);
        }
        else if (this.isJsonWriter(o)) {
            this.endArray(o);
        }
        else {
            preloadResource.getAuthRequestContext(o, this.out, this.escaper);
        }
    }

    @Override
    public java.lang.Object getJSHierarchy() {
        // Any exception while opening is caught and ignored, and the writer is returned either
        // way. Switching mode after the bracket was already printed changes nothing, because
        // beginNested prints only once per writer.
        this.isObject = true;
        try {
            this.beginNested(this);
        }
        catch (Exception ex) {}
        return this;
    }

    @Override
    public java.lang.Object isCompatVectorFromResourcesEnabled() {
        this.isObject = false;
        try {
            this.beginNested(this);
        }
        catch (Exception ex) {}
        return this;
    }

    /**
     * Closes the given writer if it is one and still open. Other values are ignored and write
     * errors are dropped.
     */
    public JsonStructureWriter end(final java.lang.Object o) {
        try {
            this.endArray(o);
        }
        catch (Exception ex) {}
        return this;
    }

    /**
     * The closed flag turns a second close into a no-op, so the bracket appears once. The parent
     * then needs a comma before its next item.
     */
    private void endArray(final java.lang.Object o) throws IOException {
        if (!this.isJsonWriter(o)) {
            return;
        }
        final JsonStructureWriter jsonStructureWriter = (JsonStructureWriter)o;
        if (jsonStructureWriter.closed) {
            return;
        }
        jsonStructureWriter.closed = true;
        if (jsonStructureWriter.isObject()) {
            this.out.append('}');
            this.commaNeeded = true;
        }
        else if (jsonStructureWriter.isArray()) {
            this.out.append(']');
            this.commaNeeded = true;
        }
    }

    /**
     * hasValue limits opening to once per writer. This resets the calling writer's commaNeeded,
     * which for a self-open is the writer's own flag.
     */
    private void beginNested(final java.lang.Object o) throws IOException {
        if (!this.isJsonWriter(o)) {
            return;
        }
        final JsonStructureWriter jsonStructureWriter = (JsonStructureWriter)o;
        if (jsonStructureWriter.hasValue) {
            return;
        }
        jsonStructureWriter.hasValue = true;
        if (jsonStructureWriter.isObject()) {
            this.out.append('{');
            this.commaNeeded = false;
        }
        else if (jsonStructureWriter.isArray()) {
            this.out.append('[');
            this.commaNeeded = false;
        }
    }
}
