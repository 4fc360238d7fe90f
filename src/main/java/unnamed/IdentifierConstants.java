/*
 * Gives short names to identifiers from several groups and gathers them into one set. Interface
 * fields are implicitly public static final and are initialized in textual order, so the set is
 * built only after every constant above it has been assigned.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public interface IdentifierConstants {
    Identifier headerInit = HeaderIdentifiers.INIT;
    Identifier resizeBeatTracking = ExtensionIdentifiers.RESIZE_BEAT_TRACKING;
    Identifier presentP = PresentIdentifiers.PRESENT_P;
    Identifier recordSlotList = PresentIdentifiers.RECORD_SLOT_LIST;
    Identifier presentQ = PresentIdentifiers.PRESENT_Q;
    Identifier presentR = PresentIdentifiers.PRESENT_R;
    Identifier presentV = PresentIdentifiers.PRESENT_V;
    Identifier presentT = PresentIdentifiers.PRESENT_T;
    Identifier presentAuto = PresentIdentifiers.PRESENT_AUTO;
    Identifier presentW = PresentIdentifiers.PRESENT_W;
    Identifier nodeForInit = NodeIdentifiers.FOR_INIT;
    Identifier nodeTintMode = NodeIdentifiers.TINT_MODE;
    Identifier nodeUnsignedShort = NodeIdentifiers.UNSIGNED_SHORT;
    Identifier dummyLookAhead = DummyIdentifiers.LOOK_AHEAD;
    Identifier requestDelete = RequestIdentifiers.DELETE;
    Identifier requestSchedule = RequestIdentifiers.SCHEDULE;
    Identifier pkcs7Base = BaseIdentifiers.BASE;
    /**
     * Must stay below every constant it uses, because buildListenerSet reads those fields directly
     * and any field not yet initialized would still be null.
     */
    Set<Identifier> listenerSet = buildListenerSet();

    /**
     * Holds all 17 identifiers declared above; a HashSet drops equal duplicates and keeps no
     * order.
     */
    static Set<Identifier> buildListenerSet(){
        final Identifier[] listeners = new Identifier[]{
                pkcs7Base, dummyLookAhead, requestDelete, requestSchedule,
                headerInit, resizeBeatTracking, presentP, recordSlotList, presentQ,
                presentR, presentV, presentT, presentAuto, presentW,
                nodeForInit,nodeTintMode,nodeUnsignedShort
        };
        return new HashSet<>(Arrays.asList(listeners));
    }
}
