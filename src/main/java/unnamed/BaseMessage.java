package unnamed;

import com.google.gson.annotations.SerializedName;
import crypto.CryptoException;

/**
 * The fields every message the SDK sends to the ACS carries (3-D Secure SDK): type, version and the
 * three transaction ids.
 */
abstract class BaseMessage {
    @SerializedName("messageType")
    String messageType;

    @SerializedName("messageVersion")
    String messageVersion;

    @SerializedName("threeDSServerTransID")
    String serverTransId;

    @SerializedName("acsTransID")
    String acsTransId;

    @SerializedName("sdkTransID")
    String transactionId;

    abstract String toJson();

    /** The body as sent; messages that travel in clear (Erro) are their JSON. */
    String encrypt() throws CryptoException {
        return toJson();
    }
}
