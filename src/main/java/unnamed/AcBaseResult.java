/*
 * Builds bookingMenuOrderClose objects, typed as drainAndUpdateCodecDrmSessionV23, from an
 * algorithm name, a key and a signing flag. Each overload turns the flag into a
 * CryptoServicePurpose through purposeOf.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;

class AcBaseResult {
  /**
   * true gives SIGNING and false gives VERIFYING.
   */
  static CryptoServicePurpose purposeOf(boolean forSigning) {
    return forSigning ? CryptoServicePurpose.SIGNING : CryptoServicePurpose.VERIFYING;
  }

  /**
   * The second constructor argument is derived from the key through NorviTixDialogFragment, not
   * supplied by the caller.
   */
  static drainAndUpdateCodecDrmSessionV23 create(String algo, VEEnv publicKey,
      boolean forSigning) {
    return new bookingMenuOrderClose(algo,
        NorviTixDialogFragment.getPercentDownloaded(publicKey.getJSHierarchy().getAuthRequestContext()), publicKey,
        purposeOf(forSigning));
  }
  
  /**
   * This is the only overload where the caller passes fieldSize directly; the others compute that
   * argument from their key.
   */
  static drainAndUpdateCodecDrmSessionV23 create(String algo, int fieldSize,
      updateCellSendSlow privateKey, boolean forSigning) {
    return new bookingMenuOrderClose(algo, fieldSize, privateKey,
        purposeOf(forSigning));
  }
  
  static drainAndUpdateCodecDrmSessionV23 create(String algo,
      setConsumedScroll privateKey, boolean forSigning) {
    return new bookingMenuOrderClose(algo,
        NorviTixDialogFragment.getPercentDownloaded(privateKey.getJSHierarchy().getAuthRequestContext()), privateKey,
        purposeOf(forSigning));
  }
  
  /**
   * Unlike the two other key-derived overloads, this one reads the key through
   * getPercentDownloaded().isCompatVectorFromResourcesEnabled() and
   * NorviTixDialogFragment.getJSHierarchy.
   */
  static drainAndUpdateCodecDrmSessionV23 create(String algo,
      hasEffectInfo publicKey, boolean forSigning) {
    return new bookingMenuOrderClose(algo,
        NorviTixDialogFragment.getJSHierarchy(publicKey.getPercentDownloaded().isCompatVectorFromResourcesEnabled()), publicKey,
        purposeOf(forSigning));
  }
}
