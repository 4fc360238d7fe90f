/*
 * Fields shared by 3-D Secure messages, which Gson maps to the JSON names given in each
 * SerializedName annotation.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

abstract class ThreeDsBaseMessage {

    @SerializedName("threeDSServerTransID")
    String threeDsServerTransId;
    @SerializedName("sdkTransID")
    String sdkTransId;
    @SerializedName("messageVersion")
    String messageVersion;
    @SerializedName("acsTransID")
    String acsTransId;
    @SerializedName("messageType")
    String messageType;
}
