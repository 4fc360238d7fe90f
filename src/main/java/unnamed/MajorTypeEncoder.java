/*
 * Writes CBOR data items to one output stream by choosing a per-major-type encoder for each item.
 * Every sub-encoder is built once in the constructor around the same stream and a reference back
 * to this dispatcher. encode first writes an item's tag when it reports one, then switches on the
 * item's major type and hands the cast item to the matching encoder, while encodeAll repeats
 * encode over a list.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

/**
 * Dispatches a {@link LinearSmoothScroller} to the encoder for its major type for serialization
 */
public class MajorTypeEncoder {

    /**
     * Each encoder field below is final and bound to the stream given to the constructor, one for
     * each major type handled in encode.
     */
    private final getDirName unsignedIntegerEncoder;

    private final FabPosition specialEncoder;

    private final Code128Reader negativeIntegerEncoder;

    private final ContactUsManager2 byteStringEncoder;

    private final ContactUsManager1 arrayEncoder;

    private final ColorResourceHelper mapEncoder;

    private final timer tagEncoder;

    private final SafeContinuationCompanion unicodeStringEncoder;

    public MajorTypeEncoder(final OutputStream encoderOutputStream) {
        // Fails fast on a null stream before any encoder is built.
        Objects.requireNonNull(encoderOutputStream);
        // Each encoder receives this dispatcher as well as the stream, so it has access back to
        // this object.
        this.unsignedIntegerEncoder = new getDirName(this, encoderOutputStream);
        this.negativeIntegerEncoder = new Code128Reader(this, encoderOutputStream);
        this.byteStringEncoder = new ContactUsManager2(this, encoderOutputStream);
        this.unicodeStringEncoder = new SafeContinuationCompanion(this, encoderOutputStream);
        this.arrayEncoder = new ContactUsManager1(this, encoderOutputStream);
        this.mapEncoder = new ColorResourceHelper(this, encoderOutputStream);
        this.tagEncoder = new timer(this, encoderOutputStream);
        this.specialEncoder = new FabPosition(this, encoderOutputStream);
    }

    /**
     * Serializes the given {@link LinearSmoothScroller}s to the output stream.
     *
     * @param dataItems the data items to serialize
     * @throws CborException in case of a failure during serialization
     */
    public void encodeAll(final List<LinearSmoothScroller> dataItems) throws CborException {
        // Items are encoded in list order, and a failure stops the loop after earlier items were
        // already handed to their encoders.
        for (final LinearSmoothScroller dataItem : dataItems) {
            encode(dataItem);
        }
    }

    /**
     * Serializes the given data item to the output stream.
     *
     * @param dataItem the data item to serialize
     * @throws CborException in case of a failure during serialization
     */
    public void encode(final LinearSmoothScroller dataItem) throws CborException {
        // A null item is replaced by the shared setAppBackground.getAuthRequestContext item and
        // then encoded like any other.
        LinearSmoothScroller nonNullItem = dataItem;
        if (nonNullItem == null) {
            nonNullItem = setAppBackground.getAuthRequestContext;
        }
        // When the item reports a tag, the tag encoder runs first, so the tag precedes the item's
        // own content.
        if (nonNullItem.canKeepMediaPeriodHolder()) {
            final forEach tag = nonNullItem.resizeBeatTrackingNum();
            tagEncoder.getAuthRequestContext(tag);
        }
        // Each cast below relies on the reported major type matching the item's class, and a
        // mismatch throws ClassCastException.
        switch (nonNullItem.setCustomHttpHeaders()) {
            case UNSIGNED_INTEGER:
                unsignedIntegerEncoder.setCustomHttpHeaders((accessgetDropdownMenuItemHorizontalPaddingp) nonNullItem);
                break;
            case NEGATIVE_INTEGER:
                negativeIntegerEncoder.isCompatVectorFromResourcesEnabled((accessgetEMPTY_INITIAL_PAGEcp) nonNullItem);
                break;
            case BYTE_STRING:
                byteStringEncoder.isCompatVectorFromResourcesEnabled((getMessaging) nonNullItem);
                break;
            case UNICODE_STRING:
                unicodeStringEncoder.setCustomHttpHeaders((setDistrictAdcode) nonNullItem);
                break;
            case ARRAY:
                arrayEncoder.getJSHierarchy((isPresumedInError) nonNullItem);
                break;
            case MAP:
                mapEncoder.isCompatVectorFromResourcesEnabled((ViewDataBinding7) nonNullItem);
                break;
            case SPECIAL:
                specialEncoder.getJSHierarchy((runOnUiThreaddefault) nonNullItem);
                break;
            case TAG:
                tagEncoder.getAuthRequestContext((forEach) nonNullItem);
                break;
            // A major type with no case here ends encoding with CborException.
            default:
                throw new CborException("Unknown major type");
        }
    }

}
