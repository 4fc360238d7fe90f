/*
 * Holds one capability entry: a required identifier and optional parameters. It is built from a
 * sequence, whose element 0 is the identifier and element 1 the parameters when present, or
 * directly from both parts. It is written back as a sequence of the identifier followed by the
 * parameters only when they are non-null.
 */
package unnamed;

public class SmimeCapability
    extends getEnterAnim
{
    /**
     * Shared constants taken from other classes' static fields, so each is the same object as its
     * source.
     */
    public static final setOnTouchImageViewListener preferSignedData = buildJSStringOfHeader.disableAutomaticRetries;

    public static final setOnTouchImageViewListener canNotDecryptAny = buildJSStringOfHeader.dk_;

    public static final setOnTouchImageViewListener sMIMECapabilitiesVersions = buildJSStringOfHeader.getV4Okhttp;

    /**
     * Unlike its neighbours, this one is built here from a literal identifier string.
     */
    public static final setOnTouchImageViewListener dES_CBC = new setOnTouchImageViewListener("1.3.14.3.2.7");
    public static final setOnTouchImageViewListener dES_EDE3_CBC = buildJSStringOfHeader.ds_;
    public static final setOnTouchImageViewListener rC2_CBC = buildJSStringOfHeader.di_;

    public static final setOnTouchImageViewListener rC2CipherVersion = computeIfPresent.resizeBeatTrackingNum;

    public static final setOnTouchImageViewListener preferBinaryInside = computeIfPresent.registerStringToReplace;

    public static final setOnTouchImageViewListener mSExchangeCapability = computeIfPresent.getToStepIndex;

    /**
     * Read from sequence element 0; it is always written first.
     */
    private setOnTouchImageViewListener capabilityType;
    /**
     * Null when the sequence had a single element or null was passed in.
     */
    private ViewOscillatorElevationSet parameters;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2()
    {
        accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(2);

        v.isCompatVectorFromResourcesEnabled(capabilityType);

        if (parameters != null)
        {
            v.isCompatVectorFromResourcesEnabled(parameters);
        }

        return new FLATBUFFERS_1_12_0(v);
    }

    public ViewOscillatorElevationSet getParameters()
    {
        return parameters;
    }

    public setOnTouchImageViewListener getCapabilityType()
    {
        return capabilityType;
    }

    /**
     * Null and existing instances are returned as given, and a sequence is parsed; any other input
     * throws IllegalArgumentException.
     */
    public static SmimeCapability getInstance(Object o)
    {
        if (o instanceof SmimeCapability || o == null)
        {
            return (SmimeCapability)o;
        }
        else if (o instanceof sliceArray_ZRhS8yI)
        {
            return new SmimeCapability((sliceArray_ZRhS8yI)o);
        }

        throw new IllegalArgumentException("Invalid SMIMECapability");
    }

    /**
     * Elements past index 1 are ignored, and element 1 must be an ErrorConstants or the cast
     * throws ClassCastException.
     */
    public SmimeCapability(sliceArray_ZRhS8yI seq)
    {
        this.capabilityType = (setOnTouchImageViewListener)seq.getPercentDownloaded(0);

        if (seq.dstDuration() > 1)
        {
            this.parameters = (ErrorConstants)seq.getPercentDownloaded(1);
        }
    }

    public SmimeCapability(setOnTouchImageViewListener capabilityOID, ViewOscillatorElevationSet parameters)
    {
        this.capabilityType = capabilityOID;
        this.parameters = parameters;
    }
}
