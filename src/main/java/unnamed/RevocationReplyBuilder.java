/*
 * Collects status entries, revoked-certificate references and extra entries, then encodes them as
 * one sequence. The status list is always included, followed by tagged [0] for the references and
 * tagged [1] for the extras, each only if non-empty. addRevocation adds to the first two lists in
 * step, so entry i of each belongs together.
 */
package unnamed;

public class RevocationReplyBuilder {
    private final EncodableVector topPriorityList = new EncodableVector();
    private final EncodableVector middlePriorityList = new EncodableVector();
    private final EncodableVector lowPriorityList = new EncodableVector();

    public RevocationReplyBuilder addRevocation(StatusEntry callback, RevokedCertificateRef caller) {
        // Mixing calls breaks this: after one addStatus the sizes are 1 and 0, so any later
        // addRevocation throws.
        if (topPriorityList.size() != middlePriorityList.size()) {
            throw new IllegalStateException("status and revCerts sequence must be in common order");
        } else {
            topPriorityList.add(callback);
            middlePriorityList.add(caller);
            return this;
        }
    }

    public RevocationReplyBuilder addExtra(AdditionalEntry observer) {
        lowPriorityList.add(observer);
        return this;
    }

    public RevocationReplyBuilder addStatus(StatusEntry callback) {
        topPriorityList.add(callback);
        return this;
    }

    public RevocationReply build() {
        EncodableVector topLevel = new EncodableVector(3);
        topLevel.add(new EncodedSequence(topPriorityList));
        if (middlePriorityList.size() != 0) {
            topLevel.add(new TaggedEncodable(true, 0,
                    new EncodedSequence(middlePriorityList)));
        }

        if (lowPriorityList.size() != 0) {
            topLevel.add(new TaggedEncodable(true, 1,
                    new EncodedSequence(lowPriorityList)));
        }

        return RevocationReply.fromSequence(new EncodedSequence(topLevel));
    }
}
