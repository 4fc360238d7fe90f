package unnamed;

import java.security.PrivateKey;

/**
 * An extension of PrivateKey that also provides the params associated with the key.
 */
public interface KeyMaterialProvider extends PrivateKey, ParamsHolder {

    /**
     * @return algorithm params associated with the key.
     */
    public AlgorithmParams getParams();
}
