/*
 * Contract for a card reader: availability, connection and readiness checks, plus request
 * processing.
 */
package unnamed;

import common.emv.cardio.CardIONotReadyException;

public interface CardReaderStatus {
    boolean isAvailable();

    boolean process(CardReadRequest request) throws CardIONotReadyException;

    boolean isConnected();

    boolean isReady();
}
