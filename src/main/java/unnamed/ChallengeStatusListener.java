package unnamed;

/** Receives the outcome of a challenge a Transaction ran (TransactionImpl.showDialog). */
public interface ChallengeStatusListener {
    void completed(ChallengeResult challengeResult);

    void cancelled();

    void timedout();

    void protocolError(ProtocolErrorEvent protocolErrorEvent);

    void runtimeError(RuntimeErrorInfo runtimeErrorInfo);
}
