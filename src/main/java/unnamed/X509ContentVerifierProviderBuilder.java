/*
 * Declares two builders that each produce an APWebHistoryItem from a different input, and either
 * may throw OperatorCreationException.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public interface X509ContentVerifierProviderBuilder {
    APWebHistoryItem getAuthRequestContext(getFocusedRect rect) throws OperatorCreationException;

    APWebHistoryItem setCustomHttpHeaders(getSnapshotFilePathWithVersion snapshot) throws OperatorCreationException;
}
