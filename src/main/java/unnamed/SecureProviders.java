/*
 * Holds separate java.security providers for signatures, keys and digests, on top of the default
 * provider and SecureRandom kept by ProviderConfig. Each getter returns its own provider when one
 * was set and otherwise falls back to getDefaultProvider().
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

public final class SecureProviders extends ProviderConfig {
   private Provider signatureProvider;
   private Provider keyProvider;
   private Provider digestProvider;

   // Each getter falls back to the default provider when none was set.
   public Provider getDigestProvider() {
      return this.digestProvider == null ? this.getDefaultProvider() : this.digestProvider;
   }

   public Provider getSignatureProvider() {
      return this.signatureProvider == null ? this.getDefaultProvider() : this.signatureProvider;
   }

   public Provider getKeyProvider() {
      return this.keyProvider == null ? this.getDefaultProvider() : this.keyProvider;
   }

   /**
    * Only the key provider can be replaced after construction; the signature and digest providers
    * are fixed by the constructor.
    */
   public void setKeyProvider(Provider keyProvider) {
      this.keyProvider = keyProvider;
   }

   public SecureProviders(Provider provider, Provider signatureProvider, Provider keyProvider, Provider digestProvider, SecureRandom random) {
      super(provider, random);
      this.signatureProvider = signatureProvider;
      this.keyProvider = keyProvider;
      this.digestProvider = digestProvider;
   }

   public SecureProviders() {
      // With every argument null, each getter defers to whatever getDefaultProvider() returns.
      this(null, null, null, null, null);
   }
}
