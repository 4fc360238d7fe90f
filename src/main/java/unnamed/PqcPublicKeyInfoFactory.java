/*
 * Converts a key-parameters object into a getSnapshotFilePathWithVersion that pairs a KeyAlgorithm
 * with an encoded key payload. setCustomHttpHeaders tests its argument against a fixed chain of
 * instanceof checks, and the first type that matches decides the result. That type sets how the
 * KeyAlgorithm is built, either from setBeauty lookups on values read from the parameters or from
 * constants in getEmpty, buildJSStringOfHeader and FullEncodingAlgorithms. It also sets the
 * payload, which is raw bytes, bytes wrapped in TimePickerDateItem, or a composite object. No
 * state is kept, and any unmatched argument, null included, ends in IOException.
 */
package unnamed;

import java.io.IOException;

public class PqcPublicKeyInfoFactory {
    /**
     * The private constructor stops instances from being made; the class is used only through its
     * static method.
     */
    private PqcPublicKeyInfoFactory() {
    }

    /**
     * Branches are tested top to bottom, so an object that passes more than one instanceof check
     * takes the earliest; reordering branches can change the output for such types.
     */
    public static getSnapshotFilePathWithVersion setCustomHttpHeaders(decodeBinaryFrame decodebinaryframe) throws IOException {
        if (decodebinaryframe instanceof DirectKeyParameters) {
            DirectKeyParameters directKeyParameters = (DirectKeyParameters) decodebinaryframe;
            // The payload is the byte value from setCustomHttpHeaders as returned, without a
            // TimePickerDateItem wrapper.
            return new getSnapshotFilePathWithVersion(setBeauty.getAuthRequestContext(directKeyParameters.getJSHierarchy()), directKeyParameters.setCustomHttpHeaders());
        } else if (decodebinaryframe instanceof setFastScrollAlwaysVisible) {
            setFastScrollAlwaysVisible setfastscrollalwaysvisible = (setFastScrollAlwaysVisible) decodebinaryframe;
            // Unlike most branches, the algorithm here carries parameters: the setBeauty result
            // wrapped in DataSpecFlags, beside the constant getEmpty.B.
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(getEmpty.B, new DataSpecFlags(setBeauty.getAuthRequestContext(setfastscrollalwaysvisible.getAuthRequestContext()))), setfastscrollalwaysvisible.getJSHierarchy());
        } else if (decodebinaryframe instanceof FixedAlgorithmKeyParameters) {
            // The algorithm is a bare constant, so no per-key parameter data goes into it; only
            // the payload varies.
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(getEmpty.PrepareContext), ((FixedAlgorithmKeyParameters) decodebinaryframe).getAuthRequestContext());
        } else if (decodebinaryframe instanceof maxMemory) {
            maxMemory maxmemory = (maxMemory) decodebinaryframe;
            // KeyEncoderProvider is asked with the fixed argument 1, while the next branch takes
            // that argument from the parameters' getPercentDownloaded.
            byte[] encoded = KeyEncoderProvider.getAuthRequestContext().getJSHierarchy(1).getJSHierarchy(maxmemory).setCustomHttpHeaders();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(buildJSStringOfHeader.ENCODED_KEY_ALGORITHM), new TimePickerDateItem(encoded));
        } else if (decodebinaryframe instanceof getSuppressUserAgentSuffix) {
            getSuppressUserAgentSuffix getsuppressuseragentsuffix = (getSuppressUserAgentSuffix) decodebinaryframe;
            // Both encoder branches share buildJSStringOfHeader.ENCODED_KEY_ALGORITHM, so their
            // outputs differ only in the wrapped bytes.
            byte[] encoded = KeyEncoderProvider.getAuthRequestContext().getJSHierarchy(getsuppressuseragentsuffix.getPercentDownloaded()).getJSHierarchy(getsuppressuseragentsuffix.setCustomHttpHeaders()).setCustomHttpHeaders();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(buildJSStringOfHeader.ENCODED_KEY_ALGORITHM), new TimePickerDateItem(encoded));
        } else if (decodebinaryframe instanceof getIndexOfEarlierOrEqualSynchronizationSample) {
            getIndexOfEarlierOrEqualSynchronizationSample getindexofearlierorequalsynchronizationsample = (getIndexOfEarlierOrEqualSynchronizationSample) decodebinaryframe;
            byte[] encoded = getindexofearlierorequalsynchronizationsample.getJSHierarchy();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getPercentDownloaded(getindexofearlierorequalsynchronizationsample.setCustomHttpHeaders())), encoded);
        } else if (decodebinaryframe instanceof RFC2109SpecProvider) {
            RFC2109SpecProvider rfc2109specprovider = (RFC2109SpecProvider) decodebinaryframe;
            byte[] encoded = rfc2109specprovider.setCustomHttpHeaders();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getPercentDownloaded(rfc2109specprovider.getAuthRequestContext())), encoded);
        } else if (decodebinaryframe instanceof getDefaultMonotonicFrameClock) {
            getDefaultMonotonicFrameClock getdefaultmonotonicframeclock = (getDefaultMonotonicFrameClock) decodebinaryframe;
            byte[] firstPart = getdefaultmonotonicframeclock.getPercentDownloaded();
            byte[] secondPart = getdefaultmonotonicframeclock.getJSHierarchy();
            // Three encodings are read: two separate parts and one full form, and their lengths
            // decide the output layout.
            byte[] fullEncoding = getdefaultmonotonicframeclock.scheduleImpl();
            // The full encoding is used when it is longer than both parts together.
            if (fullEncoding.length > firstPart.length + secondPart.length) {
                // Example: parts of 32 and 64 bytes with a 100-byte full form give 100 > 96, so
                // only the full form is kept under FullEncodingAlgorithms.getPercentDownloaded.
                return new getSnapshotFilePathWithVersion(new KeyAlgorithm(FullEncodingAlgorithms.getPercentDownloaded), new TimePickerDateItem(fullEncoding));
            }
            // Reached when the full form is 96 bytes or fewer in that example, equal length
            // included; both parts go into spannedFromShadowNode, and the algorithm carries
            // hookUrl parameters under getEmpty.createPeriod.
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(getEmpty.createPeriod, new hookUrl(getdefaultmonotonicframeclock.getAuthRequestContext().isCompatVectorFromResourcesEnabled(), setBeauty.getPercentDownloaded(getdefaultmonotonicframeclock.setCustomHttpHeaders()))), new spannedFromShadowNode(firstPart, secondPart));
        } else if (decodebinaryframe instanceof LineBreakCompanion) {
            LineBreakCompanion linebreakcompanion = (LineBreakCompanion) decodebinaryframe;
            byte[] firstPart = linebreakcompanion.getAuthRequestContext();
            byte[] secondPart = linebreakcompanion.setCustomHttpHeaders();
            byte[] fullEncoding = linebreakcompanion.scheduleImpl();
            // The full encoding is used when it is longer than both parts together.
            if (fullEncoding.length > firstPart.length + secondPart.length) {
                // Same length rule as the branch above, but with
                // FullEncodingAlgorithms.getJSHierarchy as the algorithm.
                return new getSnapshotFilePathWithVersion(new KeyAlgorithm(FullEncodingAlgorithms.getJSHierarchy), new TimePickerDateItem(fullEncoding));
            }
            // The parts are fetched a second time through the same getters instead of reusing
            // firstPart and secondPart, and the algorithm parameters take two values from
            // getPercentDownloaded plus a setBeauty lookup.
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(getEmpty.H, new splitByWholeSeparator(linebreakcompanion.getPercentDownloaded().isCompatVectorFromResourcesEnabled(), linebreakcompanion.getPercentDownloaded().getJSHierarchy(), setBeauty.getPercentDownloaded(linebreakcompanion.getJSHierarchy()))), new CompositeKeyParts(linebreakcompanion.getAuthRequestContext(), linebreakcompanion.setCustomHttpHeaders()));
        } else if (decodebinaryframe instanceof onDrag) {
            onDrag ondrag = (onDrag) decodebinaryframe;
            // All four components go into one MultiPartKey, and the algorithm is the bare constant
            // getEmpty.lookAheadTest.
            MultiPartKey multiPartKey = new MultiPartKey(ondrag.getAuthRequestContext(), ondrag.getSecondComponent(), ondrag.setCustomHttpHeaders(), setBeauty.isCompatVectorFromResourcesEnabled(ondrag.getPercentDownloaded()));
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(getEmpty.lookAheadTest), multiPartKey);
        } else if (decodebinaryframe instanceof WrappedKeyParameters) {
            WrappedKeyParameters wrappedKeyParameters = (WrappedKeyParameters) decodebinaryframe;
            byte[] encoded = wrappedKeyParameters.getJSHierarchy();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getJSHierarchy(wrappedKeyParameters.setCustomHttpHeaders())), new TimePickerDateItem(encoded));
        } else if (decodebinaryframe instanceof onFocusSearchFailed) {
            onFocusSearchFailed onfocussearchfailed = (onFocusSearchFailed) decodebinaryframe;
            byte[] encoded = onfocussearchfailed.getAuthRequestContext();
            // The bytes are wrapped twice, first in TimePickerDateItem and then in
            // FLATBUFFERS_1_12_0, unlike the single wrap in neighbouring branches.
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getPercentDownloaded(onfocussearchfailed.getPercentDownloaded())), new FLATBUFFERS_1_12_0(new TimePickerDateItem(encoded)));
        } else if (decodebinaryframe instanceof beginTransactionWithListenerNonExclusive) {
            beginTransactionWithListenerNonExclusive begintransactionwithlistenernonexclusive = (beginTransactionWithListenerNonExclusive) decodebinaryframe;
            byte[] encoded = begintransactionwithlistenernonexclusive.getPercentDownloaded();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getJSHierarchy(begintransactionwithlistenernonexclusive.getJSHierarchy())), new TimePickerDateItem(encoded));
        } else if (decodebinaryframe instanceof WebSocketProtocol) {
            WebSocketProtocol webSocketProtocol = (WebSocketProtocol) decodebinaryframe;
            byte[] encoded = webSocketProtocol.setCustomHttpHeaders();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.setCustomHttpHeaders(webSocketProtocol.getJSHierarchy())), new TimePickerDateItem(encoded));
        } else if (decodebinaryframe instanceof breakOffsets) {
            breakOffsets breakoffsets = (breakOffsets) decodebinaryframe;
            byte[] keyBytes = breakoffsets.getJSHierarchy();
            KeyAlgorithm keyAlgorithm = new KeyAlgorithm(setBeauty.getPercentDownloaded(breakoffsets.getAuthRequestContext()));
            // The encoding is the key bytes prefixed by one byte taken from the parameters.
            byte[] encoded = new byte[(keyBytes.length + 1)];
            // The int is cast to byte, which keeps only its low 8 bits; a value of 300 is stored
            // as 44.
            encoded[0] = (byte) breakoffsets.getAuthRequestContext().getPercentDownloaded();
            System.arraycopy(keyBytes, 0, encoded, 1, keyBytes.length);
            return new getSnapshotFilePathWithVersion(keyAlgorithm, encoded);
        } else if (decodebinaryframe instanceof ViewAnimator) {
            ViewAnimator viewAnimator = (ViewAnimator) decodebinaryframe;
            // The payload is passed on as getPercentDownloaded returns it, with no wrapper.
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getPercentDownloaded(viewAnimator.getAuthRequestContext())), viewAnimator.getPercentDownloaded());
        } else if (decodebinaryframe instanceof changeToCaptureIndicator) {
            changeToCaptureIndicator changetocaptureindicator = (changeToCaptureIndicator) decodebinaryframe;
            byte[] encoded = changetocaptureindicator.setCustomHttpHeaders();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getAuthRequestContext(changetocaptureindicator.getPercentDownloaded())), new TimePickerDateItem(encoded));
        } else if (decodebinaryframe instanceof FabricViewStateManagerStateUpdateCallback) {
            FabricViewStateManagerStateUpdateCallback fabricViewStateManagerStateUpdateCallback = (FabricViewStateManagerStateUpdateCallback) decodebinaryframe;
            byte[] encoded = fabricViewStateManagerStateUpdateCallback.getPercentDownloaded();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getPercentDownloaded(fabricViewStateManagerStateUpdateCallback.getAuthRequestContext())), new TimePickerDateItem(encoded));
        } else if (decodebinaryframe instanceof readLittleEndianInt24) {
            readLittleEndianInt24 readlittleendianint24 = (readLittleEndianInt24) decodebinaryframe;
            // As in the branch above, the payload comes straight from the getter, while the
            // algorithm uses setBeauty.setCustomHttpHeaders.
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.setCustomHttpHeaders(readlittleendianint24.setCustomHttpHeaders())), readlittleendianint24.getAuthRequestContext());
        } else if (decodebinaryframe instanceof isCacheKey) {
            isCacheKey iscachekey = (isCacheKey) decodebinaryframe;
            byte[] encoded = iscachekey.getPercentDownloaded();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.setCustomHttpHeaders(iscachekey.getJSHierarchy())), encoded);
        } else if (decodebinaryframe instanceof getTotalElapsedTimeMs) {
            getTotalElapsedTimeMs gettotalelapsedtimems = (getTotalElapsedTimeMs) decodebinaryframe;
            byte[] encoded = gettotalelapsedtimems.setCustomHttpHeaders();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getAuthRequestContext(gettotalelapsedtimems.getPercentDownloaded())), encoded);
        } else if (decodebinaryframe instanceof FrescoSystrace) {
            FrescoSystrace frescoSystrace = (FrescoSystrace) decodebinaryframe;
            byte[] encoded = frescoSystrace.setCustomHttpHeaders();
            return new getSnapshotFilePathWithVersion(new KeyAlgorithm(setBeauty.getAuthRequestContext(frescoSystrace.getPercentDownloaded())), new TimePickerDateItem(encoded));
        } else {
            // Any type outside the chain ends here, and so does a null argument, because
            // instanceof is false for null.
            throw new IOException("key parameters not recognized");
        }
    }
}
