package unnamed;

import com.brirara.android.MessageExtension2;

import java.util.HashMap;
import java.util.Map;

/**
 * The CReq message extension of protocol 2.2.0 that carries the out-of-band data (challenge data
 * and entry value) the 2.2.0 CReq has no fields for.
 */
class ExtensionProvider {
    private final Map<String, Object> data = new HashMap<>();

    void setChallengeData(Object challengeData) {
        data.put("challengeData", challengeData);
    }

    void setEntryValue(String entryValue) {
        data.put("entryValue", entryValue);
    }

    MessageExtension2 createExtension() {
        MessageExtension2 extension = new MessageExtension2();
        extension.setId("oobData");
        extension.setName("oobData");
        extension.setCriticalityIndicator(Boolean.FALSE);
        extension.setData(new HashMap<>(data));
        return extension;
    }
}
