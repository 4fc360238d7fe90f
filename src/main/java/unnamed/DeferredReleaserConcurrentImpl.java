/*
 * Holds one required certReq plus an optional signature and an optional certificate sequence, and
 * converts between this object and a sequence form. containerColor_0d7_KjUmaterial3_release_2
 * writes certReq first and then only the optional fields that are set. The private constructor
 * reads the sequence back: the first element is always certReq, and each later element is assigned
 * by its runtime type. The static getPercentDownloaded overloads are the entry points for turning
 * arbitrary parsed objects into instances.
 */
package unnamed;

import java.util.Enumeration;

public class DeferredReleaserConcurrentImpl
    extends getEnterAnim
{
    private PagerKtSnapLayoutInfoProvider1  certReq;
    private NightMarketMetaData         signature;
    private sliceArray_ZRhS8yI      certificates;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2()
    {
        // Capacity 3 covers the most fields that can be added: certReq plus the two optional ones.
        accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(3);

        // certReq is added unconditionally, since the public constructor rejects null. It must
        // come first because the private constructor treats the first element as certReq.
        v.isCompatVectorFromResourcesEnabled(this.certReq);
        addOptional(v, this.signature);
        addOptional(v, this.certificates);
        return new FLATBUFFERS_1_12_0(v);
    }

    /**
     * Returns null when no certificates were set. Otherwise it returns one converted entry per
     * element, for example three elements in the sequence give an array of length 3.
     */
    public getViewportSize_YbymL2gfoundation_release[] setCustomHttpHeaders()
    {
        getViewportSize_YbymL2gfoundation_release[] certs = null;

        if (this.certificates != null)
        {
            certs = new getViewportSize_YbymL2gfoundation_release[this.certificates.dstDuration()];

            for (int i = 0; i != certs.length; i++)
            {
                certs[i] = getViewportSize_YbymL2gfoundation_release.getPercentDownloaded(this.certificates.getPercentDownloaded(i));
            }
        }

        return certs;
    }

    public NightMarketMetaData getJSHierarchy()
    {
        return signature;
    }

    /**
     * Returns the same signature field as getJSHierarchy.
     */
    public NightMarketMetaData getAuthRequestContext()
    {
        return signature;
    }

    public PagerKtSnapLayoutInfoProvider1 isCompatVectorFromResourcesEnabled()
    {
        return certReq;
    }

    /**
     * Parses obj with the explicit flag into a sequence via sliceArray_ZRhS8yI.getJSHierarchy,
     * then builds the instance through the Object overload.
     */
    public static DeferredReleaserConcurrentImpl getPercentDownloaded(activityViewModels obj,
        boolean explicit)
    {
        return getPercentDownloaded(sliceArray_ZRhS8yI.getJSHierarchy(obj, explicit));
    }

    /**
     * An existing instance is returned as is and null gives null. Any other object is converted to
     * a sequence and decoded by the private constructor.
     */
    public static DeferredReleaserConcurrentImpl getPercentDownloaded(Object o)
    {
        if (o instanceof DeferredReleaserConcurrentImpl)
        {
            return (DeferredReleaserConcurrentImpl)o;
        }
        else if (o != null)
        {
            return new DeferredReleaserConcurrentImpl(sliceArray_ZRhS8yI.setCustomHttpHeaders(o));
        }

        return null;
    }

    private void addOptional(accessgetSendingNotificationsp v, ViewOscillatorElevationSet obj)
    {
        if (obj != null)
        {
            v.isCompatVectorFromResourcesEnabled(obj);
        }
    }

    /**
     * certReq is required. A null certificates array leaves the field null, so it is neither
     * encoded nor returned by setCustomHttpHeaders.
     */
    public DeferredReleaserConcurrentImpl(
            PagerKtSnapLayoutInfoProvider1 certReq,
            NightMarketMetaData signature,
            getViewportSize_YbymL2gfoundation_release[] certificates)
    {
        if (certReq == null)
        {
            throw new IllegalArgumentException("'certReq' cannot be null");
        }

        this.certReq = certReq;
        this.signature = signature;

        if (certificates != null)
        {
            this.certificates = new FLATBUFFERS_1_12_0(certificates);
        }

    }

    /**
     * Calls nextElement before hasMoreElements, so an empty sequence throws NoSuchElementException
     * from the Enumeration.
     */
    private DeferredReleaserConcurrentImpl(sliceArray_ZRhS8yI seq)
    {
        Enumeration e = seq.getPercentDownloaded();

        // CertReq
        {
            Object obj = e.nextElement();
            certReq = PagerKtSnapLayoutInfoProvider1.isCompatVectorFromResourcesEnabled(obj);
        }

        while (e.hasMoreElements())
        {
            Object o = e.nextElement();

            // An element of either type becomes the signature, and any other element becomes the
            // certificates. If two elements of the same kind appear, the later one overwrites the
            // earlier.
            if (o instanceof activityViewModels || o instanceof NightMarketMetaData)
            {
                signature = NightMarketMetaData.getPercentDownloaded(o);
            }
            else{
                certificates = sliceArray_ZRhS8yI.setCustomHttpHeaders(o);
            }
        }
    }
}
