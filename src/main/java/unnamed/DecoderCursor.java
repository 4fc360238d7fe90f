package unnamed;

/**
 * Cursor of the obfuscator's string decoders (BookingEditPreviewFragment, TokenSaveSuspendLambda):
 * source length and index. It decodes nothing; ToastBridgeExtension.H's cursor step ends the loop.
 */
public class DecoderCursor {
    public int setCustomHttpHeaders;
    public int isCompatVectorFromResourcesEnabled;
}
