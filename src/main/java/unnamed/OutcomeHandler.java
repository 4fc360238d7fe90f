/*
 * Callback contract that receives a kernel transaction outcome and, separately, its standard
 * message.
 */
package unnamed;

import common.emv.kernel.TransactionOutcome;

public interface OutcomeHandler {
    void handleOutcome(TransactionOutcome transactionOutcome);

    void handleStandardMessage(TransactionOutcome.StandardMessage standardMessage);
}
