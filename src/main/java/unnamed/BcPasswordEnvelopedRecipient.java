/*
 * Password-based recipient that turns the inherited key material and the content algorithm tags
 * into a stream-processing object, then returns a wrapper that reports those tags and passes each
 * input stream through that object. The only state it adds is what the returned anonymous wrapper
 * captures.
 */
package unnamed;

import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

public class BcPasswordEnvelopedRecipient extends createFontFamilyResolver {
    public BcPasswordEnvelopedRecipient(char[] password) {
        // The password array goes straight to the superclass; this class holds no field of its
        // own.
        super(password);
    }

    @Override
    public isFocusSupported getAuthRequestContext(accessgetTagsp tags, accessgetTagsp contentTags, byte[] bytes, byte[] otherBytes) throws CMSException {
        // The inherited isCompatVectorFromResourcesEnabled combines all four arguments, and
        // CdpUtils receives that result with a false flag and contentTags. CdpUtils can return
        // either of two unrelated types, so the result is held as Object.
        Object cipherObject = CdpUtils.isCompatVectorFromResourcesEnabled(false, isCompatVectorFromResourcesEnabled(tags, contentTags, bytes, otherBytes), contentTags);
        final Object finalCipherObject = cipherObject;
        final accessgetTagsp finalContentTags = contentTags;
        return new isFocusSupported(new getNEGATIVE_INFINITY() {
            @Override
            public accessgetTagsp getJSHierarchy() {
                // Reports contentTags from the call, not the first tags argument.
                return finalContentTags;
            }

            // the stream is wrapped according to which of the two cipher types was created
            @Override
            public InputStream getJSHierarchy(InputStream inputStream) {
                // Any object that is not the first type falls to the isVertical cast, so a third
                // type would fail with ClassCastException here and not when it was created.
                return finalCipherObject instanceof WindowInsetsPadding_androidKtsafeContentPaddinginlinedwindowInsetsPadding1 ? new onBluetoothConnectionStateChange(inputStream, (WindowInsetsPadding_androidKtsafeContentPaddinginlinedwindowInsetsPadding1) finalCipherObject) : new onBluetoothConnectionStateChange(inputStream, (isVertical) finalCipherObject);
            }
        });
    }
}
