/*
 * Holds one participant's round values: an id, a BigInteger a and an array of knowledge-proof
 * values. The constructor checks each argument with NullChecks before storing it. The array goes
 * through ArrayCopies.copyOf on the way in, and again in its getter on the way out.
 */
package unnamed;

import java.math.BigInteger;

public class ParticipantRound {
    private final String participantId;

    private final BigInteger a;

    private final BigInteger[] knowledgeProofForX2s;

    public String getParticipantId() {
        return participantId;
    }

    public BigInteger[] getKnowledgeProofForX2s() {
        final BigInteger[] original = this.knowledgeProofForX2s;
        return ArrayCopies.copyOf(original, original.length);
    }

    public BigInteger getA() {
        return a;
    }

    public ParticipantRound(final String participantId,
                            final BigInteger a,
                            final BigInteger[] knowledgeProofForX2s) {
        NullChecks.validateNotNull((Object) participantId, "participantId");
        NullChecks.validateNotNull(a, "a");
        NullChecks.validateNotNull(knowledgeProofForX2s, "knowledgeProofForX2s");

        this.participantId = participantId;
        this.a = a;
        this.knowledgeProofForX2s = ArrayCopies.copyOf(
                knowledgeProofForX2s,
                knowledgeProofForX2s.length);
    }
}
