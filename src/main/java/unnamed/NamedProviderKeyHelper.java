/*
 * Creates four kinds of key operator and tags each one, through withProvider, with the provider
 * name that the NamedProviderHelper superclass stores. Symmetric and asymmetric operators get the
 * key as passed, while extended and private-key operators get it after KeyUtils.convertPrivateKey.
 */
package unnamed;

import java.security.PrivateKey;

import javax.crypto.SecretKey;

class NamedProviderKeyHelper extends NamedProviderHelper implements KeyOperatorFactory {
   public NamedProviderKeyHelper(String providerName) {
      super(providerName);
   }

   @Override
   public SymmetricKeyOperator createSymmetricOperator(KeyAlgorithm algorithm, SecretKey key) {
      // Each factory method builds the operator first and then returns whatever withProvider
      // returns.
      return (new ProviderSymmetricKeyOperator(algorithm, key)).withProvider(this.providerName);
   }

   @Override
   public AsymmetricKeyOperator createAsymmetricOperator(KeyAlgorithm algorithm, PrivateKey key) {
      return (new ProviderAsymmetricKeyOperator(algorithm, key)).withProvider(this.providerName);
   }

   @Override
   public ExtendedKeyOperator createExtendedOperator(KeyAlgorithm algorithm, PrivateKey key, byte[] firstInfo, byte[] secondInfo) {
      // The key is converted before the operator is built, so the constructor receives the
      // converted key and never the caller's.
      var convertedKey = KeyUtils.convertPrivateKey(key);
      return (new ExtendedKeyOperator(algorithm, convertedKey, firstInfo, secondInfo)).withProvider(this.providerName);
   }

   @Override
   public PrivateKeyOperator createPrivateKeyOperator(KeyAlgorithm algorithm, PrivateKey key) {
      var convertedKey = KeyUtils.convertPrivateKey(key);
      return (new PrivateKeyOperator(algorithm, convertedKey)).withProvider(this.providerName);
   }
}
