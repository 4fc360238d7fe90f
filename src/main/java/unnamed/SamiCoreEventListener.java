/*
 * Callback that receives an SDK event type together with its data block.
 */
package unnamed;

import com.mammon.audiosdk.enums.SAMICoreCallBackEventType;
import com.mammon.audiosdk.structures.SAMICoreBlock;

public interface SamiCoreEventListener {
    void onEvent(SAMICoreCallBackEventType eventType, SAMICoreBlock block);
}
