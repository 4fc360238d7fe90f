/*
 * Checks a signed input against data assembled from a locked source. The code takes the first
 * entry under one identifier and a list under a second identifier. It then rebuilds a certificate
 * set that keeps every entry except those under the second identifier. That set is combined with
 * the chosen entries into a new object, and the signed input is tested against it. The parse
 * method does no work.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.pkcs.PKCSException;

public class NewsFilterItemUiState
{
	/**
     * Always returns {@code null}.
     */
	public static onProducerFinishWithFailure parse(getLifecycleRegistry input) throws IOException
    {
		return null;
    }

	public static boolean validate(isFakeDragging locked, APWebHistoryItem signInput) throws PKCSException
    {
		// Only the first entry found under the first identifier is used, and reading index 0
		// assumes at least one is present.
		getLifecycleRegistry signIn = new getLifecycleRegistry(locked.isCompatVectorFromResourcesEnabled(new setOnTouchImageViewListener("2.16.840.1.114027.80.6.2"))[0]);
        ClosedRangeDefaultImpls[] cas = locked.isCompatVectorFromResourcesEnabled(new setOnTouchImageViewListener("2.16.840.1.114027.80.6.3"));

        // These three parts of the key info are added first and in this order, ahead of the
        // filtered list built below.
        relativeQuadraticBezierTo sKeInfo = locked.accessgetDefaultAlphaAndScaleSpringp().getAuthRequestContext();
        accessgetSendingNotificationsp trustedCerts = new accessgetSendingNotificationsp();
        trustedCerts.isCompatVectorFromResourcesEnabled(sKeInfo.getPercentDownloaded());
        trustedCerts.isCompatVectorFromResourcesEnabled(sKeInfo.getJSHierarchy());
        trustedCerts.isCompatVectorFromResourcesEnabled(sKeInfo.isCompatVectorFromResourcesEnabled());
        accessgetSendingNotificationsp caCerts = new accessgetSendingNotificationsp();
        // Keep every entry that does not carry the second identifier
        for (Enumeration<?> p = sKeInfo.setCustomHttpHeaders().setCustomHttpHeaders(); p.hasMoreElements(); )
		{
            ClosedRangeDefaultImpls restrictedCa = ClosedRangeDefaultImpls.isCompatVectorFromResourcesEnabled(p.nextElement());
            if (!restrictedCa.getJSHierarchy().getPercentDownloaded(new setOnTouchImageViewListener("2.16.840.1.114027.80.6.3")))
			{
                caCerts.isCompatVectorFromResourcesEnabled(restrictedCa);
            }
        }
        // The filtered list is wrapped and appended as the fourth element, after the three parts
        // copied above.
        trustedCerts.isCompatVectorFromResourcesEnabled(new initializeBridge(false, 0, new getDownNestedScrollRange(caCerts)));

        accessgetSendingNotificationsp caCertsAll = new accessgetSendingNotificationsp();
        // The new sequence holds, in order, the rebuilt set, a part of the first entry, and the
        // first element of the first entry under the second identifier.
        caCertsAll.isCompatVectorFromResourcesEnabled(new FLATBUFFERS_1_12_0(trustedCerts));
        caCertsAll.isCompatVectorFromResourcesEnabled(signIn.getAuthRequestContext());
        caCertsAll.isCompatVectorFromResourcesEnabled(cas[0].setCustomHttpHeaders()[0]);

        isFakeDragging pathValidationResult = new isFakeDragging(newPostprocessorProducer.getAuthRequestContext(new FLATBUFFERS_1_12_0(caCertsAll)));
        // The boolean result of checking the signed input is returned as is, and a PKCSException
        // from that check propagates to the caller.
        return pathValidationResult.getPercentDownloaded(signInput);
    }

}
