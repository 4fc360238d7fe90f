/*
 * Static factories that each wrap a delegate in a bookingMenuOrderClose with the given name, an
 * int value and the AGREEMENT crypto service purpose; two of them pass fixed values, while the two
 * setCustomHttpHeaders overloads compute the value from the delegate through
 * NorviTixDialogFragment.
 */
package unnamed;

class AgreementUtils {

    static drainAndUpdateCodecDrmSessionV23 getJSHierarchy(String name, VEAudioLoudnessBalanceFilter delegate) {
        return new bookingMenuOrderClose(name, 224, delegate, org.bouncycastle.crypto.CryptoServicePurpose.AGREEMENT);
    }

    static drainAndUpdateCodecDrmSessionV23 getPercentDownloaded(String name, createRefFor delegate) {
        return new bookingMenuOrderClose(name, 128,delegate, org.bouncycastle.crypto.CryptoServicePurpose.AGREEMENT);
    }

    static drainAndUpdateCodecDrmSessionV23 setCustomHttpHeaders(String name, hasEffectInfo delegate) {
        // Which overload runs depends on the delegate's static type; here the value is derived
        // from the delegate's getPercentDownloaded() result.
        return new bookingMenuOrderClose(name, NorviTixDialogFragment.getJSHierarchy(delegate.getPercentDownloaded().isCompatVectorFromResourcesEnabled()), delegate, org.bouncycastle.crypto.CryptoServicePurpose.AGREEMENT);
    }

    static drainAndUpdateCodecDrmSessionV23 setCustomHttpHeaders(String name, DatePickerKtYearPicker112 delegate) {
        return new bookingMenuOrderClose(name, NorviTixDialogFragment.getPercentDownloaded(delegate.getJSHierarchy().getPercentDownloaded()), delegate, org.bouncycastle.crypto.CryptoServicePurpose.AGREEMENT);
    }
}
