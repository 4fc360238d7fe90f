/*
 * Signs data for one key holder: the constructor hands the holder's alias and collaborators to the
 * base signer and wraps the key's values, then signData calls sign with the holder's header
 * values.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.cms.CMSException;

public class KeyHolderSigner extends SignerBase {

    @Override
    protected SignedResult signData(final SignerInput holder)
            throws CMSException, IOException {

        // The input must be a SignerContext; any other SignerInput makes this cast throw
        // ClassCastException.
        return ((SignerContext)holder).sign(algorithm, getAlias, keyHolder.getHeaders().getValues());
    }

    KeyHolderSigner(final KeyHolder keyInfo,

                            final TagSet tagSet,
                            final SignerListener signerListener,
                            final ClassPath classPath) {
        super(keyInfo.getAlias(), tagSet, signerListener, classPath);

        this.keyHolder = keyInfo;
        wrapper = new ValueWrapper(keyInfo.getKey().getValues().getValues());
    }

    private KeyHolder keyHolder;
}
