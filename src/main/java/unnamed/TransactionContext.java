package unnamed;

import com.brirara.android.MessageVersion;

import java.io.Serializable;

/**
 * State of one 3-D Secure transaction (3-D Secure SDK): its directory server and keys, message
 * version and the transaction ids the ACS's responses must carry.
 */
public class TransactionContext extends DirectoryServer {
    private final MessageVersion messageVersion;
    private final String sdkTransId;
    private final TransactionIds transactionIds;

    public TransactionContext(String directoryServerId, SessionKeys sessionKeys, MessageVersion messageVersion,
                              String sdkTransId, TransactionIds transactionIds) {
        super(directoryServerId, sessionKeys);
        this.messageVersion = messageVersion;
        this.sdkTransId = sdkTransId;
        this.transactionIds = transactionIds;
    }

    public MessageVersion getMessageVersion() {
        return messageVersion;
    }

    public String getSdkTransId() {
        return sdkTransId;
    }

    public TransactionIds getTransactionIds() {
        return transactionIds;
    }

    /** The ids the 3DS server and the ACS gave the transaction. */
    public static class TransactionIds implements Serializable {
        private final String threeDsServerTransId;
        private final String acsTransId;

        public TransactionIds(String threeDsServerTransId, String acsTransId) {
            this.threeDsServerTransId = threeDsServerTransId;
            this.acsTransId = acsTransId;
        }

        public String getThreeDsServerTransId() {
            return threeDsServerTransId;
        }

        public String getAcsTransId() {
            return acsTransId;
        }
    }
}
