package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.StreamWriteCapability;

import java.io.IOException;

/**
 * Base generator that copies escaping and quoting settings from the feature bits into plain
 * fields. Writers read these fields directly, so every path that changes features must update them
 * too.
 */
public abstract class EscapingJsonGenerator
    extends BaseJsonGenerator
{
    /*
    /**********************************************************
    /* Constants
    /**********************************************************
     */

    protected final static int[] DEFAULT_ESCAPES = EscapeTables.defaultEscapes();

    protected final static FeatureSet<StreamWriteCapability> WRITE_CAPABILITIES = DEFAULT_WRITE_CAPABILITIES;

    /*
    /**********************************************************
    /* Output configuration
    /**********************************************************
     */

    /**
     * Context handed in at construction.
     */
    final protected GeneratorContext format;

    /**
     * Custom escapes in use, if any; null when the defaults apply.
     */
    protected CustomEscapes customEscapes;

    /**
     * Separator written between root-level values.
     */
    protected SerializableText rootValueSeparator = DefaultSeparators.ROOT_VALUE_SEPARATOR;

    /**
     * Character code limit for unescaped output; set to 127 when
     * non-ASCII escaping is enabled, never negative.
     */
    protected int highestEscapedChar;

    /**
     * Whether hex escapes are written with upper-case digits.
     */
    protected boolean writeHexUpperCase;

    /**
     * Whether field names are written without quotes.
     */
    protected boolean unquotedFieldNames;

    protected int[] escapes = DEFAULT_ESCAPES;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public EscapingJsonGenerator(GeneratorContext format, int features, ValueCodec codec) {
        super(features, codec);
        this.format = format;
        if (JsonGenerator.Feature.ESCAPE_NON_ASCII.enabledIn(features)) {
            // Without this feature the limit stays 0. This is the only place the constructor sets
            // a limit.
            highestEscapedChar = 127;
        }

        writeHexUpperCase = JsonGenerator.Feature.WRITE_HEX_UPPER_CASE.enabledIn(features);
        // This is stored inverted: the flag is true when field-name quoting is turned off.
        unquotedFieldNames = !JsonGenerator.Feature.QUOTE_FIELD_NAMES.enabledIn(features);
    }

    @Override
    public VersionInfo version() {
        return VersionLookup.versionFor(getClass());
    }

    @Override
    public JsonGenerator enable(JsonGenerator.Feature f) {
        // super only updates the feature bits. Without the branches below, writers would keep
        // using the old quoting and hex-case settings.
        super.enable(f);
        // but also may need to avoid quoting, if not needed:
        if (f == JsonGenerator.Feature.QUOTE_FIELD_NAMES) { // time to update flag too
            unquotedFieldNames = false;
        } else if (f == JsonGenerator.Feature.WRITE_HEX_UPPER_CASE) {
            writeHexUpperCase = true;
        }
        return this;
    }

    @Override
    public JsonGenerator disable(JsonGenerator.Feature f) {
        super.disable(f);
        // but also may need to avoid quoting, if not needed:
        if (f == JsonGenerator.Feature.QUOTE_FIELD_NAMES) { // time to update flag too
            unquotedFieldNames = true;
        } else if (f == JsonGenerator.Feature.WRITE_HEX_UPPER_CASE) {
            writeHexUpperCase = false;
        }
        return this;
    }

    @Override
    protected void checkFeatureChanges(int mask, int newMask) {
        super.checkFeatureChanges(mask, newMask);
        // but also may need to avoid quoting, if not needed:
        unquotedFieldNames = !JsonGenerator.Feature.QUOTE_FIELD_NAMES.enabledIn(mask);
        writeHexUpperCase = JsonGenerator.Feature.WRITE_HEX_UPPER_CASE.enabledIn(mask);
    }

    /*
    /**********************************************************
    /* Overridden configuration accessors
    /**********************************************************
     */

    @Override
    public JsonGenerator setHighestNonEscapedChar(int maxUnescaped) {
        // Negative values are clamped, so -5 is stored as 0.
        highestEscapedChar = maxUnescaped < 0 ? 0 : maxUnescaped;
        return this;
    }

    @Override
    public int getHighestEscapedChar() { return highestEscapedChar; }

    @Override
    public JsonGenerator setCharacterEscapes(CustomEscapes esc) {
        customEscapes = esc;
        if (esc == null) { // revert to standard
            // Passing null restores the default table, so escapes is never left null here.
            escapes = DEFAULT_ESCAPES;
        } else {
            // The codes are taken from esc, while customEscapes keeps the object so
            // getCharacterEscapes can return it.
            escapes = esc.escapeCodes();
        }
        return this;
    }

    @Override
    public CustomEscapes getCharacterEscapes() { return customEscapes; }

    @Override
    public JsonGenerator setRootValueSeparator(SerializableText sep) {
        rootValueSeparator = sep;
        return this;
    }

    @Override
    public FeatureSet<StreamWriteCapability> getWriteCapabilities() {
        return WRITE_CAPABILITIES;
    }

    /*
    /**********************************************************
    /* Internal methods
    /**********************************************************
     */

    /**
     * Lets the pretty printer write whatever precedes a value for the
     * given write status; status 5 means a field name was expected.
     */
    protected void verifyValueWrite(String typeMsg, int status) throws IOException
    {
        // prettyPrinter is used without a null check, so it must be set before this runs. Each
        // status maps to one separator call, and only 5 reports a misplaced value.
        switch (status) {
        case 0:
            // For status 0 at root level, neither branch matches and nothing is written.
            if (writeContext.inArray()) {
                prettyPrinter.beforeArrayValues(this);
            } else if (writeContext.inObject()) {
                prettyPrinter.beforeObjectEntries(this);
            }
            break;
        case 1:
            prettyPrinter.writeArrayValueSeparator(this);
            break;
        case 2:
            prettyPrinter.writeObjectFieldValueSeparator(this);
            break;
        case 3:
            prettyPrinter.writeRootValueSeparator(this);
            break;
        case 5:
            reportInvalidWrite(typeMsg);
            break;
        default: // should never occur but...
            // Any status not listed, including 4, ends here.
            throwInternal();
        }
    }

    protected void reportInvalidWrite(String typeMsg) throws IOException {
        reportError(String.format("Can not %s, expecting field name (context: %s)",
                typeMsg, writeContext.typeDesc()));
    }
}
